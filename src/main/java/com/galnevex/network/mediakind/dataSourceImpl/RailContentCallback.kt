/*
 * Decodes a rail's content reply into a UnifiedListResponse, sends it on the producer channel and
 * closes the channel. On any failure the channel is closed without sending anything.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.galnevex.network.mediakind.domain.model.UnifiedListResponse
import kotlinx.coroutines.channels.ProducerScope

internal class RailContentCallback(
    private val callbackScope: ProducerScope<UnifiedListResponse>
) : (String) -> Unit {

    override fun invoke(json: String) {
        try {
            val resultObj = Gson().fromJson(json, JsonObject::class.java)

            val responseJsonType = object : TypeToken<UnifiedListResponse>() {}.type
            // A malformed body throws here, so nothing is sent.
            val response = Gson().fromJson<UnifiedListResponse>(resultObj.toString(), responseJsonType)

            callbackScope.trySend(response)
            callbackScope.channel.close()
        } catch (e: Exception) {
            callbackScope.channel.close()
        }
    }
}
