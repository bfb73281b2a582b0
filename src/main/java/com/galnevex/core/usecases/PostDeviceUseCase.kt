/*
 * Registers this device with the repository using its secure id, a manufacturer-model description
 * and the stored token, after saving the id locally.
 */
package com.galnevex.core.usecases

import android.os.Build

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.DeviceRepository

import kotlinx.coroutines.flow.Flow

class PostDeviceUseCase(
    private val devicesRepository: DeviceRepository,
    private val preferenceService: PreferenceService,
    private val clientConfigurationProvider: ClientConfigurationProvider
) : FlowUseCase<BaseResponseApi, Unit>() {

    override suspend fun execute(params: Unit): Flow<BaseResponseApi> {
        val deviceId = clientConfigurationProvider.secureId
        preferenceService.savePreference("current_device", deviceId)
        // The format is manufacturer-model_id. For example, maker M, model P and id 42 give
        // "M-P_42".
        val deviceDescription =
            Build.MANUFACTURER + "-" + Build.MODEL + "_" + deviceId
        // A token must already be saved under "token". If it is absent, !! throws
        // NullPointerException before any request is made.
        val token = preferenceService.getPreference("token")
        return devicesRepository.postDevice(deviceId, deviceDescription, token!!)
    }
}
