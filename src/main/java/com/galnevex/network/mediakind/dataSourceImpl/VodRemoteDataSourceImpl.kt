/*
 * Implements the VOD remote data source by wrapping callback-based use cases in flows.
 * getFiltersVod and getRecommendedList each start a use case, parse the JSON string handed to its
 * callback with Gson, send one list and close the channel. awaitClose keeps each callbackFlow open
 * until that close happens. A JSON object under "response", where an array is expected, means an
 * empty result for filters and an error for recommendations. The other overrides return flows that
 * complete without emitting.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.example.kmmlibrarysample.network.usecases.vod.GetEventSimilarItemsUseCase
import com.example.kmmlibrarysample.network.usecases.vod.GetVodFiltersUseCase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.galnevex.common.domain.Client
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PaginableList
import com.galnevex.common.domain.channel.AssetSortingElement
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.vod.VodFilterCategory
import com.galnevex.network.cloud.datasource.VodRemoteDataSource
import com.galnevex.network.mediakind.calls.ChannelsApi
import com.galnevex.network.mediakind.calls.VodApi
import com.galnevex.network.mediakind.domain.exceptions.ApiException
import com.galnevex.network.mediakind.domain.model.VideoRecommendation
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class VodRemoteDataSourceImpl(
    private val vodApi: VodApi,
    private val channelsApi: ChannelsApi,
    internal val clientConfigurationProvider: ClientConfigurationProvider,
    private val client: Client,
) : VodRemoteDataSource {

    override suspend fun getFiltersVod(filterId: String?, pkgId: String?) = callbackFlow {
        // The use case runs only when both ids are non-null and non-empty; otherwise no list is
        // sent.
        if (!(filterId.isNullOrEmpty()) && !pkgId.isNullOrEmpty()) {
            GetVodFiltersUseCase().invoke(filterId, null, null, clientConfigurationProvider.language, pkgId) {
                val gson = Gson()
                // The raw response is parsed once as a tree, so the "response" member can be
                // checked for object versus array before typed parsing.
                val responseJsonObject = gson.fromJson(it, JsonObject::class.java)

                // An object instead of an array means no filters are available
                if (responseJsonObject["response"].isJsonObject) {
                    trySend(listOf())
                } else {
                    val categoryList: List<VodFilterCategory> = Gson().fromJson(
                        responseJsonObject["response"].toString(),
                        object : TypeToken<List<VodFilterCategory>>() {}.type
                    )

                    trySend(categoryList)
                }
                // Closing the channel releases awaitClose, so the flow completes after its single
                // emission.
                channel.close()
            }
        }
        awaitClose()
    }

    override suspend fun getItemsVod(
        origin: String?,
        originalId: String?,
        type: String?,
        limit: String?,
        pageIndex: Int?
    ) = flow<PaginableList<IAsset>> { }

    override suspend fun getItemsByUri(uri: String?) = flow<PaginableList<IAsset>> { }

    override suspend fun getItemsVodSorting(
        origin: String?,
        originalId: String?,
        type: String?
    ) = flowOf<List<AssetSortingElement>>()

    override suspend fun applySortingItemsVod(
        origin: String?,
        originalId: String?,
        type: String?,
        sortingId: String?,
        sortingCriteria: String?,
        limit: Int?,
        pageIndex: Int?
    ) = flowOf<List<IAsset>>()

    override suspend fun getRecommendedList(externalContentId: String?, contentType: String?) = callbackFlow {

        if(externalContentId.isNullOrEmpty()){
            // Thrown inside the producer block, so the collector receives the ApiException and the
            // use case is never started.
            throw ApiException("No Id provided", "0")
        }
        GetEventSimilarItemsUseCase().invoke(
            externalContentId, null, null, (contentType == "SERIES") || (contentType == "season")
        ) {
            val jobj = Gson().fromJson(it, JsonObject::class.java)
            // An object instead of an array carries an error description
            if(jobj["response"].isJsonObject){
                // Closing with a cause makes collection fail with the exception built from the
                // response object, and nothing is sent.
                channel.close(ApiException.buildFrom(jobj))
                return@invoke
            }
            val vodReleaseElement: List<VideoRecommendation> = Gson().fromJson(
                jobj["response"].toString(),
                object : TypeToken<List<VideoRecommendation>>() {}.type
            )
            trySend(
                vodReleaseElement.mapIndexed { index, videoRecommendation ->
                    videoRecommendation.toDomain(index, Client.MEDIAKIND)
                }
            )
            channel.close()
        }

        awaitClose()
    }
}
