/*
 * Parses an episode-list JSON reply into media elements, sends them as one list on the producer
 * channel, then closes it.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.network.mediakind.domain.model.BaseAbstractResponse
import com.galnevex.network.mediakind.domain.model.TvShowEpisode
import kotlinx.coroutines.channels.ProducerScope
import timber.log.Timber

internal class EpisodesOfSeasonResponseHandler(
    private val scope: ProducerScope<List<AbstractMediaElement>>,
    val impl: ChannelRemoteDataSourceImpl
) : (String) -> Unit {
    override fun invoke(json: String) {
        // This parse sits outside the try, so malformed JSON throws from here before anything is
        // sent or closed.
        val jsonResponse = Gson().fromJson(json, JsonObject::class.java)
        var response: List<AbstractMediaElement> = emptyList()
        try {
            // The reply is re-serialised and read as a BaseAbstractResponse wrapper of
            // TvShowEpisode items, each mapped with the client. Any error is logged, and the empty
            // list is sent instead.
            response = Gson().fromJson<BaseAbstractResponse<List<TvShowEpisode>>>(jsonResponse.toString(),
                object : TypeToken<BaseAbstractResponse<List<TvShowEpisode>>>() {}.type)
                .response.map { it.toDomain(impl.client) }
        } catch (e: Exception) {
            Timber.e(e)
        }
        scope.trySend(response)
        scope.channel.close()
    }
}
