/*
 * Keeps one in-memory device list in front of the remote source. Every call that changes devices
 * clears it as its result passes through, so the next read goes remote.
 */
package com.galnevex.network.cloud.datasourceImpl

import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.device.DeviceResponse
import com.galnevex.common.domain.device.UpdateNameDeviceParams
import com.galnevex.common.domain.terminal.UnregisterTerminal
import com.galnevex.network.cloud.datasource.DevicesRemoteDataSource
import com.galnevex.network.cloud.repository.DeviceRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

/**
 * The account's devices, read once and kept until fetched again or removed; a change to the
 * devices drops the kept list.
 */
class DeviceRepositoryImpl(private val remote: DevicesRemoteDataSource) : DeviceRepository {

    /**
     * Volatile makes a write seen by other threads; there is no lock, so a read and a clear may
     * interleave.
     */
    @Volatile
    private var devices: DeviceResponse? = null

    override suspend fun getDevices(fetchRemote: Boolean): Flow<DeviceResponse> = flow {
        // Read once so the check and the emit use the same value.
        val kept = devices
        // With fetchRemote, each remote emission overwrites the kept list.
        if (!fetchRemote && kept != null) emit(kept)
        else remote.getDevices().collect { devices = it; emit(it) }
    }

    /**
     * Cleared in onEach, so only when the remote emits; an empty or failing flow keeps the old
     * list.
     */
    override suspend fun postDevice(deviceId: String, deviceDescription: String, token: String): Flow<BaseResponseApi> =
        remote.postDevice(deviceId, deviceDescription, token).onEach { devices = null }

    override suspend fun removeAllDevices() {
        devices = null
    }

    override suspend fun deleteDevice(deviceId: String): Flow<UnregisterTerminal> =
        remote.deleteDevice(deviceId).onEach { devices = null }

    /**
     * this. is needed because the parameter shadows the field.
     */
    override suspend fun deleteAllDevices(devices: List<String>): Flow<BaseResponseApi> =
        remote.deleteAllDevices(devices).onEach { this.devices = null }

    /**
     * The device is registered again under its new name.
     */
    override suspend fun updateNameDevice(params: UpdateNameDeviceParams): Flow<BaseResponseApi> =
        remote.postDevice(params.device, params.newName, params.token).onEach { devices = null }
}
