/*
 * Renames a device by passing UpdateNameDeviceParams to the device repository and returns its
 * BaseResponseApi flow unchanged.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.device.UpdateNameDeviceParams
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.DeviceRepository
import kotlinx.coroutines.flow.Flow

class UpdateNameDeviceUseCase(
    private val deviceRepository: DeviceRepository
) : FlowUseCase<BaseResponseApi, UpdateNameDeviceParams>() {

    override suspend fun execute(params: UpdateNameDeviceParams): Flow<BaseResponseApi> =
        deviceRepository.updateNameDevice(params)
}
