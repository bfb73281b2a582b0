/*
 * Contract for listing, registering, renaming and removing devices, mostly through Flows.
 */
package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.device.DeviceResponse
import com.galnevex.common.domain.device.UpdateNameDeviceParams
import com.galnevex.common.domain.terminal.UnregisterTerminal
import kotlinx.coroutines.flow.Flow

interface DeviceRepository {
    /**
     * fetchRemote has no default here, so every caller must choose it explicitly.
     */
    suspend fun getDevices(fetchRemote: Boolean): Flow<DeviceResponse>

    suspend fun postDevice(deviceId: String, deviceDescription: String, token: String): Flow<BaseResponseApi>

    /**
     * The only call that returns no Flow; it completes when the suspend function returns.
     */
    suspend fun removeAllDevices()

    suspend fun deleteDevice(deviceId: String): Flow<UnregisterTerminal>

    suspend fun deleteAllDevices(devices: List<String>): Flow<BaseResponseApi>

    suspend fun updateNameDevice(params: UpdateNameDeviceParams): Flow<BaseResponseApi>
}
