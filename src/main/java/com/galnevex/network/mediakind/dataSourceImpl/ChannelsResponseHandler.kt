/*
 * Turns a channel-list JSON reply into domain assets and sends them as one list on the producer
 * channel. The channel is closed once handling ends, whether parsing succeeds or throws.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.network.mediakind.domain.model.Channel
import kotlinx.coroutines.channels.ProducerScope
import timber.log.Timber

internal class ChannelsResponseHandler(private val scope: ProducerScope<List<IAsset>>, val impl: ChannelRemoteDataSourceImpl) : (String) -> Unit{
    override fun invoke(it: String) {
        try {
        val jsonResponse: JsonObject = Gson().fromJson(it, JsonObject::class.java)
        Timber.d("ChannelRemoteDataSourceImpl_GetChannelsUseCase: $jsonResponse")
        // Only the "response" member is mapped to Channel objects.
        val response: List<Channel> = Gson().fromJson(jsonResponse.get("response").toString(),object : TypeToken<List<Channel>>() {}.type)
        // trySend delivers without suspending, which this plain, non-suspending callback requires.
        scope.trySend(response.map {
            it.toDomain(impl.client).apply {
                // As the search's channels: the client has catch-up and start-over on every channel.
                if (this is AssetLive && impl.clientConfigurationProvider.hasAlwaysCatchUpAndStov()) {
                    activeServicesList.cuService = true
                    activeServicesList.stovService = true
                }
            }
        })
        } finally {
            // Closing in finally ends the producer's awaitClose even when parsing throws; the
            // exception still reaches the handler's caller.
            scope.channel.close()
        }
    }
}
