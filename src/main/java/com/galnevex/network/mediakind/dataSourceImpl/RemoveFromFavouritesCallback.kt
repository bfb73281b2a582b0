/*
 * Handles the reply to removing a favourite. It logs the id, the type and the raw body, decodes
 * the body as BaseResponseApi, then signals completion with Unit and closes the producer channel.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.galnevex.network.mediakind.domain.model.BaseResponseApi
import kotlinx.coroutines.channels.ProducerScope
import timber.log.Timber

internal class RemoveFromFavouritesCallback(
    private val id: String,
    private val type: String,
    private val callbackScope: ProducerScope<Unit>
) : (String) -> Unit {

    override fun invoke(it: String) {
        val resultObj: JsonObject = Gson().fromJson(it, JsonObject::class.java)
        Timber.d("ChannelRemoteDataSourceImpl_removeFromFavourites: id: $id, type: $type, response: $resultObj")
        val responseJsonType = object : TypeToken<BaseResponseApi>() {}.type
        val response = Gson().fromJson<BaseResponseApi>(resultObj.toString(), responseJsonType)
        // Unit is sent whatever the body contains, so collectors learn only that the call
        // returned.
        callbackScope.trySend(Unit)
        callbackScope.channel.close()
    }
}
