/*
 * Turns the raw JSON reply of an add-to-favourites request into a completion signal on a producer
 * channel. The reply is parsed and logged with the item id and type, then Unit is sent and the
 * channel is closed.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.galnevex.network.mediakind.domain.model.BaseResponseApi
import kotlinx.coroutines.channels.ProducerScope
import timber.log.Timber

internal class AddToFavouritesCallback(
    private val id: String,
    private val type: String,
    private val producer: ProducerScope<Unit>
) : (String) -> Unit {
    override fun invoke(it: String) {
        val response = Gson().fromJson(it, JsonObject::class.java)
        Timber.d("ChannelRemoteDataSourceImpl_addToFavourites: id: $id, type: $type, response: $response")
        val response1: BaseResponseApi =
            Gson().fromJson(response.toString(), object : TypeToken<BaseResponseApi>() {}.type)
        // Only Unit is sent, so the collector learns that the call returned, not whether it
        // succeeded.
        producer.trySend(Unit)
        producer.channel.close()
    }
}
