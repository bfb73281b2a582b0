/*
 * Unregisters one device by its string id and emits the resulting UnregisterTerminal.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.terminal.UnregisterTerminal
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.DeviceRepository
import kotlinx.coroutines.flow.Flow

class DeleteDevicesUseCase(
    private val deviceRepository: DeviceRepository
) : FlowUseCase<UnregisterTerminal, String>() {

    /**
     * Only a single id is sent per call; DeleteAllDevicesUseCase takes a list.
     */
    override suspend fun execute(params: String): Flow<UnregisterTerminal> =
        deviceRepository.deleteDevice(params)
}
