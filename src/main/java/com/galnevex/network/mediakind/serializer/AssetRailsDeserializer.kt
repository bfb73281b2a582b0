/*
 * Turns the differently shaped MediaKind responses into one AssetResponse. It reads the
 * metadata.request string of a JSON object and uses it to choose which response model to parse.
 * Each model is parsed with a new plain Gson and mapped to domain assets, mostly with the client
 * passed in at construction. A bare JSON array is read as a bookmark list. Null input, other JSON
 * shapes and any failure end in an empty AssetResponse instead of an exception.
 */
package com.galnevex.network.mediakind.serializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.galnevex.common.domain.Client
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.asset.AssetResponse
import com.galnevex.network.mediakind.domain.model.BookmarkGetResponse
import com.galnevex.network.mediakind.domain.model.ChannelResponse
import com.galnevex.network.mediakind.domain.model.FavouriteListResponse
import com.galnevex.network.mediakind.domain.model.HouseholdSubscriptionsResponse
import com.galnevex.network.mediakind.domain.model.UnifiedListResponse
import com.galnevex.network.mediakind.domain.subscriptions.PurchaseSubscriptionsResponse
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.lang.reflect.Type

/**
 * Global deserializer to handle the different MediaKind format for the responses
 */
class AssetRailsDeserializer(private val client: Client) : JsonDeserializer<AssetResponse>, KoinComponent {

    /**
     * Koin resolves this lazily on first use, and only the GetChannelList branch uses it, so Koin
     * must provide a PreferenceService before such a response is parsed.
     */
    private val preferenceService by inject<PreferenceService>()

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): AssetResponse {
        // Any exception from parsing or mapping in the object branch is logged and swallowed, so
        // the method falls through to the empty AssetResponse at the end.
        try {
            json?.let {
                if (json.isJsonObject) {
                    val jobject = json.asJsonObject
                    // This is null when metadata or request is missing. A metadata value that is
                    // not an object, or a request that is not a primitive, throws here and ends in
                    // the empty result.
                    val requestParam =
                        jobject?.get("metadata")?.asJsonObject?.getAsJsonPrimitive("request")?.asString
                    return requestParam?.let {
                        when (it) {
                            "ContinueWatching" -> {
                                // Unlike the other branches, only the nested response field is
                                // parsed, as a list of bookmarks, rather than the whole object.
                                val type = object : TypeToken<List<BookmarkGetResponse?>?>() {}.type
                                val response: List<BookmarkGetResponse> = Gson().fromJson(jobject.get("response"), type)
                                AssetResponse(response.map { it.toDomain(client) }.toMutableList())
                            }
                            "GetVODList" ,
                            "BecauseYouWatched",
                            "YouMightLike" ,
                            "GetUnifiedList" -> {
                                // A plain Gson is used, so none of the adapters registered in
                                // createGson apply inside these models, and this deserializer is
                                // not entered again.
                                val unifiedListResponse = Gson().fromJson(json, UnifiedListResponse::class.java)
                                val list = unifiedListResponse.toDomain(client)
                                // Only this branch passes metadata.fullLength as the second
                                // AssetResponse argument; the others use the single-argument form.
                                AssetResponse(list.toMutableList(), unifiedListResponse.metadata.fullLength)
                            }
                            "GetChannelList" -> {
                                // Keep channels whose "City" extrafield is missing, empty or lists the user's province
                                val province = preferenceService.getProvince()
                                // A null province keeps every channel. The City name is matched
                                // ignoring case, but the province is compared to the comma-split
                                // entries exactly, without trimming. So with province "B", the
                                // value "A,B" keeps the channel but "A, B" drops it.
                                val allChannels =  Gson().fromJson(json, ChannelResponse::class.java).response.filter {
                                    return@filter province?.let { it1 ->
                                        it.extrafields?.find {
                                            it.name.equals("City", ignoreCase = true)
                                        }?.value?.let { it2 ->
                                            if (it2.isEmpty()) return@filter true else return@filter  it2.split(",")
                                                .let { it3 ->
                                                    if (it3.isEmpty()) true else it3.contains(it1)
                                                }
                                        }
                                    } ?: true
                                }

                                AssetResponse(
                                    allChannels.map { it.toDomain(client) }.toMutableList()
                                )
                            }
                            "GetUserSvodPackages","GetUserTvodPackages"->{
                                AssetResponse(
                                    Gson().fromJson(json, PurchaseSubscriptionsResponse::class.java)
                                        .response.map {
                                            it.toDomain()
                                        }.toMutableList()
                                )
                            }
                            "GetHouseholdSubscriptions"->{
                                val householdSubscriptionsResponse = Gson().fromJson(
                                    json,
                                    HouseholdSubscriptionsResponse::class.java
                                )
                                AssetResponse(
                                    householdSubscriptionsResponse.response.toDomainAsset()
                                        .toMutableList()
                                )
                            }
                            "GetFavoriteList"->{
                                AssetResponse(
                                    Gson().fromJson(json, FavouriteListResponse::class.java)
                                            .response.map { f->
                                                f.toDomainAsset(client)
                                            }.toMutableList()
                                )
                            }
                            else -> AssetResponse(
                                Gson().fromJson(json, ChannelResponse::class.java).response.map {
                                    // Any request name not listed above is parsed as a channel
                                    // list, without the province filter.
                                    it.toDomain(client)
                                }.toMutableList()
                            )
                        }
                    } ?: AssetResponse(
                        Gson().fromJson(json, ChannelResponse::class.java).response.map {
                            // With no request name the object is also read as a channel list,
                            // again with no province filter.
                            it.toDomain(client)
                        }.toMutableList()
                    )

                } else if (json.isJsonArray) {
                    // A top-level array is taken as a bookmark list. If that parse fails, the
                    // error is dropped without logging and the empty result below is returned.
                    try {
                        val type = object : TypeToken<List<BookmarkGetResponse?>?>() {}.type
                        val response: List<BookmarkGetResponse> = Gson().fromJson(json, type)
                        return AssetResponse(response.map { it.toDomain(client) }.toMutableList())
                    } catch (e: Exception) {

                    }
                }

            }
        }catch (e:Exception){
            Timber.e(e)
        }

        // Reached for null input, a JSON primitive or JSON null, or after any caught failure.
        return AssetResponse(mutableListOf())
    }

}
