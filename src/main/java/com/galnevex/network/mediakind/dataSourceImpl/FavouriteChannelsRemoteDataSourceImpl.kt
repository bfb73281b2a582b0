/*
 * Fetches favourite channel data remotely through use cases that hand back JSON in a callback, and
 * turns each callback into a Flow with callbackFlow. In each callback the "response" field is
 * parsed with Gson, a single list is emitted, and then the channel is closed. awaitClose keeps the
 * producer suspended until that close happens, so each flow completes after one emission.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.example.kmmlibrarysample.network.usecases.favorites.GetFavoritesChannelsUseCase
import com.example.kmmlibrarysample.network.usecases.favorites.GetFavoritesUseCase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.galnevex.common.domain.Client
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.ChannelFilter
import com.galnevex.common.domain.cms.DevicesTypes
import com.galnevex.common.domain.toFilterString
import com.galnevex.network.cloud.datasource.FavouriteChannelsDataSource
import com.galnevex.network.mediakind.domain.model.Channel
import com.galnevex.network.mediakind.domain.model.FavouriteChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class FavouriteChannelsRemoteDataSourceImpl(
    val client: Client,
    private val clientConfigurationProvider: ClientConfigurationProvider
) : FavouriteChannelsDataSource {

    override suspend fun addFavouritesToChannelList(
        params: List<AssetLive>,
        isGhost: Boolean
    ): Flow<List<AssetLive>> = callbackFlow {
        val useCase = GetFavoritesChannelsUseCase()
        // The filter query combines two inputs: whether the configured device type is Android TV,
        // and the favourites setting chosen by isGhost.
        useCase.invoke(
            data = null,
            file = null,
            filterQueryParams = toFilterString(
                ChannelFilter(
                    isATV = clientConfigurationProvider.deviceType == DevicesTypes.DEVICE_ANDROID_TV,
                ).addFavoritesSettingFilter(
                    isGhost
                ).filters
            )
        ) { json ->
            val jsonElementResponse = Gson().fromJson(json, JsonObject::class.java)
            val gson = Gson()
            // The "response" element is turned back into JSON text so that it can be parsed a
            // second time as a typed list.
            val response = jsonElementResponse["response"].toString()
            // The anonymous TypeToken subclass keeps the List<Channel> element type, which type
            // erasure would otherwise lose.
            val listType = object : TypeToken<List<Channel>>() {}.type

            // A malformed channel list is reported as an empty list
            val channelList = try {
                Result.success(gson.fromJson<List<Channel>>(response, listType))
            } catch (e: Exception) {
                Result.failure(e)
            }

            channelList.onSuccess {
                // Each channel is converted with the client, cast to AssetLive and flagged as a
                // favourite, because every item here comes from the favourites request.
                trySend(it.map { channel ->
                    (channel.toDomain(client = client) as AssetLive).also { it.isFavourite = true }
                })
            }

            channelList.onFailure {
                trySend(emptyList())
            }


            // Here channel is the flow's producer channel, not a parsed Channel. Closing it ends
            // the flow; without the close, awaitClose would suspend indefinitely.
            channel.close()
        }
        awaitClose()
    }

    override suspend fun obtainFavouriteChannelList(): Flow<List<String>> =
        callbackFlow {

        val useCase = GetFavoritesUseCase()

        useCase.invoke(
            data = null, file = null,
            filterQueryParams = null
        ) {
            val jsonElementResponse = Gson().fromJson(it, JsonObject::class.java)
            val gson = Gson()
            val listType = object : TypeToken<List<FavouriteChannel>>() {}.type
            val favoriteList =
                gson.fromJson<List<FavouriteChannel>>(jsonElementResponse["response"].toString(), listType)

            // Only the channel ids are emitted, not the full favourite entries.
            trySend(
                favoriteList.map {
                    (it.channelId)
                }
            )

            channel.close()
        }

        awaitClose()
        }

    override suspend fun updateFavouriteChannelList(params: String): Flow<BaseResponseApi> =
        callbackFlow {
            awaitClose()
        }
}
