/*
 * Parses a favourites reply into domain ContentFavourite items, sends them as one list on a
 * producer channel, and closes the channel so the collector sees that list and then completion.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.galnevex.common.domain.channel.ContentFavourite
import com.galnevex.network.mediakind.domain.model.FavouriteListResponse
import kotlinx.coroutines.channels.ProducerScope
import timber.log.Timber

internal class ProfileFavoritesCallback(
    private val callbackScope: ProducerScope<List<ContentFavourite>>
) : (String) -> Unit {

    override fun invoke(json: String) {
        val resultObj = Gson().fromJson(json, JsonObject::class.java)

        val responseJsonType = object : TypeToken<FavouriteListResponse>() {}.type
        // Any failure while decoding into FavouriteListResponse is logged and replaced by an empty
        // list, so the collector gets an empty result rather than an error.
        val favouriteList = try {
            Gson().fromJson<FavouriteListResponse>(resultObj.toString(), responseJsonType).run { response }
        } catch (e: Exception) {
            Timber.e(e)
            listOf()
        }

        callbackScope.trySend(favouriteList.map { favourites -> favourites.toDomain() })
        callbackScope.channel.close()
    }
}
