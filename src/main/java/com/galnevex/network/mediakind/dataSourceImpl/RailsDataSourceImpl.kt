/*
 * Loads content rails for the home, live TV, search and VOD sections and returns each rail as an
 * AssetResponse. getRailByUri picks one of three paths from the section and the deep-link flag:
 * getRails, getMosaicContentByUri or getVODRailsContent. Each path calls a use case with a JSON
 * callback and parses that JSON with AssetRailsDeserializer. It then drops "ServicePlan" assets
 * and marks the result NO_CACHE when caching is off. The callback result is bridged into a suspend
 * return through a callbackFlow that sends one value, closes, and is read with first(). The home,
 * live TV and search path first loads the channel list, so that live entries in the rail can be
 * swapped for the loaded channel objects.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.example.kmmlibrarysample.network.usecases.vod.GetItemsFromUriUseCase
import com.example.kmmlibrarysample.network.usecases.vod.GetRailEventsUseCase
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.galnevex.common.domain.Client
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.asset.AssetFilter
import com.galnevex.common.domain.asset.AssetResponse
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.ChannelReference
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.toMediaAsset
import com.galnevex.common.domain.home.categories.Category
import com.galnevex.common.domain.home.categories.CategoryParams
import com.galnevex.common.domain.home.categories.MosaicFilter
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.network.cloud.datasource.RailsDataSource
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.mediakind.serializer.AssetRailsDeserializer
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import org.koin.core.component.KoinComponent
import timber.log.Timber

/**
 * Implements RailsDataSource. client is handed to every AssetRailsDeserializer built here, and
 * channelRepository supplies the channel and subscription lists used by getRails.
 */
internal class RailsDataSourceImpl(
    val client: Client,
    val clientConfigurationProvider: ClientConfigurationProvider,
    private val preferenceService: PreferenceService,
    private val channelRepository: ChannelRepository
) : RailsDataSource, KoinComponent {
    override fun getRailByUri(
        categoryTitle: String,
        url: String,
        cache: Boolean,
        categoryParams: CategoryParams?,
        needsDeepLink: Boolean
    ): Flow<AssetResponse> {
        // externalId, count and from are read null-safely from categoryParams, so a call without
        // params still reaches the else branch below.
        val externalId: String = categoryParams?.externalId ?: ""
        val count = categoryParams?.pagination?.count
        val from = categoryParams?.pagination?.from
        val flow: Flow<AssetResponse> = callbackFlow {
            // The deep-link flag overrides the section: with it set, every section goes through
            // getRails.
            val result = if (needsDeepLink) {
                getRails(categoryParams, url, cache, needsDeepLink)
            } else {
                when (categoryParams?.section) {
                    MenuSectionTypes.HOME, MenuSectionTypes.LIVE_TV, MenuSectionTypes.SEARCH -> {
                        getRails(categoryParams, url, cache, needsDeepLink)
                    }
                    MenuSectionTypes.VOD -> {
                        // categoryParams is known non-null here because its section matched VOD,
                        // which is why its fields are read without safe calls.
                        getMosaicContentByUri(
                            externalId,
                            url,
                            count,
                            from,
                            cache,
                            categoryParams.filters,
                            categoryParams.parentId,
                            categoryParams.defaultFilters
                        )
                    }
                    else -> {
                        // Sections other than HOME, LIVE_TV, SEARCH and VOD, including a null
                        // section, go here, with url passed in the externalId position.
                        getVODRailsContent(url, count, from, cache)
                    }
                }
            }
            // The flow emits exactly one value and then closes; awaitClose keeps the producer open
            // until the channel is closed.
            trySend(result)
            channel.close()
            awaitClose()
        }
        return flow
    }

    /**
     * Builds the channel list that getAllRailsContent uses to replace live assets; only the search
     * section also updates each channel's subscription status.
     */
    suspend fun getRails(
        categoryParams: CategoryParams?,
        url: String,
        cache: Boolean,
        needsDeepLink: Boolean
    ): AssetResponse {
        var channels = getChannel()
        if (categoryParams?.section == MenuSectionTypes.SEARCH) {
            // For example, with subscribed references for channel "A", channel A becomes
            // LOGGED_ALLOWED and an unsubscribed non-pay-per-view channel B becomes
            // LOGGED_NOT_ALLOWED.
            val channelsSubscribed = getChannelSubscribed()
            channels = updateChannelsStatus(channels, channelsSubscribed)
        }

        return getAllRailsContent(url, cache, channels, needsDeepLink)
    }

    private suspend fun getChannel(): List<AssetLive> = callbackFlow {
        // Takes the first list of channels, which may be empty.
        val result = channelRepository.getChannels().first()
        trySend(result)
        channel.close()
        awaitClose()
    }.first()

    private suspend fun getChannelSubscribed(): List<ChannelReference> = callbackFlow {
        // Takes the first list of subscribed channel references, which may be empty.
        val result = channelRepository.getChannelsSubscribed().first()
        trySend(result)
        channel.close()
        awaitClose()
    }.first()

    private fun updateChannelsStatus(
        channels: List<AssetLive>,
        channelsReference: List<ChannelReference>
    ): List<AssetLive> {
        // Sets assetStatus on the existing AssetLive objects and returns those same objects, so
        // the status change is visible to anything else holding them.
        return channels.map { channel ->
            channel.assetStatus = if (thereIsChanelSubscribedMatch(channelsReference, channel)
                || channel.isPayPerView) {
                AssetStatus.LOGGED_ALLOWED
            } else {
                AssetStatus.LOGGED_NOT_ALLOWED
            }
            channel
        }
    }

    private fun thereIsChanelSubscribedMatch(
        channelReference: List<ChannelReference>,
        asset: IAsset
    ): Boolean {
        for (reference in channelReference) {
            // Matches by comparing each reference's channelId with the asset's getIdAsset(); the
            // first match returns true, and an empty reference list gives false.
            if (reference.channelId == asset.getIdAsset()) {
                return true
            }
        }
        return false
    }

    private suspend fun getAllRailsContent(
        uri: String,
        cache: Boolean,
        channels: List<AssetLive>,
        needsDeepLink: Boolean
    ): AssetResponse {
        // The use case reports its JSON through a callback, so the callbackFlow below turns that
        // callback into a single suspend result read with first().
        Timber.d("RailsDataSourceImpl_GetItemsFromUriUseCase_uri: $uri")
        var totalCategoryAssets = 0
        val flow: Flow<AssetResponse> = callbackFlow {
            // Only uri and needsDeepLink are passed; every other use-case argument is null.
            GetItemsFromUriUseCase().invoke(uri, null, null, null, null, null, null, null, null, needsDeepLink) { railsContentJson ->
                val jsonElementRailsContent = Gson().fromJson(railsContentJson, JsonObject::class.java)
                Timber.d(
                    "RailsDataSourceImpl_GetItemsFromUriUseCase ${jsonElementRailsContent}"
                )
                // A new Gson is built on each callback, with AssetRailsDeserializer registered for
                // AssetResponse.
                val customDeserializerRailsDataSourceImpl = GsonBuilder()
                    .registerTypeAdapter(
                        AssetResponse::class.java, AssetRailsDeserializer(
                            client
                        )
                    )
                    .create()
                val assetRail =
                    customDeserializerRailsDataSourceImpl.fromJson(
                        jsonElementRailsContent,
                        AssetResponse::class.java
                    )
                // The total comes from the parsed response before the ServicePlan filter, so it
                // can count assets that are later removed.
                totalCategoryAssets = assetRail.totalAssets

                // Assets whose subtype is "ServicePlan" are removed from the rail.
                assetRail.response = assetRail.response
                    .filter { !it.getSubType().equals("ServicePlan") }
                    .toMutableList()

                val listAssets = assetRail.response.toMutableList()
                // Live assets are replaced by the matching channel already loaded
                listAssets.forEachIndexed { index, asset ->
                    if (asset.getType() == "LIVE" && asset is AssetLive) {
                        try {
                            // The match is by idAsset against the channels from getRails, which on
                            // the search path already carry their updated assetStatus.
                            val assetLive = channels.firstOrNull {
                                it.idAsset == asset.idAsset
                            }

                            if (assetLive != null) {
                                listAssets[index] = assetLive
                            } else {
                                // When no channel matches, the parsed asset stays in the list and
                                // only an error is logged.
                                Timber.e("RailsDataSourceImpl_parseAssets channel or program are null")
                            }
                        }
                        catch (exception: Exception) {
                            Timber.e("RailsDataSourceImpl_parseAssets_exception: ${exception.message}")
                        }
                    }
                }

                // The returned response carries the filtered list with the pre-filter total, e.g.
                // a server total of 40 with 12 assets returned stays 40.
                val response = AssetResponse(listAssets.filterNotNull().toMutableList(), totalCategoryAssets)
                if (!cache) {
                    // NO_CACHE is added only when cache is false.
                    response.addFilter(AssetFilter.NO_CACHE)
                }
                trySend(response)
                // Closing the channel inside the callback ends the awaitClose below; if the
                // callback never runs, first() keeps suspending.
                channel.close()
            }
            awaitClose()
        }
        return flow.first()
    }

    /**
     * Fetches a rail through GetRailEventsUseCase, passing from and count as pagination; the other
     * use-case arguments are null.
     */
    suspend fun getVODRailsContent(
        externalId: String,
        count: Int?,
        from: Int?,
        cache: Boolean
    ): AssetResponse {
        var totalCategoryAssets = 0
        val flow: Flow<AssetResponse> = callbackFlow {
            GetRailEventsUseCase().invoke(externalId, null, null, null, null, null, null, from, count) { railsContentJson ->
                val jsonElementRailsContent = Gson().fromJson(railsContentJson, JsonObject::class.java)
                Timber.d("RailsDataSourceImpl_getVODRailsContent url is: $externalId list: $jsonElementRailsContent")
                val customDeserializerRailsDataSourceImpl = GsonBuilder()
                    .registerTypeAdapter(
                        AssetResponse::class.java, AssetRailsDeserializer(
                            client
                        )
                    )
                    .create()
                val assetRail =
                    customDeserializerRailsDataSourceImpl.fromJson(
                        jsonElementRailsContent,
                        AssetResponse::class.java
                    )
                // As on the all-rails path, the total is the server-reported totalAssets, taken
                // before ServicePlan assets are removed.
                totalCategoryAssets = assetRail.totalAssets

                assetRail.response = assetRail.response.filter { !it.getSubType().equals("ServicePlan") }.toMutableList()

                val response = AssetResponse(assetRail.response.filterNotNull().toMutableList(), totalCategoryAssets)
                if (!cache) {
                    response.addFilter(AssetFilter.NO_CACHE)
                }

                // The success flag of trySend is read but not acted on.
                trySend(response).isSuccess
                channel.close()
            }

            awaitClose()
        }
        return flow.first()
    }

    /**
     * Fetches mosaic content for id and uri, applying mosaicFilter, pagination and parentId, and
     * returns it like the other paths.
     */
    suspend fun getMosaicContentByUri(
        id: String,
        uri: String,
        count: Int?,
        from: Int?,
        cache: Boolean,
        mosaicFilter: MosaicFilter?,
        parentId: String? = null,
        defaultMosaicFilter: MosaicFilter?
    ): AssetResponse {
        var totalCategoryAssets = 0
        // If the list comes empty, apply the default filter.
        if (mosaicFilter?.getFilterInputs()
                .isNullOrEmpty() && mosaicFilter != null
        ) {
            mosaicFilter.setFilterInputs(defaultMosaicFilter?.getFilterInputs())
        }
        val flow: Flow<AssetResponse> = callbackFlow {
            GetMosaicContentUseCase().invoke(id, uri, mosaicFilter, count, from, parentId) { railsContentJson ->
                val jsonElementRailsContent = Gson().fromJson(railsContentJson, JsonObject::class.java)
                Timber.d("RailsDataSourceImpl_getVODRailsContent $jsonElementRailsContent")
                val customDeserializerRailsDataSourceImpl = GsonBuilder()
                    .registerTypeAdapter(
                        AssetResponse::class.java, AssetRailsDeserializer(
                            client
                        )
                    )
                    .create()
                val assetRail =
                    customDeserializerRailsDataSourceImpl.fromJson(
                        jsonElementRailsContent,
                        AssetResponse::class.java
                    )
                // Unlike the other paths, the total is the number of parsed assets before
                // filtering, e.g. 10 parsed with 2 ServicePlan gives a total of 10 and a list of
                // 8.
                totalCategoryAssets = assetRail.response.size

                assetRail.response = assetRail.response.filter { !it.getSubType().equals("ServicePlan") }.toMutableList()

                val response = AssetResponse(assetRail.response.filterNotNull().toMutableList(), totalCategoryAssets)
                if (!cache) {
                    response.addFilter(AssetFilter.NO_CACHE)
                }

                trySend(response).isSuccess
                channel.close()
            }

            awaitClose()
        }
        return flow.first()
    }

    /**
     * Emits a single empty AssetResponse regardless of url and cache.
     */
    override fun getRailBannerByUri(url: String, cache: Boolean): Flow<AssetResponse> = flow {
        emit(AssetResponse())
    }

    override suspend fun getAssetsForMosaicPagination(
        category: Category,
        categoryParams: CategoryParams?
    ): Flow<Pair<List<AbstractMediaElement>, Int>> {
        // Takes the first rail response; a missing response maps to an empty list and a total of
        // 0.
        val assetsResponse = getRailByUri(
            category.title, category.uri, category.cache, categoryParams
        ).firstOrNull()
        // Each asset is converted with toMediaAsset, keeping rail order.
        val assets = assetsResponse?.response?.map { asset -> asset.toMediaAsset() } ?: emptyList()
        return flowOf(Pair(assets, assetsResponse?.totalAssets ?: 0))
    }

    /**
     * Always emits one empty category list.
     */
    override suspend fun getFiltersRails(): Flow<List<Category>> {
        return flow {
            emit(emptyList<Category>())
        }
    }
}
