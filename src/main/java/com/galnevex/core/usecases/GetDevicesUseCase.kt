/*
 * Passes the Boolean parameter straight to the device repository and returns its flow of device
 * responses unchanged.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.device.DeviceResponse
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.DeviceRepository
import kotlinx.coroutines.flow.Flow

class GetDevicesUseCase(
    private val deviceRepository: DeviceRepository
) : FlowUseCase<DeviceResponse, Boolean>() {

    override suspend fun execute(params: Boolean): Flow<DeviceResponse> =
        deviceRepository.getDevices(params)
}
