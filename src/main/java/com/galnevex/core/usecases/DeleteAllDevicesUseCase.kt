/*
 * Removes several devices in one repository call; each device is named by a string id in the list.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.DeviceRepository
import kotlinx.coroutines.flow.Flow

class DeleteAllDevicesUseCase(
    private val deviceRepository: DeviceRepository
) : FlowUseCase<BaseResponseApi, List<String>>() {

    /**
     * An empty list is forwarded as well; what it does is up to deleteAllDevices.
     */
    override suspend fun execute(params: List<String>): Flow<BaseResponseApi> =
        deviceRepository.deleteAllDevices(params)
}
