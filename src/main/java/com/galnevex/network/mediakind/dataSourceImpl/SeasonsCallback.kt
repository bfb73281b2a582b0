/*
 * Decodes a seasons reply into TvShowSeason items and converts each one to an AbstractMediaElement
 * using the data source's client. The resulting list is sent on a producer channel, and the
 * channel is then closed.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.network.mediakind.domain.asset.TvShowSeason
import com.galnevex.network.mediakind.domain.model.BaseAbstractResponse
import kotlinx.coroutines.channels.ProducerScope
import timber.log.Timber

internal class SeasonsCallback(
    private val callbackScope: ProducerScope<List<AbstractMediaElement>>,
    private val dataSource: ChannelRemoteDataSourceImpl
) : (String) -> Unit {

    override fun invoke(json: String) {
        val resultObj: JsonObject = Gson().fromJson(json, JsonObject::class.java)
        val result = try {
            val responseJsonType = object : TypeToken<BaseAbstractResponse<List<TvShowSeason>>>() {}.type
            Gson().fromJson<BaseAbstractResponse<List<TvShowSeason>>>(resultObj.toString(), responseJsonType)
                .run { response }.map { it.toDomain(dataSource.client) }
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e("GetSeasons Exception: $e")
            listOf()
        }
        // The channel is closed after this single send, which lets the collecting flow complete.
        callbackScope.trySend(result)
        callbackScope.channel.close()
    }
}
