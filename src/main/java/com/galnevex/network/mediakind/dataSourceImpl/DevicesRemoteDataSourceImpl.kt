/*
 * Exposes device listing and removal as flows by wrapping callback-style use cases in callbackFlow
 * builders. Each of these methods passes the use case a lambda that receives the raw response
 * string. The lambda parses that string with Gson into a response type, emits at most one value
 * and closes the channel, while awaitClose keeps the flow open until then. Listing devices also
 * writes the current device into preferences before emitting it.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.example.kmmlibrarysample.network.usecases.profile.DeleteAllDevicesUseCase
import com.example.kmmlibrarysample.network.usecases.profile.DeleteDeviceUseCase
import com.example.kmmlibrarysample.network.usecases.profile.GetAllDevicesUseCase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.ProvideBroadcast
import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.device.DeviceResponse
import com.galnevex.common.domain.terminal.UnregisterTerminal
import com.galnevex.network.cloud.datasource.DevicesRemoteDataSource
import com.galnevex.network.mediakind.calls.DevicesApi
import com.galnevex.network.mediakind.domain.device.GetTerminalResponse
import com.galnevex.network.mediakind.domain.device.UnregisterTerminalResponse
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class DevicesRemoteDataSourceImpl(
    private val devicesApi: DevicesApi,
    private val clientConfigurationProvider: ClientConfigurationProvider,
    private val provideBroadcast: ProvideBroadcast,
    private val preferenceService: PreferenceService,
    private val gson: Gson,
) : DevicesRemoteDataSource {
    /**
     * Emits one DeviceResponse per collection. If parsing throws, an empty DeviceResponse() is
     * sent instead of an error.
     */
    override suspend fun getDevices(): Flow<DeviceResponse> {
        return callbackFlow {

                GetAllDevicesUseCase().invoke {
                    val asJsonObject = (Gson().fromJson(it, JsonObject::class.java))
                     // Starts as a default instance, so the send below still has a value when
                     // parsing fails.
                     var result = DeviceResponse()
                    try {
                        result =
                            (Gson().fromJson(asJsonObject.toString(), GetTerminalResponse::class.java)
                                .toDomain())
                        // Only reached when parsing and mapping succeed, so a failed response
                        // leaves the saved "current_device" unchanged.
                        preferenceService.savePreference("current_device", result.currentDevice)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Timber.e("GetDevices Exception: $e")
                    }
                    trySend(result)
                    // Closing right after the send ends collection. Without it, awaitClose would
                    // keep the flow suspended.
                    channel.close()
                }

            // callbackFlow needs this suspension point; it returns once the callback has closed
            // the channel.
            awaitClose()
        }
    }

    override suspend fun deleteDevice(device: String): Flow<UnregisterTerminal> {
        return callbackFlow {
            DeleteDeviceUseCase().invoke(device) {
                val asJsonObject = (Gson().fromJson(it, JsonObject::class.java))
                // On a parse error, this default instance is what gets mapped and emitted.
                var result = UnregisterTerminalResponse()
                try {
                    result = Gson().fromJson(
                        asJsonObject.toString(),
                        UnregisterTerminalResponse::class.java
                    )

                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.e("Delete device exception: $e")
                }

                // Mapping happens after the try, so the default response is converted to the
                // domain type as well.
                trySend(result.toDomain())
                channel.close()
            }
            awaitClose()
        }
    }

    override suspend fun postDevice(
        serialName: String,
        name: String,
        macAddress: String,
    ): Flow<BaseResponseApi> {
        return flow {
        }
    }

    override suspend fun deleteAllDevices(devices: List<String>): Flow<BaseResponseApi> {
        return callbackFlow {
            // Only the nested "response" object of the body is mapped to BaseResponseApi, and the
            // flow closes after that single value, or with the error if parsing fails.
            val callback = { response:String ->
                try {
                    val asJsonObject = (Gson().fromJson(response, JsonObject::class.java))
                    val res =gson.fromJson(
                        asJsonObject.get("response").toString(),
                        BaseResponseApi::class.java)
                    trySend(res)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.e("Delete all devices exception: $e")
                    channel.close(e)
                }
                channel.close()
            }
            // The callback is built first, so the use case's reply goes through the same parse,
            // send and close path.
            DeleteAllDevicesUseCase().invoke(devices) { callback(it) }

        // Suspends the producer until the callback closes the channel, either normally or with the
        // parse error.
        awaitClose()
    }
    }

}
