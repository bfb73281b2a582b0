/*
 * Calls postDevicesBran on the login repository, with no input, and returns the DeviceResponse
 * flow it gives back.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.device.DeviceResponse
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.LoginRepository
import kotlinx.coroutines.flow.Flow

class PostDevicesBranUseCase(
    private val loginRepository: LoginRepository
) : FlowUseCase<DeviceResponse, Unit>() {

    override suspend fun execute(params: Unit): Flow<DeviceResponse> =
        loginRepository.postDevicesBran()
}
