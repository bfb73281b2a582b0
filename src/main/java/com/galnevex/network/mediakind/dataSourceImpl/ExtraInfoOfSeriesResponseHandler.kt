/*
 * Parses a series-details JSON reply into a single IAsset, sends it on the producer channel, then
 * closes it.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.network.mediakind.domain.asset.TVShowSerieResponse
import com.galnevex.network.mediakind.domain.model.BaseAbstractResponse
import kotlinx.coroutines.channels.ProducerScope
import timber.log.Timber

internal class ExtraInfoOfSeriesResponseHandler(
    val impl: ChannelRemoteDataSourceImpl,
    private val scope: ProducerScope<IAsset>
) : (String) -> Unit {
    override fun invoke(json: String) {
        // This parse sits outside the try, so malformed JSON throws here before anything is sent.
        val jsonResponse: JsonObject = Gson().fromJson(json, JsonObject::class.java)
        val response: TVShowSerieResponse? = try {
            // The wrapper's response member becomes the series; a parse error is logged and gives
            // null.
            Gson().fromJson<BaseAbstractResponse<TVShowSerieResponse>>(jsonResponse.toString(),
                object : TypeToken<BaseAbstractResponse<TVShowSerieResponse>>() {}.type)
                .response
        } catch (e: Exception) {
            Timber.e(e)
            null
        }

        // A null or failed series is replaced by an empty AssetVod, so the collector receives an
        // asset rather than an error.
        scope.trySend(response?.toIAsset(client = impl.client) ?: AssetVod())
        scope.channel.close()
    }
}
