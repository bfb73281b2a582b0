/*
 * Builds home-screen rail and banner categories from asset responses, reading a locally stored
 * response keyed by the resolved URL before falling back to the remote data source. getRailByUri
 * resolves the URI, reads the local store, and requests the network when there is no stored entry
 * or a filter operation is running. It stores non-empty cacheable responses, then combines them
 * with the subscribed-channel list to set each live asset's status, filter by include and exclude
 * ids, and choose the category kind. getBannersByUri inserts a province or district suffix into
 * the URI and, when no stored response exists, retries with "type=iptv" appended to the query.
 */
package com.galnevex.network.cloud.datasourceImpl

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.TextTransform.Companion.textTransform
import com.galnevex.common.domain.asset.AssetFilter
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.ChannelReference
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.toMediaAsset
import com.galnevex.common.domain.extensions.ifNullOrEmptyDefault
import com.galnevex.common.domain.home.categories.Category
import com.galnevex.common.domain.home.categories.CategoryParams
import com.galnevex.common.domain.home.categories.FilterCategory
import com.galnevex.common.domain.home.categories.InnerBannerCategory
import com.galnevex.common.domain.home.categories.LiveCategory
import com.galnevex.common.domain.home.categories.MosaicFilter
import com.galnevex.common.domain.home.categories.VodCategory
import com.galnevex.common.domain.home.menu.ExtraFieldTypes
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.network.cloud.datasource.ExtraInfoDataSource
import com.galnevex.network.cloud.datasource.RailsDataSource
import com.galnevex.network.cloud.exception.EmptyCategoryException
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.RailsRepository
import com.galnevex.network.cloud.repository.VodRepository
import com.galnevex.network.cloud.utils.replaceUriParams
import com.galnevex.network.db.datasource.RailsElementsInterface
import com.galnevex.network.db.flowFlatMap
import java.net.URLDecoder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

/**
 * Declared open, and splitQuery is protected, so subclasses can override the repository calls and
 * reuse the query parser.
 */
open class RailsRepositoryImpl(
    private val railsDataSource: RailsDataSource,
    private val extraInfoDataSource: ExtraInfoDataSource,
    private val railsElementsInterface: RailsElementsInterface,
    private val preferenceService: PreferenceService,
    private val channelRepository: ChannelRepository,
    private val clientProvider: ClientConfigurationProvider,
    private val vodRepository: VodRepository,
) : RailsRepository {


    override suspend fun getAssetsForMosaicPagination(
        category: Category,
        categoryParams: CategoryParams
    ): Flow<Pair<List<AbstractMediaElement>, Int>> {
        // Pagination goes straight to the data source, with no local store read or write.
        return railsDataSource.getAssetsForMosaicPagination(category, categoryParams)
    }


    override suspend fun getBannersByUri(category: Category): Flow<Category> {
        // Inner banners fall back to deepLinkUri when uri is null or empty; every other category
        // uses uri unchanged.
        val uri = if (category is InnerBannerCategory) {
            category.uri.ifNullOrEmptyDefault(category.deepLinkUri)
        } else {
            category.uri
        }
        val province = preferenceService.getProvince()
        val district = preferenceService.getDistrict()
        // Example: province "A" with district "B" gives "_A_B", province "A" alone gives "_A", and
        // no province gives "" even when a district is set.
        val provinceIdfilter =
            when {
                province.isNullOrEmpty() -> ""
                district.isNullOrEmpty() -> {
                    "_$province"
                }
                else -> {
                    "_${province}_${district}"
                }
            }
        // The located URL keys both the stored response and the request, while the unlocated URL
        // is the base for the iptv retry.
        var urlWithLocationFilter = uri.replace("{PROVINCE}", provinceIdfilter)
        val urlWithoutLocationFilter = uri.replace("{PROVINCE}", "")

        // first() takes only the current stored value, so this read decides whether a request is
        // made.
        val localBanners = railsElementsInterface.getAssetResponseByUrl(urlWithLocationFilter).first()
        if(localBanners == null) {
            // The catch swallows request errors so that the stored-response read below still runs.
            railsDataSource.getRailBannerByUri(urlWithLocationFilter, category.cache)
                .catch {
                    // on error the cached response read below is used
                }.collect {
                    // The retry only happens when the URI does not already end in type=iptv, which
                    // limits recursion to one extra level. Example: "x?a=1" becomes
                    // "x?a=1&type=iptv" and "x" becomes "x?type=iptv".
                    if (it.assets.isEmpty() && !urlWithoutLocationFilter.endsWith("type=iptv")) {
                        getBannersByUri(
                            VodCategory(
                                uri = "$urlWithoutLocationFilter${if (urlWithoutLocationFilter.contains("?")) "&" else "?"}type=iptv",
                                title = category.title,
                                id = category.id,
                                isInternalChannel = false,
                                isAgeRestricted = false,
                                assets = listOf(),
                                cache = category.cache
                            )
                        )
                    }
                }
        }

        // The store is read again after the request, so the result is the mapped stored entry.
        // With no entry, the iptv variant is tried, and an empty flow is returned once the URI
        // already ends in type=iptv.
        return try {
            railsElementsInterface.getAssetResponseByUrl(urlWithLocationFilter).flowFlatMap {
                it?.let { it1 ->
                    flowOf(
                        mapAssetResponseBanner(
                            it1, category.title, category.id, urlWithLocationFilter
                        )
                    )
                } ?: kotlin.run {
                    if (!urlWithoutLocationFilter.endsWith("type=iptv")) {
                        getBannersByUri(
                            VodCategory(
                                uri = "$urlWithoutLocationFilter${if (urlWithoutLocationFilter.contains("?")) "&" else "?"}type=iptv",
                                title = category.title,
                                id = category.id,
                                isInternalChannel = false,
                                isAgeRestricted = false,
                                assets = listOf(),
                                cache = category.cache
                            )
                        )
                    } else {
                        flowOf()
                    }
                }
            }
        } catch (e: Exception) {
            // An exception raised while the flow is being built here yields an empty flow instead
            // of propagating.
            flowOf()
        }
    }

    override suspend fun getFiltersRails(): Flow<List<Category>> {
        return railsDataSource.getFiltersRails()
    }

    override suspend fun getRailByUri(
        category: Category, params: CategoryParams
    ): Flow<Category> {
        // replaceUriParams fills location, pagination and filter values. The result only keys the
        // local store, while the request below uses the raw category.uri and receives params
        // separately.
        val urlWithLocationFilter =
            category.uri.replaceUriParams(
                preferenceService,
                clientProvider,
                paginationRange = params.pagination,
                mosaicFilter = params.filters
            )
        val categoryUri = category.uri
        Timber.d("RAILS_PERFORMANCE RailsRepositoryImpl getRailByUri: ${category.title} cache: ${category.cache} uri: ${categoryUri}")
        val railLocalResponse =
            railsElementsInterface.getAssetResponseByUrl(urlWithLocationFilter)

        // This firstOrNull and the first() below each read the stored flow separately.
        Timber.d("RAILS_PERFORMANCE RailsRepositoryImpl getRailByUri local size: ${railLocalResponse.firstOrNull()?.response?.size} title: ${category.title} cache: ${category.cache} uri: ${categoryUri}")

        // A filter operation always bypasses the stored response, so a changed filter selection is
        // requested from the network.
        val flowResponse = if (railLocalResponse.first() != null && !params.isFilterOperation) {
            Timber.d("RAILS_PERFORMANCE RailsRepositoryImpl getRailByUri DAO is NOT null: ${category.title} cache: ${category.cache} uri: ${categoryUri}")
            railLocalResponse
        } else {
            // Default filters keep only the filter entries whose first pivot id contains "All".
            // For example, pivots "AllGenres" and "Drama" keep only "AllGenres". If the VOD filter
            // flow emits nothing, defaultFilters becomes null.
            if (category is VodCategory && category.filterId.isNotEmpty()) {
                params.defaultFilters = vodRepository.getFiltersVod(category.filterId, category.id).firstOrNull()?.filter { it.pivots?.firstOrNull()?.id?.contains("All") ?: false }?.let {
                    MosaicFilter(
                        mosaicType = null,
                        ids = it.map {
                            it.pivots?.firstOrNull()?.id ?: ""
                        }
                    )
                }
            }


            Timber.d("RAILS_PERFORMANCE RailsRepositoryImpl getRailByUri DAO is null do request: ${category.title} cache: ${category.cache} uri: ${categoryUri}")

            // The last argument is true when the category type equals "carousel", ignoring case.
            val response = railsDataSource.getRailByUri(
                title = category.title,
                url = categoryUri,
                cache = category.cache,
                params = params,
                category.type.equals("carousel", true)
            ).firstOrNull()

            Timber.d("RAILS_PERFORMANCE RailsRepositoryImpl getRailByUri DAO is null response: ${category.title} cache: ${category.cache} uri: ${categoryUri}")

            if (response != null) {
                // A response flagged NO_CACHE, or one that is empty, is returned but not stored,
                // so the next call requests it again.
                val containsCache = !response.filters.contains(AssetFilter.NO_CACHE)
                Timber.d("RAILS_PERFORMANCE RailsRepositoryImpl getRailByUri containsCache: $containsCache title: ${category.title} cache: ${category.cache} uri: ${categoryUri}")
                if (response.response.isNotEmpty() && containsCache) {
                    railsElementsInterface.addElement(urlWithLocationFilter, response)
                    Timber.d("RAILS_PERFORMANCE RailsRepositoryImpl getRailByUri added element ${category.title} cache: ${category.cache} uri: ${categoryUri}")
                }
            }


            // A null response flows on as null and leads to an empty asset list below.
            flowOf(response)
        }

        Timber.d("RAILS_PERFORMANCE RailsRepositoryImpl getRailByUri PREPARE response: ${category.title} cache: ${category.cache} uri: ${categoryUri}")

        // combine re-runs this block whenever either the rail response or the subscription list
        // emits, so asset statuses follow subscription changes.
        return flowResponse.combine(channelRepository.getChannelsSubscribed()) { it, channelReference ->

            val assetList = mutableListOf<IAsset>()


            it?.response?.forEach { iasset ->
                when (iasset) {
                    is AssetLive -> {
                        // A live asset is allowed when its id matches a subscribed channelId or
                        // when it is pay-per-view. The status is written onto the asset object
                        // itself.
                        if (thereIsChanelSubscribedMatch(channelReference, iasset) || iasset.getIsPayPerView()) {
                            iasset.assetStatus = AssetStatus.LOGGED_ALLOWED
                        } else {
                            iasset.assetStatus = AssetStatus.LOGGED_NOT_ALLOWED
                        }
                    }
                    is AssetVod -> {
                        // The extra-info lookup suspends inside the combine transform once for
                        // each VodGift asset.
                        if (iasset.vodInfo.type == "VodGift") {
                            getVODGiftExtraInfo(iasset)
                        }
                    }

                }

                assetList.add(iasset)
            }


            // Excludes are applied first, then includes, and an empty list means no restriction.
            // Example: include [3,1] over assets [1,2,3] leaves [1,3].
            val filteredChannels = assetList
                .filter {
                    category.excludeChannelIds.isEmpty() || category.excludeChannelIds.contains(
                        it.idAsset
                    ).not()
                }
                .filter {
                    category.includeChannelIds.isEmpty() || category.includeChannelIds.contains(
                        it.idAsset
                    )
                }

            // With include ids, the output follows the order of includeChannelIds, so the example
            // gives [3,1]. Ids with no matching asset are skipped, and a repeated id adds the same
            // asset twice.
            val finalListChannels = if (category.includeChannelIds.isNotEmpty()) {
                val channelList = mutableListOf<IAsset>()
                category.includeChannelIds.forEach { channelId ->
                    filteredChannels.find {
                        it.idAsset == channelId
                    }?.also {
                        channelList.add(it)
                    }
                }
                channelList
            } else {
                filteredChannels.toMutableList()
            }


            // The kind is chosen from the first asset of the unfiltered list, so an excluded first
            // asset still decides it. "FILTER" gives FilterCategory, "VOD" or "PACKAGE_INFOPAGE"
            // gives VodCategory, and anything else gives LiveCategory.
            if (assetList.firstOrNull()?.type == "FILTER") {
                FilterCategory(
                    id = category.id,
                    title = category.title.textTransform(),
                    assets = finalListChannels.mapIndexed { index, iAsset ->
                        iAsset.toMediaAsset(index)
                    },
                    uri = categoryUri ?: "",
                    assetsRails = finalListChannels,
                    isInternalChannel = false,
                    type = ExtraFieldTypes.CATEGORIES.value
                ).apply {
                    totalAssets = it?.totalAssets ?: 0
                }
            } else if (assetList.firstOrNull()?.type == "VOD" || assetList.firstOrNull()?.type == "PACKAGE_INFOPAGE") {
                // tech and mediaType come from the raw URI query. Example: "...?origin=x&type=y"
                // gives tech "x" and mediaType "y". A URI without "?" is parsed whole, because
                // substringAfter then returns the full string.
                val decodeQuery = splitQuery(categoryUri.substringAfter("?"))
                VodCategory(
                    id = category.id,
                    title = category.title.textTransform(),
                    uri = category.uri,
                    includeChannelIds = category.includeChannelIds,
                    excludeChannelIds = category.excludeChannelIds,
                    assetsRails = finalListChannels,
                    isInternalChannel = false,
                    tech = decodeQuery["origin"] ?: "",
                    mediaType = decodeQuery["type"] ?: "",
                    filterId = (category as? VodCategory)?.filterId ?: "",
                ).apply {
                    totalAssets = it?.totalAssets ?: 0
                }
            } else {
                // A null or empty response throws EmptyCategoryException inside the combine block,
                // so the error reaches the collector of the returned flow.
                if (assetList.isNotEmpty()) {
                    LiveCategory(
                        id = category.id,
                        title = category.title.textTransform(),
                        uri = category.uri,
                        includeChannelIds = category.includeChannelIds,
                        excludeChannelIds = category.excludeChannelIds,
                        assetsRails = finalListChannels,
                        isInternalChannel = false,
                    ).apply {
                        totalAssets = it?.totalAssets ?: 0
                    }
                } else {
                    Timber.e("RAILS_PERFORMANCE RailsRepositoryImpl getRailByUri exception category ${category.title} with url ${category.uri}")
                    throw EmptyCategoryException("Assets of category ${category.title} with url ${category.uri} is empty.",category.title,category.id)
                }

            }
        }.also {
            Timber.d("RAILS_PERFORMANCE RailsRepositoryImpl getRailByUri response: ${category.title} uri: ${categoryUri}")
        }
    }


    /**
     * Scans the list linearly and stops at the first matching channelId; an empty list gives
     * false.
     */
    private fun thereIsChanelSubscribedMatch(
        channelReference: List<ChannelReference>,
        iasset: IAsset
    ): Boolean {
        channelReference.forEach { referenceSubscription ->
            if (referenceSubscription.channelId == iasset.idAsset) {
                return true
            }

        }
        return false
    }

    private suspend fun getVODGiftExtraInfo(iasset: AssetVod) {
        // Images are replaced only when the extra-info flow's first value is non-null; otherwise
        // the asset keeps its current images.
        extraInfoDataSource.getVideoInfo(iasset.assetExternalId).firstOrNull()?.let {
            iasset.imageResources = it.images
        }
    }

    override suspend fun removeRails() {
        // Clearing the store makes the next getRailByUri or getBannersByUri call request from the
        // network.
        railsElementsInterface.removeAll()
    }

    /**
     * Pairs without "=" are skipped, and each pair is split at its first "=", so a value may
     * contain "=". A later duplicate key overwrites the earlier value but keeps its original
     * position. URLDecoder turns "+" into a space and throws IllegalArgumentException on a
     * malformed percent escape. Example: "a=1&b&c=x%3Dy" gives {a=1, c=x=y}.
     */
    protected fun splitQuery(query: String): Map<String, String> {

        val queryPairs = LinkedHashMap<String, String>()

        val pairs = query.split("&")

        for (pair in pairs) {

            if (pair.contains("=") == false) continue
            val idx = pair.indexOf("=")

            val key = URLDecoder.decode(pair.substring(0, idx), "UTF-8")

            val value = URLDecoder.decode(pair.substring(idx + 1), "UTF-8")
            queryPairs[key] = value
        }
        return queryPairs
    }

}
