/*
 * Adapts catalogue, series, event, filter, package and subscription requests into ApiResponse
 * values. Most methods call one CatalogService method, then turn a Success into a typed response
 * and a Failure into a VOExceptionResponse. State shared between methods lives outside the
 * instance: CacheStorage keeps serialized hubs, event details, play options, channels and rail
 * items under string keys, and Controller keeps the current series info and the in-flight markers
 * detailId and playOptionsId. Call order matters: the series methods store Controller.serieInfo
 * before updateSeriesScheduled rewrites its scheduled list, and fetchEpisodesFromSeason and
 * fetchCategoryItems read what earlier calls left behind.
 */
package com.example.kmmlibrarysample.network.datasource

import com.example.kmmlibrarysample.entity.HubType
import com.example.kmmlibrarysample.entity.domain.common.VOExceptionObject
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.response.ApiResponse
import com.example.kmmlibrarysample.entity.domain.response.VOExceptionResponse
import com.example.kmmlibrarysample.entity.domain.response.VOGetCatalogueListPage
import com.example.kmmlibrarysample.entity.domain.response.VOGetCatalogueListVideo
import com.example.kmmlibrarysample.entity.dto.common.MKApiException
import com.example.kmmlibrarysample.entity.dto.common.MKHub
import com.example.kmmlibrarysample.helper.CacheStorage
import com.example.kmmlibrarysample.helper.Controller
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.request.GetRailEventsRequest
import com.example.kmmlibrarysample.network.request.common.Request
import com.example.kmmlibrarysample.network.service.CatalogService
import com.example.kmmlibrarysample.network.service.LiveService
import com.example.kmmlibrarysample.storage.LocalStorageManager
import kotlinx.datetime.Clock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import com.example.kmmlibrarysample.entity.domain.common.VOVideoPlayingInfo
import com.example.kmmlibrarysample.entity.domain.response.VOGetVideoAssetResponse
import com.example.kmmlibrarysample.entity.domain.response.VOGetVodPlayingInfo
import com.example.kmmlibrarysample.extension.fromCombinedId
import com.example.kmmlibrarysample.extension.fromCombinedIdToChannelNumber
import com.example.kmmlibrarysample.entity.domain.common.VOChannel
import com.example.kmmlibrarysample.entity.domain.response.VOChannelList
import com.example.kmmlibrarysample.entity.domain.response.VOGetEpisodeListResponse
import com.example.kmmlibrarysample.entity.domain.response.VOGetSeasonsDetailResponse
import com.example.kmmlibrarysample.entity.domain.response.VOGetSerieDetailResponse
import com.example.kmmlibrarysample.entity.dto.MKSerieDetailResponse
import com.example.kmmlibrarysample.entity.dto.common.MKEpisodeDetail
import com.example.kmmlibrarysample.entity.dto.common.MKScheduledEvent
import kotlinx.datetime.Instant
import kotlin.comparisons.compareBy
import com.example.kmmlibrarysample.entity.domain.response.VOGetCatchupLibraryResponse
import com.example.kmmlibrarysample.entity.domain.response.VOGetVodFilters
import com.example.kmmlibrarysample.entity.dto.MKEventDetailResponse
import com.example.kmmlibrarysample.entity.dto.MKPivot
import com.example.kmmlibrarysample.entity.dto.MKProgramPlayOptions
import kotlinx.coroutines.delay
import com.example.kmmlibrarysample.entity.domain.common.VOExtendedProgram
import com.example.kmmlibrarysample.entity.domain.response.VOGetCastList
import com.example.kmmlibrarysample.entity.domain.response.VOGetExtendedProgramResponse
import com.example.kmmlibrarysample.entity.domain.response.VOVideoRecommendationList
import com.example.kmmlibrarysample.entity.dto.MKDvrSubsGroupsResponse
import com.example.kmmlibrarysample.entity.domain.response.VOGetAllBookmarksResponse
import com.example.kmmlibrarysample.entity.domain.response.VOGetPackagesResponse
import com.example.kmmlibrarysample.entity.domain.response.VOGetPayPerViewListResponse
import com.example.kmmlibrarysample.entity.domain.response.VOGetServiceList
import com.example.kmmlibrarysample.entity.dto.MKSubcategoriesResponse
import com.example.kmmlibrarysample.entity.dto.common.MKSubcategories
import com.example.kmmlibrarysample.entity.domain.common.VOPage
import com.example.kmmlibrarysample.entity.domain.response.VOCategoryItemsResponse
import com.example.kmmlibrarysample.entity.domain.response.VOGetPackagesInfoResponse
import com.example.kmmlibrarysample.entity.dto.common.MKFeedItem
import com.example.kmmlibrarysample.entity.domain.response.VOGetLivePlayingInfoResponse
import com.example.kmmlibrarysample.entity.domain.response.VOServiceSubscriptionInfoResponse
import com.example.kmmlibrarysample.entity.domain.response.VOStringResponse
import com.example.kmmlibrarysample.entity.dto.common.MKPurchaseAction
import com.example.kmmlibrarysample.entity.domain.ResultResponse
import com.example.kmmlibrarysample.entity.domain.response.VOGetPackageItemsResponse
import com.example.kmmlibrarysample.entity.domain.response.VOResponse
import com.example.kmmlibrarysample.network.request.GetActiveSubscriptionsPayload
import com.example.kmmlibrarysample.network.request.GetActiveSubscriptionsRequestMessage
import com.example.kmmlibrarysample.network.request.GetProductsPayload
import com.example.kmmlibrarysample.network.request.GetProductsRequestMessage
import com.example.kmmlibrarysample.network.request.ORDCancelSubsPayload
import com.example.kmmlibrarysample.network.request.ORDRemoveSubscriptionRequestMessage
import com.example.kmmlibrarysample.entity.domain.response.VOBooleanResponse
import com.example.kmmlibrarysample.network.request.GetPackagesRequest
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Each instance builds its own CatalogService and DvrDataSource.
 *
 * Turns CatalogService results into ApiResponse values: a success becomes the matching response
 * type, and a failure becomes a VOExceptionResponse carrying the same metadata type tag.
 *
 * Each method turns a ResultAPI into an ApiResponse. A Failure becomes a VOExceptionResponse with
 * responseStatus "FAILURE" and the failure's message and HTTP status code, not an exception. The
 * metadata type string matches on both paths.
 */
@Suppress("TooManyFunctions")
class CatalogDataSource {
        /**
         * Service client behind most methods here. It is internal rather than private so code
         * elsewhere in the module can reach it, and the deferred helpers in
         * getOrdActiveSubscriptions are handed this instance.
         */
        internal val api = CatalogService()
        /**
         * Used only by updateSeriesScheduled, to load the upcoming airings of a series.
         */
        private val liveApi = LiveService()
        /**
         * Used by getSvodPackage to look up the current program of channel items, and by
         * bssPurchasedFlow to clear its channel cache.
         */
        private val liveDataSource = LiveDataSource()
        /**
         * Source of recording playing info for ids containing "---", of the subscription groups
         * added to event details, and of the season ids of a recording.
         */
        private val dvrDataSource = DvrDataSource()
        /**
         * Supplies tenant id, external host, API user, password and SSO token for the ORD product,
         * subscription and cancel requests; each method turns a missing value into an empty
         * string.
         */
        private val storageManager = LocalStorageManager()

        companion object {
                // CacheStorage key under which getHubs and updateHubs store the hub list as JSON,
                // so both methods read and write one shared cached copy.
                private const val HUBS = "hubs"

        }

        /**
         * Picks the first hub whose name appears in hubMap under HubType.VOD.name; only if none
         * matches does it fall back to the first hub flagged isVodHub, and a null list gives null.
         * A hub with no name is compared as an empty string. Example: hubMap {VOD: [movies]} with
         * hubs [home, movies, extra(isVodHub)] gives movies; with no VOD key the extra hub is
         * returned.
         */
        fun getVodHub(hubs: List<MKHub>?, hubMap: Map<String, List<String>>) : MKHub? {
            hubs?.let {
                return it.firstOrNull {
                    // The lookup runs again for each hub tried; a missing VOD entry yields an
                    // empty list, so no name can match and the isVodHub fallback decides.
                    val vodList = hubMap[HubType.VOD.name] ?: listOf()
                    vodList.any { id ->
                        id == it.name ?: ""
                    }
                } ?: it.firstOrNull { it.isVodHub == true }
            } ?: return null
        }

        /**
         * Builds the unified page list for the VOD hub. Hubs come from getHubs, so a cached hub
         * list avoids the network; the VOD hub's feeds are then mapped to pages and the first
         * carousel is moved to the front.
         */
        suspend fun getMainCatalogue(uri: String, request: Request): ApiResponse {
                // Taken before the hub lookup and used as responseTime on both the success and the
                // failure path.
                val startTime = Clock.System.now().toEpochMilliseconds()

                // Only the hub fetch can fail here; once hubs are available, a missing VOD hub
                // still yields a successful response with no pages.
                return when (val hubsApi = getHubs(request)) {
                        is ResultAPI.Success -> {
                                val hubs = hubsApi.value

                                // The hub map is read from Controller at call time. If no hub
                                // matches, both data and resultNumber stay null and the page list
                                // goes out empty.
                                val vod = getVodHub(hubs, Controller.getHubMap())

                                // A mutable copy, so the carousel can be moved in place. It is
                                // null when there is no VOD hub or the hub has no feeds.
                                val data = vod?.feeds?.map { it.toPageDomain() }?.toMutableList()

                                // Move the first carousel page to the front of the list
                                val carouselIndex = data?.indexOfFirst { it.type == "CAROUSEL" }
                                // indexOfFirst gives -1 when no page is a carousel and 0 when one
                                // already leads, and the check below skips both cases. Example:
                                // types [GRID, CAROUSEL, CAROUSEL] become [CAROUSEL, GRID,
                                // CAROUSEL]; only the first carousel moves.
                                if (data != null && carouselIndex != null) {
                                        if (carouselIndex > 0) {
                                                val carouselItem = data[carouselIndex]
                                                // Removing before inserting keeps the indexes valid:
                                                // the other pages keep their relative order and the
                                                // list length does not change.
                                                data.removeAt(carouselIndex)
                                                data.add(0, carouselItem)
                                        }
                                }

                                // resultNumber counts the hub's feeds before mapping. This equals
                                // the page count, because map produces exactly one page per feed.
                                return VOGetCatalogueListPage(
                                        metaData = VOMetadata(
                                                responseType = "GetUnifiedList",
                                                resultNumber = vod?.feeds?.size,
                                                responseTime = startTime
                                        ),
                                        data = data ?: listOf()
                                )
                        }
                        is ResultAPI.Failure -> {

                                // The error text here is empty, because getHubs replaces any
                                // service failure with a bare MKApiException.
                                VOExceptionResponse(
                                        metaData = VOMetadata(
                                                responseType = "GetUnifiedList",
                                                responseTime = startTime
                                        ),
                                        exception = VOExceptionObject(
                                                error = hubsApi.failure.message,
                                                errorCode = hubsApi.failure.httpStatusCode,
                                                errorType = "FAILURE"
                                        )
                                )
                        }
                }
        }

        /**
         * Loads the items of one rail, keeps only what filterContent passes, and maps each item
         * with the request's needsDeeplink flag. No caching is involved.
         */
        suspend fun getCatalogueEvents(request: GetRailEventsRequest): ApiResponse =
                when (val liveEvents = api.getFeedItems(request.railId, request.toParam())) {
                        is ResultAPI.Success -> {
                                // Read after the service call returns, so responseTime here marks
                                // the response rather than the request, unlike getMainCatalogue.
                                val startTime = Clock.System.now().toEpochMilliseconds()
                                val feed = liveEvents.value
                                // resultNumber below is the size after filtering, not the size of
                                // the raw feed.
                                val data = feed.filterContent().map { it.toDomain(needsDeeplink = request.needsDeeplink) }
                                VOGetCatalogueListVideo(
                                        metaData = VOMetadata(
                                                responseType = "GetUnifiedList",
                                                resultNumber = data.size,
                                                responseTime = startTime
                                        ),
                                        data = data
                                )
                        }
                        is ResultAPI.Failure -> {
                                // The failure path reads the clock again, so its time is also
                                // taken after the call.
                                VOExceptionResponse(
                                        metaData = VOMetadata(
                                                responseType = "GetUnifiedList",
                                                responseTime = Clock.System.now().toEpochMilliseconds()
                                        ),
                                        exception = VOExceptionObject(
                                                error = liveEvents.failure.message,
                                                errorCode = liveEvents.failure.httpStatusCode,
                                                errorType = "FAILURE"
                                        )
                                )
                        }
                }


        /*
    *
    * CONFIG
    *
    * */
        // Serves the hubs from the cache when present, otherwise fetches them and caches the result.
        private suspend fun getHubs(request: Request): ResultAPI<List<MKHub>, MKApiException> {
                // Cache-first: any non-empty cached string is decoded as the hub list without a
                // network call. A string that is not a valid hub list makes decodeFromString throw
                // instead of falling through to the service.
                val cachedHubs = CacheStorage.getOrNull(HUBS)
                if (!cachedHubs.isNullOrEmpty()) {
                        val parsed: List<MKHub> = Json.decodeFromString(cachedHubs)
                        return ResultAPI.Success(parsed)
                }
                // On a miss, the hubs are fetched with the request's parameters.
                return when (val hubsApi = api.getHubs(request.toParam())) {
                        is ResultAPI.Success -> {
                                // On success the list is stored as JSON, so later calls to
                                // getHubs, getAllHubs and getMainCatalogue reuse it until
                                // updateHubs overwrites the entry.
                                CacheStorage.put(
                                        HUBS,
                                        Json.encodeToString(hubsApi.value)
                                )
                                hubsApi
                        }
                        is ResultAPI.Failure -> {
                                // The service failure's message and status code are dropped;
                                // callers only learn that the hubs could not be loaded.
                                ResultAPI.Failure(
                                        MKApiException(message = "")
                                )
                        }
                }
        }

        /**
         * Forces a refresh by bypassing the cache. On success it overwrites the cached hub list
         * and returns true; on failure the previously cached list stays in place and false is
         * returned.
         */
        suspend fun updateHubs(request: Request): Boolean {
                return when (val hubsApi = api.getHubs(request.toParam())) {
                        is ResultAPI.Success -> {
                                CacheStorage.put(HUBS, Json.encodeToString(hubsApi.value))
                                true
                        }
                        is ResultAPI.Failure -> {
                                false
                        }
                }
        }

        /**
         * Uses the same cache-first lookup as getMainCatalogue and returns the raw hub list, or
         * null when neither the cache nor the service supplies one.
         */
        suspend fun getAllHubs(request: Request): List<MKHub>?{
            val hubsApi = getHubs(request)
                if(hubsApi is ResultAPI.Success) {
                    return hubsApi.value
                }
           return null
        }

    /**
     * Resolves the playing info of an on-demand item: recording ids go to the DVR data, and all
     * other ids use the first vod the service returns.
     */
    suspend fun getVodPlaybackInfo(
        id: String,
        deviceType: String?,
        request: Request,
    ): ApiResponse {
        val startTime = Clock.System.now().toEpochMilliseconds()
        // Ids containing "---" are recordings; their playing info comes from the DVR data.
        if (id.contains("---")) {
            // A recording not found in the DVR data gives a FAILURE response with a fixed 404
            // status; no service call is made for recording ids.
            val recording = dvrDataSource.getRecordingSubscriptionItem(id)
            return if (recording != null) {
                VOGetVodPlayingInfo(
                    metadata = VOMetadata(requestMethod = "GetVodPlayingInfo", requestTime = startTime),
                    playingInfo = recording.toPlayInfo(),
                )
            } else {
                VOExceptionResponse(
                    metadata = VOMetadata(
                        requestMethod = "GetVodPlayingInfo",
                        requestTime = Clock.System.now().toEpochMilliseconds(),
                    ),
                    errorObject = VOExceptionObject(
                        errorCode = "FAILURE",
                        errorText = "Failed to get recording info",
                        errorStatusCode = "404",
                    ),
                )
            }
        }

        // Only the first vod in the response is used. Each missing piece below falls back to null
        // or an empty id rather than failing.
        return when (val result = api.getVodPlaybackInfo(id, request.toParam())) {
            is ResultAPI.Success -> {
                val vod = result.value.vods?.firstOrNull()
                val playAction = vod?.playActions?.firstOrNull()
                // Picks the first play action whose video profile suits deviceType, and otherwise
                // the first action. Example: with actions [A, B] where only B matches, B is
                // chosen; if neither matches, A is chosen.
                val selectedPlayAction = vod?.playActions?.firstOrNull {
                    it.fetchVideoProfileFor(deviceType)
                } ?: playAction
                // Restrictions are always taken from the first play action, even when a different
                // action was selected above.
                val mediaMode = vod?.playActions?.firstOrNull()?.restrictions
                val itemId = vod?.id ?: ""
                val showType = vod?.catalogInfo?.showType
                val name = vod?.catalogInfo?.name
                // When the chosen action has no video profile, or there is no vod at all, the
                // response is still a success, carrying an empty VOVideoPlayingInfo.
                VOGetVodPlayingInfo(
                    metadata = VOMetadata(
                        requestMethod = "GetVodPlayingInfo",
                        requestTime = startTime,
                    ),
                    playingInfo = selectedPlayAction?.videoProfile?.toDomain(
                        id = itemId,
                        mediaMode = mediaMode,
                        showType = showType,
                        name = name,
                    ) ?: VOVideoPlayingInfo(),
                )
            }

            is ResultAPI.Failure -> {
                // The failure path reads the clock again instead of reusing startTime.
                VOExceptionResponse(
                    metadata = VOMetadata(
                        requestMethod = "GetVodPlayingInfo",
                        requestTime = Clock.System.now().toEpochMilliseconds(),
                    ),
                    errorObject = VOExceptionObject(
                        errorCode = "FAILURE",
                        errorText = result.failure.message,
                        errorStatusCode = result.failure.httpStatusCode,
                    ),
                )
            }
        }
    }

    /**
     * Builds the full video asset for an event. The detail comes through the cached
     * getEventDetailInfo, and recording subscription groups and play options are added only once
     * that detail has succeeded.
     */
    suspend fun fetchEventDetailInfo(
        eventId: String,
        channelId: String?,
        startDate: Long?,
        isFromSearch: Boolean?,
    ): ApiResponse {
        val startTime = Clock.System.now().toEpochMilliseconds()
        // The detail lookup may wait for another in-flight detail fetch before it returns; see
        // getEventDetailInfo.
        return when (val result = getEventDetailInfo(eventId)) {
            is ResultAPI.Success -> {
                // channelId arrives as a combined id. fromCombinedId extracts the channel passed
                // to the DVR lookup and to the mapper, and fromCombinedIdToChannelNumber extracts
                // the channel number; both stay null when channelId is null.
                val channel = channelId?.fromCombinedId()
                // Recording info for this event on that channel and start date, taken from the DVR
                // subscription-group cache.
                val playInfo = dvrDataSource.getSubscriptionGroupsCache(eventId, channel, startDate)
                // getPlayOptions runs while these arguments are evaluated. It therefore also
                // records this event as Controller.lastPlayOptionsEventId, and it may wait on
                // another in-flight play-options fetch.
                VOGetVideoAssetResponse(
                    metadata = VOMetadata(requestMethod = "GetVideoAsset", requestTime = startTime),
                    videoAsset = result.value.toDomain(
                        playInfo = getPlayOptions(eventId),
                        recordingList = playInfo,
                        channelId = channel,
                        contentStartDate = startDate,
                        isFromSearch = isFromSearch,
                        chNumber = channelId?.fromCombinedIdToChannelNumber(),
                    ),
                )
            }

            is ResultAPI.Failure -> {
                VOExceptionResponse(
                    metadata = VOMetadata(requestMethod = "GetVideoAsset", requestTime = startTime),
                    errorObject = VOExceptionObject(
                        errorCode = "FAILURE",
                        errorText = result.failure.message,
                        errorStatusCode = result.failure.httpStatusCode,
                    ),
                )
            }
        }
    }

    // Fetches series details, seasons and episodes, and refreshes the scheduled events of a series.
    suspend fun fetchSeriesDetailInfo(
        seriesId: String, request: Request
    ) : ApiResponse {
        // Taken before any call. Besides the metadata, it is the reference time for deciding which
        // scheduled airing has already started.
        val start = Clock.System.now().toEpochMilliseconds()
        // Series detail is not cached here: each call goes to the service, and a success replaces
        // Controller.serieInfo.
        val result = api.getSeriesDetail(seriesId, request.toParam())
        when (result) {
            is ResultAPI.Failure -> {
                // The failure's message is placed in errorCode and its HTTP status in httpStatus.
                val failure = result.failure as MKApiException
                return VOExceptionResponse(
                    metadata = VOMetadata(method = "GetVideoTvShowSeries", responseTime = start),
                    error = VOExceptionObject(
                        errorCode = failure.message,
                        errorStatus = "FAILURE",
                        httpStatus = failure.httpStatusCode
                    )
                )
            }
            is ResultAPI.Success -> {
                // cache serie detail info
                Controller.serieInfo = result.value as MKSerieDetailResponse
                // Filter channels to skip Ghost Channels
                val channelsJson = CacheStorage.getOrNull("channels_cache")
                // Cached channel list used to exclude ghost channels. With nothing cached the list
                // is empty, no scheduled event can pass the filter below, and scheduledEvent ends
                // up null.
                val channels = if (channelsJson.isNullOrEmpty()) {
                    emptyList<VOChannel>()
                } else {
                    Json.decodeFromString<VOChannelList>(string = channelsJson).response
                }

                // Update Scheduled events
                updateSeriesScheduled(seriesId = seriesId, request = request)
                // Runs after updateSeriesScheduled, which on success replaced serieInfo.scheduled
                // with a list sorted by start, so find returns the earliest airing that started at
                // or before start on a cached non-ghost channel. A station absent from the cache
                // is skipped, since a null isGhostChannel is not false. If the refresh failed, the
                // detail's own order applies. Example: start 10:00, with airings at 09:00 on a
                // ghost channel and 09:30 on a normal one, gives 09:30.
                val scheduledEvent: MKScheduledEvent? = Controller.serieInfo?.scheduled?.find {
                    (it.startUtc != null && start >= Instant.parse(it.startUtc ?: "0").toEpochMilliseconds()) &&
                    (channels.find { it2 -> it2.originalServiceId == it.stationId }?.isGhostChannel == false)}

                // Only the single chosen scheduled event is handed to the mapper alongside the
                // detail.
                return VOGetSerieDetailResponse(
                    metadata = VOMetadata(method = "GetVideoTvShowSeries", responseTime = start),
                    data = (result.value as MKSerieDetailResponse).toSerieDomain(scheduledEvent = scheduledEvent)
                )
            }
        }
    }

    suspend fun fetchSeasonsInfo(
        seriesId: String,
        recordingId: String?,
        filters: String?,
        request: Request
    ) : ApiResponse {
        // Used only for the metadata here.
        val start = Clock.System.now().toEpochMilliseconds()
        // Fetches the series detail again instead of reusing Controller.serieInfo, and on success
        // overwrites it just as fetchSeriesDetailInfo does.
        val result = api.getSeriesDetail(seriesId, request.toParam())
        when (result) {
            is ResultAPI.Failure -> {
                val failure = result.failure as MKApiException
                // Same error shape as fetchSeriesDetailInfo: message as errorCode, HTTP status as
                // httpStatus.
                return VOExceptionResponse(
                    metadata = VOMetadata(method = "GetVideoTvShowSeasonList", responseTime = start),
                    error = VOExceptionObject(
                        errorCode = failure.message,
                        errorStatus = "FAILURE",
                        httpStatus = failure.httpStatusCode
                    )
                )
            }
            is ResultAPI.Success -> {
                // cache serie detail info
                Controller.serieInfo = result.value as MKSerieDetailResponse
                // Update Scheduled events
                updateSeriesScheduled(seriesId = seriesId, request = request)
                // Get resource IDS from DVR Resources
                val resourcesId = if (recordingId != null) dvrDataSource.getRecordingSeasonIdList(
                    dvrResourceId = recordingId,
                    filter = filters
                ) else null
                // Filter result seasons based in filter provided
                val seasons = (result.value as MKSerieDetailResponse).toSeasonListDomain(dvrResourcesId = resourcesId)
                // totalItems counts the seasons after the DVR-based selection. Without a
                // recordingId, resourcesId is null and no DVR lookup is made.
                return VOGetSeasonsDetailResponse(
                    metadata = VOMetadata(method = "GetVideoTvShowSeasonList", totalItems = seasons.size, responseTime = start),
                    data = seasons
                )
            }
        }
    }

    /**
     * Refreshes the scheduled airings of the series held in Controller.serieInfo. It must run
     * after serieInfo is set, because on success it writes only through serieInfo?.scheduled and
     * does nothing when serieInfo is null.
     */
    private suspend fun updateSeriesScheduled(seriesId: String, request: Request) {
        val result = liveApi.getUpcomingEvents(
            eventId = seriesId,
            isSeries = true,
            params = request.toParam()
        )
        // A failure is silent, so the caller cannot tell whether the scheduled list was refreshed.
        when (result) {
            is ResultAPI.Failure -> {
                // a failure leaves the scheduled events unchanged
            }

            is ResultAPI.Success -> {
                // Cached channels, used to sort the events
                val channelsJson = CacheStorage.getOrNull("channels_cache")
                // Same cached channel list as fetchSeriesDetailInfo. When it is empty, the channel
                // order and name keys are null for every event, and only startUtc and number
                // decide the order.
                val channels = if (channelsJson.isNullOrEmpty()) {
                    emptyList<VOChannel>()
                } else {
                    // Sort keys, in turn: startUtc compared as a string, the matching channel's
                    // order as Int, the episode number, then the channel name; compareBy puts null
                    // keys before non-null ones. Example: two airings with equal startUtc on
                    // channels of order 5 and 2 come out with the order-2 channel first. String
                    // comparison gives chronological order when all startUtc values share one ISO
                    // format.
                    Json.decodeFromString<VOChannelList>(string = channelsJson).response
                }
                // cache serie detail info and scheduled
                Controller.serieInfo?.scheduled = result.value.sortedWith(
                    compareBy(
                        { it.startUtc },
                        { channels.find { it2 -> it2.originalServiceId == it.stationId }?.order?.toInt() },
                        { it.number },
                        { channels.find { it2 -> it2.originalServiceId == it.stationId }?.name }
                    )
                )
            }
        }
    }

    /**
     * Maps a season's episodes, attaching that season's scheduled airings from
     * Controller.serieInfo and the cached channels. It relies on an earlier fetchSeriesDetailInfo
     * or fetchSeasonsInfo having set serieInfo.
     */
    suspend fun fetchEpisodesFromSeason(seasonId: String) : ApiResponse {
        val start = Clock.System.now().toEpochMilliseconds()
        // Episodes are fetched by season id alone, with no request parameters.
        val result = api.getEpisodeList(seasonId)
        when (result) {
            is ResultAPI.Failure -> {
                val failure = result.failure as MKApiException
                return VOExceptionResponse(
                    metadata = VOMetadata(method = "GetVideoTvShowEpisodeList", responseTime = start),
                    error = VOExceptionObject(
                        errorCode = failure.message,
                        errorStatus = "FAILURE",
                        httpStatus = failure.httpStatusCode
                    )
                )
            }
            is ResultAPI.Success -> {
                var scheduledInSeason: List<MKScheduledEvent> = emptyList()
                var channels: List<VOChannel> = emptyList()
                // With no series info stored, both lists stay empty and the episodes are mapped
                // without schedule or channel data.
                if (Controller.serieInfo != null) {
                    // serieInfo holds whichever series was loaded last, so only airings whose
                    // seasonId equals this season pass the filter; a null scheduled list gives an
                    // empty one.
                    scheduledInSeason = Controller.serieInfo?.scheduled?.filter { it.seasonId == seasonId } ?: emptyList<MKScheduledEvent>()
                    val channelsJson = CacheStorage.getOrNull("channels_cache")
                    channels = if (channelsJson.isNullOrEmpty()) {
                        emptyList<VOChannel>()
                    } else {
                        Json.decodeFromString<VOChannelList>(string = channelsJson).response
                    }
                }

                // The cast assumes the service returns a list of MKEpisodeDetail; every episode
                // receives the same scheduled and channel lists.
                return VOGetEpisodeListResponse(
                    metadata = VOMetadata(method = "GetVideoTvShowEpisodeList", responseTime = start),
                    data = (result.value as List<MKEpisodeDetail>).map { it.toDomain(scheduledEvents = scheduledInSeason, channels = channels) }
                )
            }
        }
    }

    /**
     * Returns the catch-up library as feed items, one per programId.
     */
    suspend fun getCatchupEvents(request: Request): ApiResponse {
        val response = api.getCatchupLibraryEvents(request.toParam())
        return when (response) {
            is ResultAPI.Success -> {
                // distinctBy keeps the first event for each programId and drops later repeats, and
                // null ids count as one shared key. Example: events for p1, p2 and p1 give two
                // items, and count reports 2.
                val programs = response.value.distinctBy { it.programId }.map { it.toFeedDomain() }
                VOGetCatchupLibraryResponse(
                    metadata = VOMetadata(
                        scenario = "GetUnifiedList",
                        count = programs.size,
                        timestamp = (Clock.System.now().toEpochMilliseconds())
                    ),
                    data = programs
                )
            }

            is ResultAPI.Failure ->
                VOExceptionResponse(
                    metadata = VOMetadata(scenario = "GetUnifiedList", timestamp = (Clock.System.now().toEpochMilliseconds())),
                    error = VOExceptionObject(code = "FAILURE", message = response.failure.message, httpStatusCode = response.failure.httpStatusCode)
                )
        }
    }

    /**
     * Returns the VOD filters for a library. Any filter whose id is in pivot is removed; the rest
     * are kept only if they are common ids, or Restrictions on the listed phone and tablet
     * buckets.
     */
    suspend fun getLibrariesFilters(id: String, request: Request, pivot: List<String>): ApiResponse {
        // Built once, before the call, and shared by both paths.
        val metadata = VOMetadata(scenario = "getVodFilters", timestamp = (Clock.System.now().toEpochMilliseconds()))
        return when (val response = api.getLibrariesFilters(id, request.toParam())) {
            is ResultAPI.Success -> {
                val commonIds = listOf("Genre", "Language", "SortBy", "QualityLevel", "LicenseWindow", "TimeFrame")
                val platformSpecificIds = listOf("IosPhone", "AndroidPhone", "IosTablet", "AndroidTablet")
                // The filters apply in order: first drop ids found in pivot, then keep common ids,
                // or Restrictions when Controller.bootstrap.deviceBucket is one of the four listed
                // buckets. Example: pivot [Genre] with filters Genre, Language, Restrictions and
                // Other on bucket AndroidPhone keeps Language and Restrictions.
                VOGetVodFilters(metadata, response.value.map { item -> item.toDomain() }.filter { !pivot.contains(it.id) }.filter {
                    commonIds.contains(it.id) || (it.id == "Restrictions" && platformSpecificIds.contains(Controller.bootstrap.deviceBucket))
                })
            }

            is ResultAPI.Failure ->
                VOExceptionResponse(
                    metadata = metadata,
                    error = VOExceptionObject(code = "FAILURE", message = response.failure.message, httpStatusCode = response.failure.httpStatusCode)
                )
        }
    }

    /**
     * Raw filter pivots for the fixed library id "complete". A failure gives null, without the
     * error details.
     */
    suspend fun getAllFilters(request: Request): List<MKPivot>? {
        return when (val response = api.getLibrariesFilters("complete", request.toParam())) {
            is ResultAPI.Success -> response.value
            is ResultAPI.Failure -> null
        }
    }

    /**
     * Loads an event's play options with a cache and a single-flight guard.
     * Controller.playOptionsId holds "WORKING" while a fetch runs, and otherwise the id of the
     * event last cached. Before each new fetch, the previous event's entry is deleted, so normally
     * only the latest one remains.
     */
    private suspend fun getPlayOptions(eventId: String): MKProgramPlayOptions? {
        // Recorded first, even on a cache hit, so that payOffer knows which cached entry to delete
        // after a purchase.
        Controller.lastPlayOptionsEventId = eventId
        val cacheKey = "play-options_$eventId"
        
        // Return the cached value when present
        CacheStorage.getOrNull(cacheKey)?.takeIf { it.isNotEmpty() }?.let {
            // A cache hit returns immediately and leaves playOptionsId untouched.
            return Json.decodeFromString<MKProgramPlayOptions?>(it)
        }

        // Another request is in progress: wait and retry
        if (Controller.playOptionsId == "WORKING") {
            // While another call holds the WORKING marker, this call waits 200 ms and starts over,
            // re-checking the cache first; a concurrent request for the same event is then served
            // from the entry the other call stores. There is no retry limit, so the wait ends only
            // when the marker is cleared or replaced.
            delay(200)
            return getPlayOptions(eventId)
        }
        
        // Evicts the previously cached event's entry before marking the fetch as in progress.
        // Example: with playOptionsId E0, a request for E1 deletes play-options_E0, fetches,
        // stores play-options_E1 and sets playOptionsId to E1.
        CacheStorage.delete("play-options_${Controller.playOptionsId}")
        Controller.playOptionsId = "WORKING"

        // The marker must be cleared on every exit. If an exception escaped with WORKING still
        // set, every later call would wait forever, so the catch resets the marker and rethrows.
        val res = try {
            api.getAllInfoProgramPlayOptions(eventId)
        } catch (e: Throwable) {
            Controller.playOptionsId = ""
            throw e
        }
        return when (res) {
            is ResultAPI.Success -> {
                CacheStorage.put(
                    "play-options_${eventId}",
                    Json.encodeToString(res.value)
                )
                // Set only after the entry is written, so a waiting call that sees the marker
                // change finds the cache already filled.
                Controller.playOptionsId = eventId
                res.value
            }

            is ResultAPI.Failure -> {
                // A failure clears the marker without caching anything, so the next call fetches
                // again.
                Controller.playOptionsId = ""
                null
            }
        }
    }

    /**
     * Loads event detail with the same cache and WORKING guard as getPlayOptions, using
     * Controller.detailId and eventDetail_ keys. fetchEventDetailInfo, fetchLiveEventDetailInfo
     * and fetchEventCastInfo share it, so once one of them has loaded an event the others reuse
     * the cached detail.
     */
    private suspend fun getEventDetailInfo(eventId: String): ResultAPI<MKEventDetailResponse, MKApiException> {
        val cacheKey = "eventDetail_${eventId}"

        CacheStorage.getOrNull(cacheKey)?.takeIf { it.isNotEmpty() }?.let {
            // A cached detail is returned as Success without any network call.
            return ResultAPI.Success(Json.decodeFromString<MKEventDetailResponse>(it))
        }

        // Another request is in progress: wait and retry
        if (Controller.detailId == "WORKING") {
            // Waits 200 ms and retries from the cache check while another detail fetch runs; there
            // is no retry limit.
            delay(200)
            return getEventDetailInfo(eventId)
        }

        // Drops the entry of the last cached event, so usually only one detail stays cached.
        CacheStorage.delete("eventDetail_${Controller.detailId}")
        Controller.detailId = "WORKING"

        // Clears detailId if the call throws, releasing any waiting callers, then rethrows.
        val res = try {
            api.getEventDetailInfo(eventId)
        } catch (e: Throwable) {
            Controller.detailId = ""
            throw e
        }
        return when (res) {
            is ResultAPI.Success -> {
                CacheStorage.put(
                    "eventDetail_${eventId}",
                    Json.encodeToString(res.value)
                )
                // Set after the entry is stored, which ends the wait of concurrent callers.
                Controller.detailId = eventId
                res
            }

            is ResultAPI.Failure -> {
                Controller.detailId = ""
                // The service error is replaced by an empty message, so callers' error responses
                // carry no text from the service.
                ResultAPI.Failure(MKApiException(message = ""))
            }
        }
    }

    /**
     * Builds the extended program for a live event from the cached event detail, the DVR
     * subscription groups and the play options. channelId is used as given, without the
     * fromCombinedId split done in fetchEventDetailInfo.
     */
    suspend fun fetchLiveEventDetailInfo(eventId: String, channelId: String, startDate: Long): ApiResponse {
        // Taken before any lookup and reused on both paths.
        val metadata = VOMetadata(type = "GetLiveEventDetailInfo", fetchTime = Clock.System.now().toEpochMilliseconds())
        return when (val apiEventDetail = getEventDetailInfo(eventId)) {
            is ResultAPI.Success -> {
                // Subscription groups and play options are fetched only once the event detail succeeded
                val subscriptionGroups: MKDvrSubsGroupsResponse =
                    dvrDataSource.getSubscriptionGroupsCache(eventId, channelId, startDate)
                // Also records eventId as Controller.lastPlayOptionsEventId. A null result is
                // passed to the mapper rather than failing the response.
                val playOptions: MKProgramPlayOptions? = getPlayOptions(eventId)
                val program: VOExtendedProgram =
                    apiEventDetail.value.toLiveDomain(playOptions, subscriptionGroups, channelId, startDate)
                // Subscription groups and play options are only looked up on this path, so a
                // failed detail costs no further calls.
                VOGetExtendedProgramResponse(metadata, program)
            }
            is ResultAPI.Failure -> {
                VOExceptionResponse(
                    data = metadata, error = VOExceptionObject(
                        message = apiEventDetail.failure.message,
                        status = "FAILURE",
                        code = apiEventDetail.failure.httpStatusCode
                    )
                )
            }
        }
    }

    /**
     * Returns the cast list for an event, served from the shared event-detail cache when an entry
     * exists.
     */
    suspend fun fetchEventCastInfo(eventId: String): ApiResponse {
        val metadata = VOMetadata(type = "GetCastInfo", fetchTime = Clock.System.now().toEpochMilliseconds())
        return when (val apiEventDetail1 = getEventDetailInfo(eventId)) {
            is ResultAPI.Success -> {
                // A success is mapped by toCastDomain alone; no play options or DVR data are
                // loaded.
                VOGetCastList(data = metadata, castData = apiEventDetail1.value.toCastDomain())
            }
            is ResultAPI.Failure -> {
                VOExceptionResponse(
                    data = metadata, error = VOExceptionObject(
                        message = apiEventDetail1.failure.message,
                        status = "FAILURE",
                        code = apiEventDetail1.failure.httpStatusCode
                    )
                )
            }
        }
    }

    @Throws(Throwable::class)
    suspend fun fetchEventSimilarItems(eventId: String, isSeries: Boolean, request: Request): ApiResponse {
        val metadata = VOMetadata(type = "GetVideoRecommendationList", fetchTime = Clock.System.now().toEpochMilliseconds())
        return when (val apiEventDetail = api.getSimilarItemInfo(eventId, isSeries, request.toParam())) {
            is ResultAPI.Success -> {
                // One output item per returned item, in service order.
                val dtoList = apiEventDetail.value.map {
                    it.toSimilarItemsDomain()
                }
                VOVideoRecommendationList(data = metadata, itemList = dtoList)
            }
            is ResultAPI.Failure -> {
                VOExceptionResponse(
                    data = metadata, error = VOExceptionObject(
                        message = apiEventDetail.failure.message,
                        status = "FAILURE",
                        code = apiEventDetail.failure.httpStatusCode
                    )
                )
            }
        }
    }

    /**
     * Returns the items linked to a person, mapped with the same toSimilarItemsDomain used for
     * similar items and returned as a recommendation list.
     */
    @Throws(Throwable::class)
    suspend fun fetchPersonItems(eventId: String, request: Request): ApiResponse {
        val metadata = VOMetadata(type = "GetPersonItems", fetchTime = Clock.System.now().toEpochMilliseconds())
        return when (val apiPersonVideoList = api.getPersonItems(eventId, request.toParam())) {
            is ResultAPI.Success -> {
                val dtoList = apiPersonVideoList.value.map {
                    it.toSimilarItemsDomain()
                }
                VOVideoRecommendationList(data = metadata, itemList = dtoList)
            }
            is ResultAPI.Failure -> {
                VOExceptionResponse(
                    data = metadata, error = VOExceptionObject(
                        message = apiPersonVideoList.failure.message,
                        status = "FAILURE",
                        code = apiPersonVideoList.failure.httpStatusCode
                    )
                )
            }
        }
    }

    /**
     * totalResults is taken from the raw libraryItems and is null when that list is absent. The
     * timestamp is read after the call on both paths.
     */
    @Throws(Throwable::class)
    suspend fun getYouMightLikeEvents(profileId: String, request: Request): ApiResponse {
        return when (val event = api.getYouMightLikeEvents(profileId, request.toParam())) {
            is ResultAPI.Success -> {
                VOVideoRecommendationList(
                    data = VOMetadata(type = "YouMightLike", totalResults = event.value.libraryItems?.size, fetchTime = Clock.System.now().toEpochMilliseconds()),
                    itemList = event.value.toRecommendationListDomain()
                )
            }
            is ResultAPI.Failure -> {
                VOExceptionResponse(
                    data = VOMetadata(type = "YouMightLike", fetchTime = Clock.System.now().toEpochMilliseconds()), error = VOExceptionObject(
                        message = event.failure.message,
                        status = "FAILURE",
                        code = event.failure.httpStatusCode
                    )
                )
            }
        }
    }

    /**
     * Same shape as getYouMightLikeEvents, applied to the because-you-watched list of a profile.
     */
    @Throws(Throwable::class)
    suspend fun getBecauseYouWatchedEvents(profileId: String, request: Request): ApiResponse {
        return when (val event = api.getBecauseYouWatchedEvents(profileId, request.toParam())) {
            is ResultAPI.Success -> {
                VOVideoRecommendationList(
                    data = VOMetadata(type = "BecauseYouWatched", totalResults = event.value.libraryItems?.size, fetchTime = Clock.System.now().toEpochMilliseconds()),
                    itemList = event.value.toRecommendationListDomain()
                )
            }
            is ResultAPI.Failure -> {
                VOExceptionResponse(
                    data = VOMetadata(type = "BecauseYouWatched", fetchTime = Clock.System.now().toEpochMilliseconds()), error = VOExceptionObject(
                        message = event.failure.message,
                        status = "FAILURE",
                        code = event.failure.httpStatusCode
                    )
                )
            }
        }
    }

    /**
     * Returns the continue-watching bookmarks for a profile. size counts the raw libraryItems and
     * is null when they are absent.
     */
    suspend fun getContinueWatchingEvents(
        profileId: String,
        request: Request
    ): ApiResponse {
            when (val response =
                api.getContinueWatchingEvents(
                    profileId,
                    request.toParam()
                )) {
                is ResultAPI.Success -> {
                    //Success
                    val body = response.value
                    // The bookmark list is built by toBookmarkListDomain from the whole body, not
                    // only from libraryItems.
                    return VOGetAllBookmarksResponse(
                        metaData = VOMetadata(
                            type = "ContinueWatching",
                            size = body.libraryItems?.size,
                            timestamp = Clock.System.now().toEpochMilliseconds()
                        ),
                        feed = body.toBookmarkListDomain()
                    )
                }

                is ResultAPI.Failure -> {
                    //Error
                    return VOExceptionResponse(
                        metaData = VOMetadata(
                            type = "ContinueWatching",
                            timestamp = Clock.System.now().toEpochMilliseconds()
                        ),
                        exception = VOExceptionObject(
                            message = response.failure.message,
                            responseStatus = "FAILURE",
                            httpStatusCode = response.failure.httpStatusCode
                        )
                    )
                }

            }
    }

    /**
     * Reuses the VOD playback endpoint with no request parameters and maps its services with
     * toServiceDomain. Unlike getVodPlaybackInfo, ids containing "---" are not routed to the DVR
     * data.
     */
    suspend fun fetchWaysToWatch(id: String): ApiResponse {
            // Fetch ways to watch service data and return an api response object
            val metaData = VOMetadata(
                type = "GetServiceList",
                timestamp = Clock.System.now().toEpochMilliseconds()
            )
            when (val response = api.getVodPlaybackInfo(id, emptyList())) {
                is ResultAPI.Success -> {
                    //Success
                    val body = response.value
                    return VOGetServiceList(
                        metaData = metaData,
                        serviceList = body.toServiceDomain()
                    )
                }

                is ResultAPI.Failure -> {
                    //Error
                    return VOExceptionResponse(
                        metaData = metaData,
                        exception = VOExceptionObject(
                            message = response.failure.message,
                            responseStatus = "FAILURE",
                            httpStatusCode = response.failure.httpStatusCode
                        )
                    )
                }

            }
    }

    /**
     * Returns the user's rental packages. A missing items list gives a null size and an empty
     * package list.
     */
    suspend fun getUserTvodPackages(
        request: Request
    ): ApiResponse {
            when (val response = api.getUserTvodPackages(request.toParam())) {
                is ResultAPI.Success -> {
                    //Success
                    val body = response.value
                    // size and packageList are both derived from the same items list, so they
                    // agree whenever it is present.
                    return VOGetPackagesResponse(
                        metaData = VOMetadata(
                            type = "GetUnifiedList",
                            size = body.items?.size,
                            timestamp = Clock.System.now().toEpochMilliseconds()
                        ),
                        packageList = body.items?.map {
                            it.toPackageDomain()
                        } ?: listOf()
                    )
                }

                is ResultAPI.Failure -> {
                    //Error
                    return VOExceptionResponse(
                        metaData = VOMetadata(
                            type = "GetUnifiedList",
                            timestamp = Clock.System.now().toEpochMilliseconds()
                        ),
                        exception = VOExceptionObject(
                            message = response.failure.message,
                            responseStatus = "FAILURE",
                            httpStatusCode = response.failure.httpStatusCode
                        )
                    )
                }

            }
    }

    /**
     * Returns the user's subscription packages, handled in the same way as getUserTvodPackages but
     * through a different service call.
     */
    suspend fun getUserSvodPackages(
        request: Request
    ): ApiResponse {
        when (val response = api.getUserSvodPackages(request.toParam())) {
            is ResultAPI.Success -> {
                //Success
                val body = response.value
                return VOGetPackagesResponse(
                    metaData = VOMetadata(
                        type = "GetUnifiedList",
                        size = body.items?.size,
                        timestamp = Clock.System.now().toEpochMilliseconds()
                    ),
                    packageList = body.items?.map {
                        it.toPackageDomain()
                    } ?: listOf()
                )
            }

            is ResultAPI.Failure -> {
                //Error
                return VOExceptionResponse(
                    metaData = VOMetadata(
                        type = "GetUnifiedList",
                        timestamp = Clock.System.now().toEpochMilliseconds()
                    ),
                    exception = VOExceptionObject(
                        message = response.failure.message,
                        responseStatus = "FAILURE",
                        httpStatusCode = response.failure.httpStatusCode
                    )
                )
            }

        }
    }

    suspend fun getPayPerViewEvens(
        request: Request
    ): ApiResponse {
        when (val response = api.getPayPerViewEvents(request.toParam())) {
            is ResultAPI.Success -> {
                //Success
                val body = response.value
                return VOGetPayPerViewListResponse(
                    metaData = VOMetadata(
                        type = "GetPayPerViewEvents",
                        size = body.items?.size,
                        timestamp = Clock.System.now().toEpochMilliseconds()
                    ),
                    packageList = body.items?.map {
                        it.toDomain()
                    } ?: listOf()
                )
            }

            is ResultAPI.Failure -> {
                //Error
                return VOExceptionResponse(
                    metaData = VOMetadata(
                        type = "GetPayPerViewEvents",
                        timestamp = Clock.System.now().toEpochMilliseconds()
                    ),
                    exception = VOExceptionObject(
                        message = response.failure.message,
                        responseStatus = "FAILURE",
                        httpStatusCode = response.failure.httpStatusCode
                    )
                )
            }

        }
    }

    /**
     * Builds the subcategory filters for a promotion as a single filter group.
     */
    suspend fun getPromotionFilters(
        id: String,
        request: Request
    ): ApiResponse {
        val metaData = VOMetadata(
            type = "getVodFilters",
            timestamp = Clock.System.now().toEpochMilliseconds()
        )
        return VOGetVodFilters(
            metaData = metaData,
            vodFilter = when (val response = api.getSubcategoriesFilters(
                id = id,
                params = request.toParam()
            )) {
                is ResultAPI.Success -> {
                    // An "All Categories" entry comes first, ahead of the fetched subcategories
                    val list = mutableListOf(
                        MKSubcategories(
                            id,
                            "All Categories",
                        )
                    )
                    // Example: subcategories [Drama, Comedy] become [All Categories, Drama,
                    // Comedy], where the first entry carries the promotion id itself; all of them
                    // are wrapped in one MKSubcategoriesResponse.
                    list.addAll(response.value)
                    arrayListOf(MKSubcategoriesResponse(list).toDomain())
                }

                is ResultAPI.Failure -> {
                    // This return exits the whole function from inside the argument expression, so
                    // on failure no VOGetVodFilters is built.
                    return VOExceptionResponse(
                        metaData = metaData,
                        exception = VOExceptionObject(
                            message = response.failure.message,
                            responseStatus = "FAILURE",
                            httpStatusCode = response.failure.httpStatusCode
                        )
                    )
                }

            }
        )
    }

    /**
     * Answers locally with an empty filter list; no service call is made.
     */
    suspend fun getSubscriptionFilters(
    ): ApiResponse =
        VOGetVodFilters(
            metaData = VOMetadata(
                type = "getVodFilters",
                timestamp = Clock.System.now().toEpochMilliseconds()
            ),
            vodFilter = arrayListOf()
        )

    /**
     * Gives the same local empty-filter answer as getSubscriptionFilters.
     */
    suspend fun getLibrariesRouteFilters(
    ): ApiResponse =
        VOGetVodFilters(
            metaData = VOMetadata(
                type = "getVodFilters",
                timestamp = Clock.System.now().toEpochMilliseconds()
            ),
            vodFilter = arrayListOf()
        )

    /**
     * Fetches the items of a library.
     * @param id identifier passed to the service
     * @param request request whose parameters are sent
     * @return ApiResponse - VOExceptionResponse - VOGetCatalogueListVideo
     */
    suspend fun fetchLibraryItems(id: String, request: Request): ApiResponse {
        val category = "GetUnifiedList"
        // Taken before the call and shared by both paths.
        val timeMillis = Clock.System.now().toEpochMilliseconds()
        when (val apiResult = api.getLibrariesItems(id, request.toParam())) {
            is ResultAPI.Success -> {
                return VOGetCatalogueListVideo(
                    metadata = VOMetadata(category = category, timestamp = timeMillis),
                    catalogueItems = apiResult.value.map { it.toDomain() },
                )
            }
            is ResultAPI.Failure -> {
                // The failure keeps the service message and HTTP status, tagged FAILURE.
                return VOExceptionResponse(
                    metadata = VOMetadata(category = category, timestamp = timeMillis),
                    exception = VOExceptionObject(
                        errorMsg = apiResult.failure.message,
                        httpStatusCode = apiResult.failure.httpStatusCode,
                        exceptionType = "FAILURE",
                    ),
                )
            }
        }
    }

    /**
     * Fetches promotion items, or the items of a subpackage when a parent id is given.
     * @param id identifier passed to the service
     * @param parentId parent identifier, or null for promotion items
     * @param request request whose parameters are sent
     * @return ApiResponse
     */
    suspend fun fetchPromotionItems(id: String, parentId: String?, request: Request): ApiResponse {
        val category = "GetUnifiedList"
        val timeMillis = Clock.System.now().toEpochMilliseconds()

        // With no parentId, the promotion endpoint is used and the branch returns in both cases.
        // The subpackage call below therefore runs only with a non-null parentId, which is why it
        // can be passed as non-null.
        if (parentId == null) {
            // Promotion items come wrapped in a feed whose item list may be absent
            when (val apiResult = api.getPromotionItems(id, request.toParam())) {
                is ResultAPI.Success -> {
                    return VOGetCatalogueListVideo(
                        metadata = VOMetadata(category = category, timestamp = timeMillis),
                        catalogueItems = apiResult.value.items?.map { it.toDomain() } ?: emptyList(),
                    )
                }
                is ResultAPI.Failure -> {
                    return VOExceptionResponse(
                        metadata = VOMetadata(category = category, timestamp = timeMillis),
                        exception = VOExceptionObject(
                            errorMsg = apiResult.failure.message,
                            httpStatusCode = apiResult.failure.httpStatusCode,
                            exceptionType = "FAILURE",
                        ),
                    )
                }
            }
        }
        // Subpackage items are requested by parent and child id together and mapped one-to-one.
        when (val apiResult = api.getSubpackagesItems(parentId, id, request.toParam())) {
            is ResultAPI.Success -> {
                return VOGetCatalogueListVideo(
                    metadata = VOMetadata(category = category, timestamp = timeMillis),
                    catalogueItems = apiResult.value.map { it.toDomain() },
                )
            }
            is ResultAPI.Failure -> {
                return VOExceptionResponse(
                    metadata = VOMetadata(category = category, timestamp = timeMillis),
                    exception = VOExceptionObject(
                        errorMsg = apiResult.failure.message,
                        httpStatusCode = apiResult.failure.httpStatusCode,
                        exceptionType = "FAILURE",
                    ),
                )
            }
        }
    }

    /**
     * Fetches the subscription packages.
     * @param request request whose parameters are sent
     * @return ApiResponse
     */
    suspend fun fetchSubscriptionPackagesItems(request: Request): ApiResponse {
        val category = "GetUnifiedList"
        val timeMillis = Clock.System.now().toEpochMilliseconds()

        // Every returned package is mapped with toPackageDomain. A failure keeps the service
        // message and status.
        when (val apiResult = api.getSubscriptionPackagesItems(request.toParam())) {
            is ResultAPI.Success -> {
                return VOGetPackagesResponse(
                    metadata = VOMetadata(category = category, timestamp = timeMillis),
                    packagesItems = apiResult.value.map { it.toPackageDomain() },
                )
            }
            is ResultAPI.Failure -> {
                return VOExceptionResponse(
                    metadata = VOMetadata(category = category, timestamp = timeMillis),
                    exception = VOExceptionObject(
                        errorMsg = apiResult.failure.message,
                        httpStatusCode = apiResult.failure.httpStatusCode,
                        exceptionType = "FAILURE",
                    ),
                )
            }
        }
    }

    /**
     * Calls the filters endpoint; on success the returned filters are always empty.
     * @param id identifier passed to the service
     * @param request request whose parameters are sent
     * @return ApiResponse
     */
    suspend fun getNetworkFilters(id: String, request: Request): ApiResponse {
        val category = "getVodFilters"
        val timeMillis = Clock.System.now().toEpochMilliseconds()

        // Success<*> matches whatever the payload type is, because the payload is never read; only
        // a Failure changes the outcome.
        return when (val result = api.getNetworkFilters(id, request.toParam())) {
            is ResultAPI.Success<*> -> {
                VOGetVodFilters(
                    metadata = VOMetadata(
                        category = category,
                        timestamp = timeMillis,
                    ),
                    genreFilters = emptyList(),
                )
            }
            is ResultAPI.Failure -> {
                VOExceptionResponse(
                    metadata = VOMetadata(
                        category = category,
                        timestamp = timeMillis,
                    ),
                    exception = VOExceptionObject(
                        errorMsg = result.failure.message,
                        httpStatusCode = result.failure.httpStatusCode,
                        exceptionType = "FAILURE",
                    ),
                )
            }
        }
    }

    /**
     * Returns a filters response without any filters.
     * @return ApiResponse
     */
    suspend fun getEmptyFilters(): ApiResponse {
        // No service call is made; the timestamp is read here.
        return VOGetVodFilters(
            metadata = VOMetadata(
                category = "getVodFilters",
                timestamp = Clock.System.now().toEpochMilliseconds(),
            ),
            genreFilters = emptyList(),
        )
    }

    /**
     * Fetches the items of a library type as recommendations.
     * @param id identifier passed to the service
     * @param request request whose parameters are sent
     * @return ApiResponse
     */
    suspend fun fetchLibrariesItems(id: String?, request: Request): ApiResponse {
        val category = "GetUnifiedList"
        val timeMillis = Clock.System.now().toEpochMilliseconds()
        // id may be null and is passed to the service as is. A missing libraryItems list yields an
        // empty recommendation list.
        when (val apiResult = api.getLibraryTypeItems(id, request.toParam())) {
            is ResultAPI.Success -> {
                return VOVideoRecommendationList(
                    metadata = VOMetadata(category = category, timestamp = timeMillis),
                    recommendationItem = apiResult.value.libraryItems?.map { it.toRecommendationDomain() } ?: emptyList(),
                )
            }
            is ResultAPI.Failure -> {
                return VOExceptionResponse(
                    metadata = VOMetadata(category = category, timestamp = timeMillis),
                    exception = VOExceptionObject(
                        errorMsg = apiResult.failure.message,
                        httpStatusCode = apiResult.failure.httpStatusCode,
                        exceptionType = "FAILURE",
                    ),
                )
            }
        }
    }

    public suspend fun fetchSubscriptionItems(request: Request): ApiResponse {
        // Taken from the client clock before the call, and used as serverTimeInMillis on both
        // paths.
        val timestamp = Clock.System.now().toEpochMilliseconds()
        val params = request.toParam()
        return when (val result = api.getSubscriptionItems(params)) {
            is ResultAPI.Success -> {
                // Every returned item becomes a package through toPackageDomain.
                VOGetPackagesResponse(
                    metadata = VOMetadata(
                        responseName = "GetUnifiedList",
                        serverTimeInMillis = timestamp,
                    ),
                    series = result.value.map { it.toPackageDomain() },
                )
            }

            is ResultAPI.Failure -> VOExceptionResponse(
                metadata = VOMetadata(
                    responseName = "GetUnifiedList",
                    serverTimeInMillis = timestamp,
                ),
                exception = VOExceptionObject(
                    message = result.failure.message,
                    type = "FAILURE",
                    code = result.failure.httpStatusCode,
                ),
            )
        }
    }

    /**
     * Requests the category layout for the fixed id "complete", whatever id is given; id, uri and
     * navigationTargetUri only reach the page mapper.
     */
    public suspend fun getCategoryLayoutPage(
        id: String,
        uri: String,
        navigationTargetUri: String,
        request: Request
    ): ApiResponse {
        val timestamp = Clock.System.now().toEpochMilliseconds()
        val params = request.toParam()
        return when (val result = api.getCategoryLayoutPage("complete", params)) {
            is ResultAPI.Success -> {
                // Stores each page's raw items under "Genre|" plus the page id, overwriting any
                // earlier entry, so fetchCategoryItems can later serve that page from the key
                // without a network call.
                result.value.forEach {
                    CacheStorage.put(
                        "Genre|" + it.id,
                        Json.encodeToString(it.items),
                    )
                }
                // Pages are mapped in service order, after all cache writes are done.
                VOCategoryItemsResponse(
                    metadata = VOMetadata(
                        responseName = "GetCategoryLayoutPage",
                        serverTimeInMillis = timestamp,
                    ),
                    pages = result.value.map { it.toDomain(id, uri, navigationTargetUri) },
                )
            }

            is ResultAPI.Failure -> VOExceptionResponse(
                metadata = VOMetadata(
                    responseName = "GetCategoryLayoutPage",
                    serverTimeInMillis = timestamp,
                ),
                exception = VOExceptionObject(
                    message = result.failure.message,
                    type = "FAILURE",
                    code = result.failure.httpStatusCode,
                ),
            )
        }
    }

    public suspend fun getCategoryPackages(
        id: String,
        uri: String,
        navigationTargetUri: String,
        parentId: String?,
        request: Request
    ): ApiResponse {
        val timestamp = Clock.System.now().toEpochMilliseconds()
        // Example: id c7 with parentId p1 requests parent p1 and category c7; id c7 without a
        // parent requests c7 and ROOT.
        val realId = parentId ?: id
        // Without a parent the category itself is requested under "ROOT"
        val categoryId = if (parentId != null) id else null
        val params = request.toParam()
        return when (val result = api.getCategoryPackages(realId, categoryId ?: "ROOT", params)) {
            is ResultAPI.Success -> {
                val series = mutableListOf<VOPage>()
                // Each page's raw items are cached under its railId, which fetchCategoryItems
                // reads later. Pages without a railId all write the same fallback key, so only the
                // last of them remains.
                result.value.forEach {
                    val page = it.toPageDomain(realId)
                    CacheStorage.put(
                        key = page.railId ?: "",
                        value = Json.encodeToString(it.items)
                    )
                    series.add(page)
                }
                // The pages keep service order, and each is cached before it is added.
                VOGetCatalogueListPage(
                    metadata = VOMetadata(
                        responseName = "GetCategoryLayoutPage",
                        serverTimeInMillis = timestamp,
                    ),
                    series = series,
                )
            }

            is ResultAPI.Failure -> VOExceptionResponse(
                metadata = VOMetadata(
                    responseName = "GetCategoryLayoutPage",
                    serverTimeInMillis = timestamp,
                ),
                exception = VOExceptionObject(
                    message = result.failure.message,
                    type = "FAILURE",
                    code = result.failure.httpStatusCode,
                ),
            )
        }
    }

    /**
     * Serves a rail entirely from CacheStorage. A key that was never stored decodes the "[]"
     * default, so the response is an empty list rather than an error.
     */
    public suspend fun fetchCategoryItems(id: String): ApiResponse {
        val timestamp = Clock.System.now().toEpochMilliseconds()
        // The key must match what getCategoryPackages or getCategoryLayoutPage wrote earlier.
        val items = Json.decodeFromString<List<MKFeedItem>>(CacheStorage.getOrNull(id) ?: "[]")
        return VOGetCatalogueListVideo(
            metadata = VOMetadata(
                responseName = "GetUnifiedList",
                serverTimeInMillis = timestamp,
            ),
            series = items.map { it.toDomain() },
        )
    }

    /**
     * Returns a package's contents. For each Channel item with an id, the current program is
     * fetched from liveDataSource one item after another, so a package with many channels makes
     * several sequential lookups.
     */
    public suspend fun getSvodPackage(packageId: String, request: Request): ApiResponse {
        val timestamp = Clock.System.now().toEpochMilliseconds()
        val params = request.toParam()
        return when (val result = api.getSvodPackage(packageId, params)) {
            is ResultAPI.Success -> VOGetCatalogueListVideo(
                metadata = VOMetadata(
                    responseName = "getSvodPackage",
                    serverTimeInMillis = timestamp,
                ),
                series = result.value.map { item ->
                    val channelId = item.id
                    // Non-channel items, and channel items without an id, are mapped with a null
                    // program.
                    val program =
                        if (item.itemType == "Channel" && channelId != null) {
                            liveDataSource.getChannelProgram(channelId)
                        } else {
                            null
                        }
                    item.toDomain(program = program)
                },
            )

            is ResultAPI.Failure -> VOExceptionResponse(
                metadata = VOMetadata(
                    responseName = "getSvodPackage",
                    serverTimeInMillis = timestamp,
                ),
                exception = VOExceptionObject(
                    message = result.failure.message,
                    type = "FAILURE",
                    code = result.failure.httpStatusCode,
                ),
            )
        }
    }

    public suspend fun getSvodPackageInfo(packageId: String, request: Request): ApiResponse {
        val timestamp = Clock.System.now().toEpochMilliseconds()
        val params = request.toParam()
        return when (val result = api.getPackagesInfo(packageId, params)) {
            is ResultAPI.Success -> VOGetPackagesInfoResponse(
                metadata = VOMetadata(
                    responseName = "getSvodPackageInfo",
                    serverTimeInMillis = timestamp,
                ),
                data = result.value.toDomain(),
            )

            is ResultAPI.Failure -> VOExceptionResponse(
                metadata = VOMetadata(
                    responseName = "getSvodPackageInfo",
                    serverTimeInMillis = timestamp,
                ),
                exception = VOExceptionObject(
                    message = result.failure.message,
                    type = "FAILURE",
                    code = result.failure.httpStatusCode,
                ),
            )
        }
    }

    /**
     * The positional VOMetadata arguments are the name, a null second argument where getAllEvents
     * passes its result count, and the time.
     */
    suspend fun getSvodPackageFilters(id: String, request: Request): ApiResponse {
        val metadata = VOMetadata("getVodFilters", null, Clock.System.now().toEpochMilliseconds())
        return when (val result = api.getSvodPackageFilters(id, request.toParam())) {
            is ResultAPI.Success -> {
                // An "All Categories" entry always comes first, followed by the fetched subcategories
                val subcategories = arrayListOf<MKSubcategories>()
                subcategories.add(MKSubcategories(id, "All Categories"))
                subcategories.addAll(result.value)
                VOGetVodFilters(
                    metadata,
                    arrayListOf(MKSubcategoriesResponse(subcategories).toDomain("Page"))
                )
            }
            is ResultAPI.Failure -> VOExceptionResponse(
                metadata,
                VOExceptionObject(
                    failureMessage = result.failure.message,
                    errorType = "FAILURE",
                    errorCode = result.failure.httpStatusCode
                )
            )
        }
    }

    suspend fun getAllEvents(request: Request): ApiResponse {
        val now = Clock.System.now().toEpochMilliseconds()
        return when (val result = api.getAllEvents(params = request.toParam())) {
            is ResultAPI.Success -> VOGetCatalogueListVideo(
                VOMetadata("GetAllEvents", result.value.size, now),
                result.value.map { it.toDomain() }
            )
            is ResultAPI.Failure -> VOExceptionResponse(
                VOMetadata("GetAllEvents", null, now),
                VOExceptionObject(
                    failureMessage = result.failure.message,
                    errorType = "FAILURE",
                    errorCode = result.failure.httpStatusCode,
                )
            )
        }
    }

    /**
     * Returns live playing info for an event; only the event id is sent, with no request
     * parameters.
     */
    suspend fun getEventPlaybackInfo(eventId: String): ApiResponse {
        val now = Clock.System.now().toEpochMilliseconds()
        return when (val result = api.getEventPlaybackInfo(eventId)) {
            is ResultAPI.Success -> VOGetLivePlayingInfoResponse(
                VOMetadata("GetEventPlayingInfo", null, now),
                result.value.toDomain()
            )
            is ResultAPI.Failure -> VOExceptionResponse(
                VOMetadata("GetEventPlaybackInfo", null, now),
                VOExceptionObject(
                    failureMessage = result.failure.message,
                    errorType = "FAILURE",
                    errorCode = result.failure.httpStatusCode
                )
            )
        }
    }

    /**
     * Builds attachment playing info from getPlayOptions, so it shares the play-options cache and
     * the WORKING wait. A null result becomes a fixed error with status 400 and message "error".
     */
    suspend fun getAttachmentPlayingInfo(eventId: String): ApiResponse {
        val now = Clock.System.now().toEpochMilliseconds()
        // Also records eventId as Controller.lastPlayOptionsEventId, which payOffer later uses.
        val playOptions = getPlayOptions(eventId)
        return if (playOptions != null) {
            VOGetVodPlayingInfo(
                VOMetadata("GetAttachmentPlayingInfo", null, now),
                playOptions.toAttachmentPlayingInfo()
            )
        } else {
            VOExceptionResponse(
                VOMetadata("GetAttachmentPlayingInfo", null, now),
                VOExceptionObject(
                    failureMessage = "error",
                    errorType = "FAILURE",
                    errorCode = "400",
                )
            )
        }
    }

    /**
     * Sends a purchase action. On success it evicts the cached play options of the last event
     * whose options were requested, so the next getPlayOptions for that event goes to the service.
     */
    suspend fun payOffer(payload: MKPurchaseAction): ApiResponse {
        val requestBody = payload
        val now = Clock.System.now().toEpochMilliseconds()

        return when (val result = api.payOffer(requestBody)) {
            is ResultAPI.Success -> {
                // Only that single key is deleted; Controller.playOptionsId is left as it was.
                CacheStorage.delete("play-options_${Controller.lastPlayOptionsEventId}")
                // The response message is the string form of the returned offerId.
                VOStringResponse(
                    metadata = VOMetadata("getVodFilters", null, now),
                    message = result.value.offerId.toString()
                )
            }
            is ResultAPI.Failure -> VOExceptionResponse(
                VOMetadata("getVodFilters", null, now),
                VOExceptionObject(
                    failureMessage = result.failure.message,
                    errorType = "FAILURE",
                    errorCode = result.failure.httpStatusCode
                )
            )
        }
    }

    /**
     * Fetches the package offer and its actions one after the other; the actions call is made only
     * when the offer succeeded. Either failure becomes the error response, with that call's
     * message and status.
     */
    suspend fun getPackageInfo(
        packageId: String,
        request: Request
    ): ApiResponse {
        val now = Clock.System.now().toEpochMilliseconds()
        return when (val packageOffer = api.getPackagesInfo(packageId, params = request.toParam())) {
            is ResultAPI.Success -> {
                // Actions are requested by package id alone, without request parameters.
                when (val actions = api.getPackagesActions(packageId)) {
                    is ResultAPI.Success -> {
                        VOServiceSubscriptionInfoResponse(
                            VOMetadata("getPackageInfo", null, now),
                            packageOffer.value.toPackageDomain(actions.value)
                        )
                    }
                    is ResultAPI.Failure -> VOExceptionResponse(
                        VOMetadata("getPackageInfo", null, now),
                        VOExceptionObject(
                            failureMessage = actions.failure.message,
                            errorType = "FAILURE",
                            errorCode = actions.failure.httpStatusCode
                        )
                    )
                }
            }
            is ResultAPI.Failure ->  VOExceptionResponse(
                VOMetadata("getPackageInfo", null, now),
                VOExceptionObject(
                    failureMessage = packageOffer.failure.message,
                    errorType = "FAILURE",
                    errorCode = packageOffer.failure.httpStatusCode
                )
            )
        }
    }

    /**
     * ORD variant of getPackageInfo. After the package info and actions, it asks the external ORD
     * host either for products, when not purchased, or for the active subscriptions, when
     * purchased; each request sends the stored tenant credentials and SSO token.
     */
    suspend fun getOrdPackageInfo(packageId: String, request: Request): ApiResponse {
        val meta = VOMetadata(
            message = "getPackageInfo",
            timestamp = Clock.System.now().toEpochMilliseconds()
        )
        val param = request.toParam()

        val packagesInfo = api.getPackagesInfo(packId = packageId, params = param)
        // A failure returns at once, before any credentials are read or actions requested.
        if (packagesInfo is ResultAPI.Failure) return VOExceptionResponse(meta, VOExceptionObject(errorType = "FAILURE", errorMessage = packagesInfo.failure.message, httpStatusCode = packagesInfo.failure.httpStatusCode))

        val tenantId = storageManager.getTenantId().orEmpty()
        val externalHost = storageManager.getExternalHost().orEmpty()
        val apiUsername = storageManager.getApiUser().orEmpty()
        val apiPassword = storageManager.getApiPassword().orEmpty()
        val ssoAccessToken = storageManager.getSSOAccessToken().orEmpty()

        // The actions decide the branch below; a failure here also returns at once.
        val packagesActions = api.getPackagesActions(packageId)
        if (packagesActions is ResultAPI.Failure) return VOExceptionResponse(meta, VOExceptionObject(errorType = "FAILURE", errorMessage = packagesActions.failure.message, httpStatusCode = packagesActions.failure.httpStatusCode))

        // Both results are Success at this point, because each Failure returned above; the
        // explicit casts restate that. An isPurchased of null or false selects the products
        // branch.
        return VOServiceSubscriptionInfoResponse(
            meta = meta,
            data = (packagesInfo as ResultAPI.Success).value.let { packageInfo ->
                // Not purchased: offer the available products; purchased: list the active subscriptions
                if ((packagesActions as ResultAPI.Success).value.isPurchased != true) {
                    val productRequest = GetProductsRequestMessage(tenantId, apiUsername, apiPassword, "001")
                    val requestMessage = GetProductsPayload(productRequest)

                    val products =
                        api.getORDProducts(externalHost, requestMessage, ssoAccessToken)
                    // A failed products call, or one with no products, leaves the pricing empty
                    // instead of failing the whole response.
                    val mappedPricing = if (products is ResultAPI.Success) products.value.getProductsResponseMessage?.productsResponseMessage ?: emptyList() else emptyList()
                    packageInfo.toOrdPackageDomain(packagesActions.value, mappedPricing)
                } else {
                    val subsRequest = GetActiveSubscriptionsPayload(GetActiveSubscriptionsRequestMessage(tenantId, apiUsername, apiPassword))
                    val subscriptions = api.getORDSubscriptions(externalHost, subsRequest, ssoAccessToken)
                    val mappedSubscriptions = if (subscriptions is ResultAPI.Success) subscriptions.value.getActiveSubscriptionsResponseMessage?.accountServiceMessage?.map { it.toDomain() } ?: emptyList() else emptyList()
                    packageInfo.toOrdPurchasedPackageDomain(packagesActions.value, mappedSubscriptions)
                }
            }
        )
    }

    suspend fun getPackageItems(packageId: String, request: Request): ApiResponse {
        val meta = VOMetadata(
            message = "GetUnifiedList",
            timestamp = Clock.System.now().toEpochMilliseconds()
        )
        val param = request.toParam()
        val packageInfo = api.getPackageItems( packId = packageId, params = param)
        return when (packageInfo) {
            is ResultAPI.Failure -> {
                VOExceptionResponse(
                    meta = meta,
                    data = VOExceptionObject(
                        errorType = "FAILURE",
                        errorMessage = packageInfo.failure.message,
                        httpStatusCode = packageInfo.failure.httpStatusCode
                    )
                )
            }

            is ResultAPI.Success -> {
                VOGetPackageItemsResponse(
                    meta = meta,
                    data = packageInfo.value.map { it.toDomain() }
                )
            }
        }
    }

    /**
     * Asks the ORD host to remove the subscription for packageId, using the stored credentials and
     * SSO token. Missing stored values are sent as empty strings.
     */
    suspend fun cancelORDSubscription(packageId: String): ApiResponse {
        val meta = VOMetadata(
            message = "CancelSubscription",
            timestamp = Clock.System.now().toEpochMilliseconds()
        )
        val externalHost = storageManager.getExternalHost().orEmpty()
        val apiUsername = storageManager.getApiUser().orEmpty()
        val apiPassword = storageManager.getApiPassword().orEmpty()
        val tenantId = storageManager.getTenantId().orEmpty()
        val ssoAccessToken = storageManager.getSSOAccessToken().orEmpty()
       val cancelRequest =  ORDCancelSubsPayload(ORDRemoveSubscriptionRequestMessage(tenantId, apiUsername, apiPassword, packageId, "PRODUCT"))
        val result = api.cancelORDSubscription(externalHost, cancelRequest, ssoAccessToken)
        return when (result) {
            is ResultAPI.Failure -> {
                VOExceptionResponse(
                    meta = meta,
                    data = VOExceptionObject(
                        errorType = "FAILURE",
                        errorMessage = result.failure.message,
                        httpStatusCode = result.failure.httpStatusCode
                    )
                )
            }

            is ResultAPI.Success -> {
                // The status is SUCCESS only when the response message equals SUCCESS exactly. Any
                // other text, or a missing message, gives FAILURE inside a normal response rather
                // than a VOExceptionResponse.
                val responseMessage = result.value.removeSubscriptionResponseMessage
                VOResponse(
                    meta = meta,
                    data = ResultResponse(status = if (responseMessage?.message == "SUCCESS") "SUCCESS" else "FAILURE")
                )
            }
        }
    }

    // Loads products, active subscriptions and the user's packages in parallel,
    // then resolves a service plan for every package id.
    suspend fun getOrdActiveSubscriptions(): ApiResponse = coroutineScope {
        // Wraps an MKApiException into the error response; used by the three failure branches
        // below.
        fun createErrorResponse(
            metadata: VOMetadata,
            e: MKApiException
        ): VOExceptionResponse {
            return VOExceptionResponse(
                metadata, VOExceptionObject(
                    message = e.message,
                    description = "FAILURE",
                    httpStatus = e.httpStatusCode,
                )
            )
        }

        val metadata = VOMetadata(
            name = "getActiveSubscriptions",
            timestamp = Clock.System.now().toEpochMilliseconds(),
        )
        // Missing stored values become empty strings, and the same credentials feed both ORD
        // payloads.
        val tenantId = storageManager.getTenantId() ?: ""
        val host = storageManager.getExternalHost() ?: ""
        val user = storageManager.getApiUser() ?: ""
        val password = storageManager.getApiPassword() ?: ""
        val ssoAccessToken = storageManager.getSSOAccessToken() ?: ""
        val activeParams = GetActiveSubscriptionsPayload(
            getActiveSubscriptionsRequestMessage = GetActiveSubscriptionsRequestMessage(tenantId, user, password)
        )
        val payload = GetProductsPayload(
            getProductsRequestMessage = GetProductsRequestMessage(
                tenantId,
                user,
                password,
                "001",
            )
        )

        // The user's packages are queried with the store and rights groups from Controller; the
        // last two fields are left null.
        val getPackagesQuery = GetPackagesRequest(
            store = Controller.store,
            rightsGroupIDS = Controller.bootstrap.rightsGroupIDS,
            null,
            null
        )

        // The three requests start concurrently inside coroutineScope, so the total time is
        // roughly that of the slowest. If one throws, the scope cancels the others and the
        // exception leaves this method.
        val productsDef = async { GetProductsDeferred(this@CatalogDataSource, host, payload, ssoAccessToken)() }
        val subsDef = async { GetActiveSubscriptionsDeferred(this@CatalogDataSource, host, activeParams, ssoAccessToken)() }
        val packagesDef = async { GetUserSvodPackagesDeferred(this@CatalogDataSource, getPackagesQuery)() }

        // Awaited in a fixed order. By the time the results are inspected all three have finished,
        // so the early returns below leave no child running.
        val productsResult = productsDef.await()
        val subsResult = subsDef.await()
        val packagesResult = packagesDef.await()

        // Failures are checked products first, then subscriptions, then packages, so when several
        // fail the first in that order decides the error. A null products value becomes an empty
        // list.
        val products = when (productsResult) {
            is ResultAPI.Success -> productsResult.value?.getProductsResponseMessage?.productsResponseMessage ?: emptyList()
            is ResultAPI.Failure -> return@coroutineScope createErrorResponse(metadata, productsResult.failure)
        }

        val subs = when (subsResult) {
            is ResultAPI.Success -> subsResult.value.getActiveSubscriptionsResponseMessage?.accountServiceMessage?.map { it.toDomain() } ?: emptyList()
            is ResultAPI.Failure -> return@coroutineScope createErrorResponse(metadata, subsResult.failure)
        }

        // Only package ids are kept; packages without an id are dropped.
        val packages = when (packagesResult) {
            is ResultAPI.Success -> packagesResult.value.items.orEmpty().mapNotNull { it.id }
            is ResultAPI.Failure -> return@coroutineScope createErrorResponse(metadata, packagesResult.failure)
        }

        // One concurrent task per package id resolves its plan from the loaded subscriptions and
        // products. runCatching turns any exception into null, so one bad package does not fail
        // the list; awaitAll keeps package order and the nulls are removed. Example: ids [a, b, c]
        // where b throws give plans for a and c.
        val plans = packages.map { packageId ->
            async {
                runCatching {
                    // Packages whose offers match no active subscription and no loaded product give
                    // null and are left out.
                    OriginalIdDeferred(this@CatalogDataSource, packageId, subs, products)()
                }.getOrNull()
            }
        }.awaitAll().filterNotNull().toList()

        // Only resolved plans are returned; the response does not report how many packages were
        // skipped.
        VOGetServiceList(metadata, plans)
    }

    /**
     * Not suspending: after a purchase it drops the cached play options for id and the live
     * channel cache, so both are fetched again, then always answers true.
     */
    fun bssPurchasedFlow(
        id: String
    ): ApiResponse {
        CacheStorage.delete("play-options_$id")
        liveDataSource.clearChannelsCache()
        return VOBooleanResponse(
            metadata = VOMetadata(
                name = "bssPurchasedFlow",
                timestamp = Clock.System.now().toEpochMilliseconds(),
            ),
            value = true
        )


    }

        }
