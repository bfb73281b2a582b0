package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.device.DeviceResponse
import kotlinx.coroutines.flow.Flow

interface DeviceRepository {
    suspend fun getDevices(fetchRemote: Boolean): Flow<DeviceResponse>

    suspend fun postDevice(deviceId: String, deviceDescription: String, token: String): Flow<BaseResponseApi>

    suspend fun removeAllDevices()
}
