/*
 * Handles the JSON reply of a seasons-info request and serves as the completion callback for
 * produceAssetByValue. It parses the reply as a VodDetailArrayResponse and maps each entry to an
 * IAsset using the data source's client. It then sends the list once and closes the producer
 * channel.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.network.mediakind.domain.model.VodDetailArrayResponse
import kotlinx.coroutines.channels.ProducerScope
import timber.log.Timber

internal class AssetByValueCallback(private val producer: ProducerScope<List<IAsset>>, private val impl: ChannelRemoteDataSourceImpl) : (String) -> Unit {
    override fun invoke(json: String) {
        val response = Gson().fromJson(json, JsonObject::class.java)
        // If parsing or mapping throws, the list stays empty, so the collector gets an empty list
        // instead of an error.
        var items = emptyList<IAsset>()
        try {
            val res: VodDetailArrayResponse =
                Gson().fromJson(response.toString(), object : TypeToken<VodDetailArrayResponse>() {}.type)
            items = res.response.map{
                it.toDomain(impl.client)
            }
        } catch (e: Exception) {
            Timber.e("GetSeasons Exception: $e")
        }
        producer.trySend(items)
        producer.channel.close()
    }
}
