/*
 * Turns a JSON reply string into a single value on a producer channel and then closes the channel
 * so the collecting flow completes: the wrapped string response on success, or null when parsing
 * fails.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galnevex.network.mediakind.domain.model.GenericResponse
import kotlinx.coroutines.channels.ProducerScope

internal class LiveTokenCallback(
    private val callbackScope: ProducerScope<String?>
) : (String) -> Unit {

    override fun invoke(it: String) {
        val liveUrlType = object : TypeToken<GenericResponse<String>>() {}.type
        // runCatching captures any Gson exception, so a malformed body is sent as null instead of
        // being thrown.
        val response = runCatching {
            Gson().fromJson<GenericResponse<String>>(it, liveUrlType)
        }

        if (response.isSuccess)
            callbackScope.trySend(response.getOrThrow().response)
        if (response.exceptionOrNull() != null) {
            callbackScope.trySend(null)
        }
        callbackScope.channel.close()
    }
}
