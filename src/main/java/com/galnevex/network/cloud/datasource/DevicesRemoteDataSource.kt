/*
 * Declares the calls for the account's registered devices: list them, register one by serial, name
 * and MAC address, and delete one or a list.
 */
package com.galnevex.network.cloud.datasource

import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.device.DeviceResponse
import com.galnevex.common.domain.terminal.UnregisterTerminal
import kotlinx.coroutines.flow.Flow

interface DevicesRemoteDataSource {
    suspend fun getDevices(): Flow<DeviceResponse>

    suspend fun deleteDevice(device: String): Flow<UnregisterTerminal>

    suspend fun postDevice(serialName: String, name: String, macAddress: String,): Flow<BaseResponseApi>

    suspend fun deleteAllDevices(devices: List<String>): Flow<BaseResponseApi>
}
