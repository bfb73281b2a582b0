/*
 * Parses a subscribed-channels JSON reply into domain channel references, sends one list on the
 * producer channel, then closes it.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.galnevex.common.domain.channel.ChannelReference
import com.galnevex.network.mediakind.domain.model.ChannelReference as NetworkChannelReference
import kotlinx.coroutines.channels.ProducerScope

internal class SubscribedChannelsResponseHandler(private val scope: ProducerScope<List<ChannelReference>>)
    : (String) -> Unit{
    override fun invoke(it: String) {
        // This sits outside the try, so malformed outer JSON throws before anything is sent or
        // closed.
        val jsonResponse: JsonObject = Gson().fromJson(it, JsonObject::class.java)
        // Wrapping the parse in a Result separates success from failure, so exactly one of the two
        // branches below runs.
        val response: Result<List<NetworkChannelReference>> = try {
            Result.success(Gson().fromJson<List<NetworkChannelReference>>(jsonResponse.get("response").toString(),
                object : TypeToken<List<NetworkChannelReference>>() {}.type))
        } catch (e: Exception) {
            Result.failure(e)
        }
        if (response.isSuccess){
            scope.trySend(response.getOrThrow().map { it.toDomain() })
        }
        // An unparseable response is reported as no subscribed channels
        if (response.exceptionOrNull() != null){
            scope.trySend(emptyList())
        }
        // Closing ends the producer's awaitClose whichever branch ran.
        scope.channel.close()
    }
}
