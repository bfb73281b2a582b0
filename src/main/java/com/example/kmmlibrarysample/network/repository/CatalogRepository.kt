/*
 * Turns screen requests (hub types, rail URIs, navigation targets and ids) into calls on five data
 * sources, and returns every result as a JSON string built with kotlinx.serialization. Most calls
 * read shared values from Controller, such as the bootstrap rights group ids, the store and the
 * hub map. Others read the selected profile, device type or login type from LocalStorageManager,
 * so these must be populated before any call. getEventsFromUri is the central dispatcher: it
 * splits a URI into path and query parameters, maps the path to a RailType and picks a data source
 * per type. getCatalogueEvents delegates to it directly, and getGaleryContent falls back to it.
 * Several branches fetch a list and then narrow it in memory before encoding.
 */
package com.example.kmmlibrarysample.network.repository

import com.example.kmmlibrarysample.entity.HubType
import com.example.kmmlibrarysample.entity.LoginType
import com.example.kmmlibrarysample.entity.RailType
import com.example.kmmlibrarysample.entity.domain.common.VOChannel
import com.example.kmmlibrarysample.entity.domain.response.ApiResponse
import com.example.kmmlibrarysample.entity.domain.response.VOChannelList
import com.example.kmmlibrarysample.entity.domain.response.VOGetCatchupLibraryResponse
import com.example.kmmlibrarysample.entity.dto.common.MKHub
import com.example.kmmlibrarysample.entity.dto.common.MKPurchaseAction
import com.example.kmmlibrarysample.extension.fromCombinedId
import com.example.kmmlibrarysample.extension.fromDeviceURITarget
import com.example.kmmlibrarysample.extension.parseUri
import com.example.kmmlibrarysample.helper.Controller
import com.example.kmmlibrarysample.helper.Controller.appsHub
import com.example.kmmlibrarysample.helper.Controller.bootstrap
import com.example.kmmlibrarysample.helper.Controller.defaultFilters
import com.example.kmmlibrarysample.helper.Controller.hubMap
import com.example.kmmlibrarysample.helper.Controller.isFireTv
import com.example.kmmlibrarysample.helper.Controller.remindersEnabled
import com.example.kmmlibrarysample.helper.Controller.store
import com.example.kmmlibrarysample.helper.DateSlotConverter
import com.example.kmmlibrarysample.network.datasource.CatalogDataSource
import com.example.kmmlibrarysample.network.datasource.FavoriteDataSource
import com.example.kmmlibrarysample.network.datasource.LibraryApiDataSource
import com.example.kmmlibrarysample.network.datasource.LiveDataSource
import com.example.kmmlibrarysample.network.datasource.RemindersDataSource
import com.example.kmmlibrarysample.network.request.BecauseYouWatchedRequest
import com.example.kmmlibrarysample.network.request.ContinueWatchingRequest
import com.example.kmmlibrarysample.network.request.GetAllEventsRequest
import com.example.kmmlibrarysample.network.request.GetAllHubsRequest
import com.example.kmmlibrarysample.network.request.GetCatchupLibraryRequest
import com.example.kmmlibrarysample.network.request.GetCategoryLayoutPageRequest
import com.example.kmmlibrarysample.network.request.GetContentFiltersRequest
import com.example.kmmlibrarysample.network.request.GetFavoritesRequest
import com.example.kmmlibrarysample.network.request.GetLibraryItemsRequest
import com.example.kmmlibrarysample.network.request.GetPackagesRequest
import com.example.kmmlibrarysample.network.request.GetPayPerViewEventsRequest
import com.example.kmmlibrarysample.network.request.GetPivotFiltersRequest
import com.example.kmmlibrarysample.network.request.GetPlaybackInfoRequest
import com.example.kmmlibrarysample.network.request.GetRailEventsRequest
import com.example.kmmlibrarysample.network.request.GetRemindersRequest
import com.example.kmmlibrarysample.network.request.GetSeriesDetailRequest
import com.example.kmmlibrarysample.network.request.GetSimilarItemsRequest
import com.example.kmmlibrarysample.network.request.GetSubscriptionItemsRequest
import com.example.kmmlibrarysample.network.request.GetSvodPackageRequest
import com.example.kmmlibrarysample.network.request.GetTrendingChannelsRequest
import com.example.kmmlibrarysample.network.request.LibraryRequest
import com.example.kmmlibrarysample.network.request.YouMightLikeRequest
import com.example.kmmlibrarysample.network.request.common.Parameter
import com.example.kmmlibrarysample.storage.LocalStorageManager
import kotlinx.datetime.Clock
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Each repository instance creates its own data sources and storage manager; none of these fields
 * is reassigned, and methods differ only in which source they call and how they shape the request.
 */
class CatalogRepository {

    private val datasource = CatalogDataSource()
    private val libraryDatasource = LibraryApiDataSource()
    private val liveDatasource = LiveDataSource()
    private val favoriteDatasource = FavoriteDataSource()
    private val remindersDatasource = RemindersDataSource()

    /**
     * Supplies the selected profile id, the user device type and the login type, which are read
     * inside each method call rather than cached in this class.
     */
    private val localStorage = LocalStorageManager()

    //Fetch the whole catalogue.
    suspend fun getMainCatalogue(uri: String): String {
        // The uri is passed through untouched together with the rights group ids and store, and
        // the data source's result is encoded without any filtering.
        val response =
            datasource.getMainCatalogue(
                uri,
                GetAllHubsRequest(bootstrap.rightsGroupIDS, store)
            )
        return Json.encodeToString(response)
    }

    //Fetch the whole hub. HUB(Home, LiveTV or VOD)
    suspend fun getHub(type: HubType): String {
        // The hub list may be null, since getHubItem accepts a nullable list and then yields no
        // hub.
        val response = datasource.getAllHubs(
            GetAllHubsRequest(
                rightGroupId = bootstrap.rightsGroupIDS,
                store = store
            )
        )
        // getHubItem resolves HOME and LIVETV by name through hubMap with positional fallbacks,
        // and delegates VOD to the data source.
        val mainHub = getHubItem(response, type)
        // list stays null when no hub matched or the hub has no feeds, in which case the encoded
        // result is the JSON null literal.
        val list = mainHub?.feeds?.map { it.toDomain() }?.toMutableList()
        if (list != null) {
            //The first carousel is moved to the top.
            val index = list.indexOfFirst { it.type == "CAROUSEL" }
            // Only a carousel found after position 0 is moved; for feeds [A, B(CAROUSEL), C] index
            // is 1 and the result is [B, A, C]. Index 0 is already first, and -1 means no
            // carousel, so both leave the order unchanged.
            if (index > 0 && list.indices.contains(index)) {
                val item = list[index]
                list.removeAt(index)
                list.add(0, item)
            }
        }
        return Json.encodeToString(list)
    }

    //Hubs other than the default ones; application hubs only when this device type is listed.
    suspend fun getDynamicHub(): String {
        // Every name in every hubMap entry counts as a default hub; the built-in name list is used
        // only when the map yields no names at all.
        val defaultHubNames =
            hubMap.values.flatten().ifEmpty {
                listOf("Home", "LiveTV", "On Demand", "Recordings", "{profile_name}", "Live TV")
            }
        // Each appsHub entry is converted to a device target string, which is compared below
        // against the current device type.
        val list = appsHub.map { fromDeviceURITarget(it) }
        return Json.encodeToString(datasource.getAllHubs(GetAllHubsRequest(
            rightGroupId = bootstrap.rightsGroupIDS,
            store = store
        ))?.filter {
            // A hub is dropped if its name is a default hub name or if isVodHub is true; a null
            // isVodHub is treated as not VOD.
            !defaultHubNames.contains(it.name) && it.isVodHub != true
        }?.let {
            // The device key is Controller.deviceType, with a fixed suffix appended when isFireTv
            // is set. Application hubs survive only when that exact key is in the converted
            // appsHub list, so an empty appsHub always removes them. Hubs with a null
            // isApplicationHub are kept either way.
            if (list.isEmpty() || !list.contains((Controller.deviceType + if (isFireTv) "FireTv" else ""))) {
                it.filter { it1 -> it1.isApplicationHub != true }
            } else {
                it
            }
        }?.map { it.toDomain() })
    }

    /**
     * The uri is read as path?query. The path selects the RailType, and each query pair becomes a
     * Parameter sent with most requests. Rail types without a branch return the literal "{}".
     */
    suspend fun getEventsFromUri(
        uri: String,
        genre: String?,
        showType: String?,
        qualityLevel: String?,
        price: String?,
        languageFilter: String?,
        orderBy: String?,
        skip: Int?,
        top: Int?,
        needsDeeplink: Boolean
    ): String {
        val split = uri.split("?")
        val parameters = arrayListOf<Parameter>()
        if (1 < split.size) {
            // Each pair must contain "=", and the value is only the text between the first and
            // second "="; "?$top=10&Genre=Drama" gives Parameter("$top", "10") and
            // Parameter("Genre", "Drama").
            split[1].split("&").forEach {
                val s = it.split("=")
                parameters.add(Parameter(s[0], s[1]))
            }
        }
        //Parse the uri.
        val filter = split[0].parseUri()
        return when (filter) {
            // The rail id is the enum name in lower case, for example TVShows becomes "tvshows",
            // and these are the only branches that forward the content filter arguments.
            RailType.Movies, RailType.TVShows, RailType.MoviesAndTVShows -> {
                val response = datasource.getCatalogueEvents(
                    GetRailEventsRequest(
                        railId = filter.name.lowercase(),
                        rightsGroupIds = bootstrap.rightsGroupIDS,
                        storeId = store,
                        genre = genre,
                        showType = showType,
                        qualityLevel = qualityLevel,
                        price = price,
                        languageFilter = languageFilter,
                        orderBy = orderBy,
                        skip = skip,
                        top = top,
                        params = parameters,
                        needsDeeplink = needsDeeplink
                    )
                )
                Json.encodeToString(response)
            }

            RailType.CustomRail -> {
                val path = split[0].split("/").lastOrNull() ?: ""
                val response = datasource.getCatalogueEvents(
                    GetRailEventsRequest(
                        railId = path,
                        rightsGroupIds = bootstrap.rightsGroupIDS,
                        storeId = store,
                        genre = null,
                        showType = null,
                        qualityLevel = null,
                        price = null,
                        languageFilter = null,
                        orderBy = null,
                        skip = skip,
                        top = top,
                        params = parameters,
                        needsDeeplink = needsDeeplink
                    )
                )
                Json.encodeToString(response)
            }

            RailType.ContinueWatching -> {
                // Continue watching is per profile, so it uses the selected profile id with a
                // fixed "Title" argument and the query parameters.
                val response = datasource.getContinueWatchingEvents(
                    profileId = localStorage.selectedProfileId,
                    ContinueWatchingRequest(store, "Title", null, skip, top, parameters)
                )
                Json.encodeToString(response)
            }

            RailType.PPV -> {
                val response = datasource.getPayPerViewEvens(
                    GetPayPerViewEventsRequest(
                        store = store,
                        rightsGroupIDS = bootstrap.rightsGroupIDS,
                        parameters = parameters
                    )
                )
                Json.encodeToString(response)
            }

            RailType.ChannelFavorites -> {
                // Paging defaults to skip 0 and top 90 when not given, and the query parameters
                // are not forwarded for channel favorites.
                val response = favoriteDatasource.getFavorites(
                    body = GetFavoritesRequest(
                        orderBy = "FavoriteChannel",
                        store = store,
                        skip = skip ?: 0,
                        top = top ?: 90
                    ),
                    id = localStorage.selectedProfileId
                )
                Json.encodeToString(response)
            }

            RailType.VODFavorites -> {
                // VOD favorites come from the library data source for the selected profile rather
                // than from the favorites source.
                val response = libraryDatasource.getVOD(
                    profileId = localStorage.selectedProfileId,
                    body = LibraryRequest("Title", null, skip, top, parameters)
                )
                Json.encodeToString(response)
            }

            RailType.BecauseYouWatched -> {
                val response = datasource.getBecauseYouWatchedEvents(
                    profileId = localStorage.selectedProfileId,
                    request = BecauseYouWatchedRequest(store, "Title", null, skip, top, parameters)
                )
                Json.encodeToString(response)
            }

            RailType.YouMightLike -> {
                val response = datasource.getYouMightLikeEvents(
                    profileId = localStorage.selectedProfileId,
                    request = YouMightLikeRequest(store, "Title", null, skip, top, parameters)
                )
                Json.encodeToString(response)
            }

            RailType.TVChannels -> {
                val split2 = split[0].split("://")[1].split("/").drop(1)

                // Everything from "filters" to the end of the full uri, including later query
                // text, becomes the filter with "filters=" removed; without it a fixed default is
                // used. defaultFilters is appended with no separator.
                val filter =
                    if (uri.contains("filters")) uri.substring(uri.indexOf("filters"))
                        .replace("filters=", "")
                    else "ghost|false"

                val response =
                    liveDatasource.getChannels("$filter$defaultFilters")

                //Playable channels are narrowed to those whose current program matches the genre or content type.
                if (2 < split2.size && split2[1] == "playableChannels" && split2[2] != "" && response is VOChannelList) {
                    // Now in epoch milliseconds serves both as the slot range and as the instant a
                    // program must span to count as currently airing.
                    val today = Clock.System.now().toEpochMilliseconds()

                    val slots =
                        DateSlotConverter().convert(
                            today.toString(),
                            today.toString()
                        )
                    // With no date slot, epgs stays null, no channel finds a program and the
                    // filtered list ends up empty.
                    val epgs = if (slots.isEmpty()) {
                        null
                    } else {
                        // All channel ids, reduced by fromCombinedId, go into one EPG request
                        // joined by ";" for only the first slot.
                        val splitQuery =
                            response.response.map { it.id.fromCombinedId() }.joinToString(";")
                        liveDatasource.getEpg(
                            splitQuery,
                            listOf(slots.first()),
                            today.toString(),
                            today.toString()
                        ).response
                    }
                    val channels = arrayListOf<VOChannel>()
                    // This local top shadows the parameter and comes from a "$top=" query pair;
                    // "?$top=5" caps the result at 5 channels. No "$top=" text means no cap. If
                    // the text appears but no pair starts with it, the cap is 1000.
                    var top = if (1 < split.size && split[1].contains("\$top=")) {
                        split[1].split("&").firstOrNull {
                            it.startsWith("\$top=")
                        }?.substringAfter("\$top=")?.toInt() ?: 1000
                    } else null

                    response.response.forEach {
                        // Once the cap is reached, later channels are skipped, but the loop still
                        // visits them.
                        if (top == null || channels.size < top) {
                            // A current program started strictly before now and ends after now. A
                            // missing end counts as 0, so that program never qualifies, and a
                            // missing start is excluded as well.
                            val program = epgs?.firstOrNull { p ->
                                p.channelId == it.id.fromCombinedId()
                            }?.programs?.firstOrNull { p ->
                                p.startDate?.let { start -> start < today } == true && (p.endDate ?: 0L) > today
                            }
                            // A channel matches when any genre name of its current program equals
                            // the term exactly, or when the program's contentType contains the
                            // term.
                            val filtered =
                                if (program?.genres?.map { p -> p.name }
                                        ?.contains(split2[2]) == true ||
                                    program?.contentType?.contains(split2[2]) == true
                                ) {
                                    true
                                } else false
                            if (filtered) channels.add(it)
                        }
                    }
                    // The fetched response is mutated in place and then encoded through the
                    // ApiResponse serializer rather than its concrete type.
                    response.response = channels.toList()
                    Json.encodeToString<ApiResponse>(response)
                } else
                    Json.encodeToString<ApiResponse>(response)
            }

            RailType.CatchupItems -> {
                // Catchup items use the current instant as an ISO string and an empty string as
                // the feature argument, with orderBy and paging passed through.
                val response = datasource.getCatchupEvents(
                    GetCatchupLibraryRequest(
                        bootstrap.rightsGroupIDS,
                        store,
                        Clock.System.now().toString(),
                        "",
                        orderBy,
                        skip,
                        top,
                        parameters
                    )
                )
                Json.encodeToString<ApiResponse>(response)
            }

            RailType.CatchupCustomizedContent -> {
                // All pivots from all filter groups are flattened into one list; a null filter
                // response ends the whole call with "{}".
                val rails = datasource.getAllFilters(
                    GetPivotFiltersRequest(
                        rightsGroupIDS = bootstrap.rightsGroupIDS,
                        skip = skip,
                        top = top,
                        parameters = parameters
                    )
                )?.flatMap { it.pivots ?: listOf() } ?: return "{}"

                // The pivot whose name equals the last path segment supplies the feature id; with
                // no match, the feature id is sent as null.
                val filter = rails.find {
                    it.name == split[0].split("/").lastOrNull()
                }?.id

                val response = datasource.getCatchupEvents(
                    GetCatchupLibraryRequest(
                        bootstrap.rightsGroupIDS,
                        store,
                        Clock.System.now().toString(),
                        featureId = filter,
                        orderBy,
                        skip,
                        top,
                        parameters
                    )
                )
                Json.encodeToString<ApiResponse>(response)
            }

            RailType.RecentlyAired -> {
                // Only the first date slot for now is requested, and it may be null; paging
                // defaults to skip 0 and top 50.
                val today = Clock.System.now().toEpochMilliseconds()
                val date =
                    DateSlotConverter().convert(today.toString(), today.toString()).firstOrNull()
                val response = liveDatasource.getCatchupEvents(
                    slot = date,
                    skip = skip ?: 0,
                    top = top ?: 50
                )
                if (uri.contains("live/feeds/catchup/") && response is VOGetCatchupLibraryResponse) {
                    val path = split[0].split("://")[1].split("/").lastOrNull() ?: ""
                    response.response = response.response.filter {
                        it.genres?.map { g -> g.name }?.contains(path) == true
                    }
                }
                Json.encodeToString<ApiResponse>(response)
            }

            RailType.Events -> {
                val response = datasource.getAllEvents(
                    GetAllEventsRequest(bootstrap.rightsGroupIDS, store)
                )
                Json.encodeToString(response)
            }

            RailType.Packages -> {
                val response = datasource.getUserTvodPackages(
                    GetPackagesRequest(
                        store = store,
                        rightsGroupIDS = bootstrap.rightsGroupIDS,
                        skip = skip,
                        top = top,
                        parameters = parameters
                    )
                )
                Json.encodeToString(response)
            }

            RailType.UpcomingChannelEvent -> {
                // The upcoming event uses the first date slot for now, which is null when the
                // converter returns none.
                val today = Clock.System.now().toEpochMilliseconds()

                val date =
                    DateSlotConverter().convert(today.toString(), today.toString()).firstOrNull()

                val response = liveDatasource.getUpcomingChannelEvent(date)
                Json.encodeToString(response)
            }

            RailType.Purchases -> {
                // Purchases read the fixed "Library" id with a fixed ordering, and languageFilter
                // is sent as the language; the query parameters are not sent.
                val response = datasource.fetchLibrariesItems(
                    id = "Library",
                    GetLibraryItemsRequest(
                        orderBy = "Title,PayPerView",
                        skip = skip,
                        top = top,
                        language = languageFilter,
                    )
                )
                Json.encodeToString(response)
            }

            RailType.SVODPackages -> {
                val response = datasource.getUserSvodPackages(
                    GetPackagesRequest(
                        store = store,
                        rightsGroupIDS = bootstrap.rightsGroupIDS,
                        skip = skip,
                        top = top,
                        parameters = parameters
                    )
                )
                Json.encodeToString(response)
            }

            RailType.CustomRailSVod -> {
                // The package id is the last path segment of the uri, with an empty string when
                // there is none.
                val response = datasource.getSvodPackage(
                    packageId = split[0].split("/").lastOrNull() ?: "",
                    request = GetSvodPackageRequest(
                        skip = skip,
                        top = top,
                        parameters = parameters
                    )
                )
                Json.encodeToString(response)
            }

            RailType.Trending -> {
                // The channel map id from bootstrap is converted to a string for the request.
                val response = liveDatasource.getTrendingChannels(
                    GetTrendingChannelsRequest(
                        store = store,
                        channelMapId = bootstrap.channelMapID.toString(),
                        parameters = parameters
                    )
                )
                Json.encodeToString(response)
            }

            RailType.Reminders -> {
                // With reminders disabled, "{}" is returned before any request is made.
                if (!remindersEnabled) return "{}"
                val response = remindersDatasource.getReminders(GetRemindersRequest(
                    storeId = store,
                    orderBy = "Title",
                    top = top,
                    skip = skip,
                    parameters = parameters
                ))
                Json.encodeToString(response)
            }

            else -> "{}"
        }
    }

    suspend fun getCatalogueEvents(
        id: String,
        genre: String?,
        showType: String?,
        qualityLevel: String?,
        price: String?,
        languageFilter: String?,
        orderBy: String?,
        skip: Int?,
        top: Int?,
        needsDeeplink: Boolean
    ): String {
        // The id is treated as a full rail uri, so all parsing and dispatch rules of
        // getEventsFromUri apply to it.
        return getEventsFromUri(
            id,
            genre,
            showType,
            qualityLevel,
            price,
            languageFilter,
            orderBy,
            skip,
            top,
            needsDeeplink
        )
    }

    suspend fun getVodPlaybackInfo(id: String, isCatchup: Boolean): String {
        // The stored device type is lower-cased, a null stays null, and the request always asks
        // for a playlist.
        return Json.encodeToString(datasource.getVodPlaybackInfo(
            id = id,
            deviceType = localStorage.userDeviceType?.lowercase(),
            request = GetPlaybackInfoRequest(
                isCatchUp = isCatchup,
                isPlaylist = true
            )
        ))
    }

    suspend fun getEventDetailInfo(
        eventId: String,
        channelId: String,
        startDate: Long?,
        isFromSearch: Boolean?
    ): String {
        val response = datasource.fetchEventDetailInfo(
            eventId,
            channelId,
            startDate,
            isFromSearch
        )
        return Json.encodeToString(response)
    }

    suspend fun getSeriesDetailInfo(seriesId: String): String {
        return Json.encodeToString(datasource.fetchSeriesDetailInfo(
            seriesId = seriesId,
            request = GetSeriesDetailRequest(bootstrap.rightsGroupIDS)
        ))
    }

    suspend fun getSeasonsInfo(
        seriesId: String,
        recordingId: String?,
        filters: String?
    ): String {
        return Json.encodeToString(datasource.fetchSeasonsInfo(
            seriesId = seriesId,
            recordingId = recordingId,
            filters = filters,
            request = GetSeriesDetailRequest(bootstrap.rightsGroupIDS)
        ))
    }

    suspend fun getEpisodesFromSeason(seasonId: String): String {
        return Json.encodeToString(datasource.fetchEpisodesFromSeason(seasonId))
    }

    /**
     * HOME and LIVETV take the first hub whose name appears in hubMap under the enum name,
     * treating a null hub name as "". Otherwise they fall back to the hub at index 0 or 1, which
     * is null when the list is shorter. VOD matching is left to the data source with the whole
     * hubMap.
     */
    private fun getHubItem(response: List<MKHub>?, type: HubType): MKHub? {
        return when (type) {
            HubType.HOME -> response?.firstOrNull { hub ->
                (hubMap[HubType.HOME.name] ?: listOf()).contains(hub.name ?: "")
            } ?: response?.getOrNull(0)
            HubType.LIVETV -> response?.firstOrNull { hub ->
                (hubMap[HubType.LIVETV.name] ?: listOf()).contains(hub.name ?: "")
            } ?: response?.getOrNull(1)
            HubType.VOD -> datasource.getVodHub(response, hubMap)
        }
    }

    /**
     * Only the keys of the query are kept: "browsemovies?Genre=Drama&Price=Free" gives path
     * "browsemovies" and parameters [Genre, Price]. Each pair must contain "=".
     */
    suspend fun getVodFilters(navTarget: String, skip: Int?, top: Int?, id: String?): String {
        val split = navTarget.split("?")
        var mPath = navTarget
        var query = ""
        val parameters = mutableListOf<String>()
        if (split.size != 1) {
            query = navTarget.substring(split[0].length + 1)
            mPath = split[0]
            query.split("&").forEach { parameters.add(it.substring(0, it.indexOf("="))) }
        }
        // This match is case-sensitive, unlike route below, so "BrowseMovies" gets a null
        // responseType yet still reaches the library branch.
        val responseType = when (mPath) {
            "browsemovies" -> "movie"
            "browsetv" -> "tvshow"
            "browsemoviesandtv" -> "movieandtvshow"
            else -> null
        }
        // One request body is shared by the promotion, network, SVOD package and library branches;
        // the other branches ignore it.
        val body = GetPivotFiltersRequest(
            responseType,
            rightsGroupIDS = bootstrap.rightsGroupIDS,
            skip = skip,
            top = top
        )
        // Unknown routes, like the two DVR routes, yield the empty filter response instead of an
        // error.
        val route = mPath.lowercase()
        return Json.encodeToString(
            when (route) {
                "libraries" -> datasource.getLibrariesRouteFilters()
                "browsedvrtvshows", "browsedvrmovies" -> datasource.getEmptyFilters()
                "browsesubscriptions" -> datasource.getSubscriptionFilters()
                "browsepromotions" ->
                    datasource.getPromotionFilters(id ?: "", body)

                "browsenetworkitems" ->
                    datasource.getNetworkFilters(id ?: "", body)

                "browsesvodpackage" -> datasource.getSvodPackageFilters(id ?: "", body)
                "restarttv" -> datasource.getLibrariesFilters(
                    "catchup", body,
                    parameters
                )

                "browsetv", "browsemovies", "browsemoviesandtv" -> datasource.getLibrariesFilters(
                    "complete",
                    body,
                    parameters
                )

                else -> datasource.getEmptyFilters()
            }
        )
    }

    suspend fun getLiveEventDetailInfo(
        eventId: String,
        channelId: String,
        startDate: Long
    ): String {
        return Json.encodeToString(datasource.fetchLiveEventDetailInfo(
            eventId, channelId, startDate
        ))
    }

    suspend fun getEventCastInfo(eventId: String): String {
        return Json.encodeToString(datasource.fetchEventCastInfo(eventId))
    }

    suspend fun getEventSimilarItems(
        eventId: String,
        skip: Int?,
        top: Int?,
        isSeries: Boolean
    ): String {
        return Json.encodeToString(datasource.fetchEventSimilarItems(
            eventId = eventId,
            isSeries = isSeries,
            request = GetSimilarItemsRequest(
                rightsGroupIDS = bootstrap.rightsGroupIDS,
                storeId = store,
                skip = skip,
                top = top
            )
        ))
    }

    suspend fun getPersonItems(personId: String, skip: Int?, top: Int?): String {
        return Json.encodeToString(datasource.fetchPersonItems(
            eventId = personId,
            request = GetSimilarItemsRequest(
                rightsGroupIDS = bootstrap.rightsGroupIDS,
                storeId = store,
                skip = skip,
                top = top
            )
        ))
    }

    suspend fun getWaysToWatch(id: String): String {
        return Json.encodeToString(datasource.fetchWaysToWatch(id))
    }

    suspend fun getGaleryContent(
        id: String,
        uri: String,
        navTarget: String,
        filterInput: List<String>,
        skip: Int?,
        top: Int?,
        lang: String?,
        parentId: String?
    ): String {
        // Filter entries have the form "Key|Value" and are stored whole under Key. Query pairs are
        // rewritten to that form afterwards, so they replace entries with the same key.
        // filterInput ["Genre|Drama"] with "browsemovies?Price=Free" gives {Genre: "Genre|Drama",
        // Price: "Price|Free"}.
        val split = navTarget.split("?")
        var route = split[0]
        val map = mutableMapOf<String, String>()
        filterInput.forEach {
            map[it.substringBefore("|")] = it
        }
        if (split.size != 1) {
            val query = navTarget.substring(split[0].length + 1)
            query.split("&").forEach {
                val index = it.indexOf("=")
                val key = it.substring(0, index)
                val value = it.substring(index + 1)
                map[key] = "$key|$value"
            }
        }
        // Any "Page" entry, from the filters or the query, forces the SVOD package route whatever
        // the path said.
        if (map["Page"] != null) route = "browseSVODPackage"

        // A direct request runs only for the SVOD package route, for the packages route with an
        // empty uri, or when any filter is given. Any other case, or a route the inner match
        // misses, gives null and falls back to getEventsFromUri with the prefixed map values, no
        // language and no deeplink.
        val response: ApiResponse? =
            when {
                (route.lowercase() == "browseSVODPackage".lowercase() || (
                        route.lowercase() == "browsePackages".lowercase() && uri.isEmpty())) ||
                        filterInput.isNotEmpty() -> {
                    // Routes are compared after lower-casing both sides, so the navigation
                    // target's case does not matter here.
                    when (route.lowercase()) {
                        "restartTv".lowercase() -> datasource.getCatchupEvents(
                            GetContentFiltersRequest(
                                genre = map["Genre"],
                                language = map["Language"],
                                orderBy = map["orderBy"],
                                skip = skip,
                                top = top,
                                sortBy = lang,
                            )
                        )

                        "browsemovies".lowercase() -> datasource.fetchLibraryItems(
                            id = "complete",
                            GetContentFiltersRequest(
                                genre = map["Genre"],
                                showtype = "movie",
                                price = map["Price"],
                                language = map["Language"],
                                quality = map["QualityLevel"],
                                libraryWindow = map["LicenseWindow"],
                                restrictions = map["Restrictions"],
                                orderBy = map["orderBy"] ?: map["SortBy"],
                                skip = skip,
                                top = top,
                                sortBy = lang
                            )
                        )

                        "browsemoviesandtv".lowercase() -> datasource.fetchLibraryItems(
                            id = "complete",
                            GetContentFiltersRequest(
                                genre = map["Genre"],
                                showtype = "movieandtvshow",
                                price = map["Price"],
                                language = map["Language"],
                                quality = map["QualityLevel"],
                                libraryWindow = map["LicenseWindow"],
                                restrictions = map["Restrictions"],
                                orderBy = map["orderBy"] ?: map["SortBy"],
                                skip = skip,
                                top = top,
                                sortBy = lang
                            )
                        )

                        "browsetv".lowercase() -> datasource.fetchLibraryItems(
                            id = "complete",
                            GetContentFiltersRequest(
                                genre = map["Genre"],
                                showtype = "tvshow",
                                price = map["Price"],
                                language = map["Language"],
                                quality = map["QualityLevel"],
                                libraryWindow = map["LicenseWindow"],
                                restrictions = map["Restrictions"],
                                orderBy = map["orderBy"] ?: map["SortBy"],
                                skip = skip,
                                top = top,
                                sortBy = lang
                            )
                        )

                        "libraries".lowercase() -> datasource.fetchLibrariesItems(
                            null,
                            GetLibraryItemsRequest(
                                purchaseTypes = map["PurchaseTypes"],
                                skip = skip,
                                top = top,
                                language = lang
                            )
                        )

                        "browseSVODPackage".lowercase() -> {
                            // Without a parentId, a "Page" entry swaps the roles: id "Page|P1"
                            // with Page "Page|K2" gives page P1 and package K2.
                            var packageId: String? = id.replace("Page|", "")
                            var pageId = parentId
                            if (pageId == null && map["Page"] != null) {
                                pageId = packageId
                                packageId = map["Page"]?.replace("Page|", "")
                            }
                            // Promotion items are fetched only when the page is known and differs
                            // from the package; otherwise the package itself is loaded with a
                            // fixed "en" language parameter.
                            if (pageId != null && pageId != packageId)
                                datasource.fetchPromotionItems(
                                    id = packageId ?: "",
                                    parentId = pageId,
                                    GetContentFiltersRequest(
                                        genre = map["Genre"],
                                        showtype = map["ShowType"]?.replace("ShowType|", ""),
                                        price = map["Price"],
                                        language = map["Language"],
                                        quality = map["QualityLevel"],
                                        libraryWindow = map["LicenseWindow"],
                                        restrictions = map["Restrictions"],
                                        orderBy = map["orderBy"] ?: map["SortBy"],
                                        skip = skip,
                                        top = top,
                                        sortBy = lang
                                    )
                                )
                            else
                                datasource.getSvodPackage(
                                    packageId ?: "",
                                    GetSvodPackageRequest(
                                        skip = skip,
                                        top = top,
                                        parameters = listOf(Parameter("Language", "en"))
                                    )
                                )
                        }

                        "browsePackages".lowercase() -> datasource.getPackageItems(
                            id,
                            GetPackagesRequest(
                                store = null,
                                rightsGroupIDS = bootstrap.rightsGroupIDS,
                                skip = skip,
                                top = top,
                            )
                        )

                        "browsePromotions".lowercase() -> {
                            val refId = id
                            // The Genre entry, with its "Genre|" prefix removed, overrides the id
                            // as the promotion id.
                            val promotionId =
                                map["Genre"]?.replace("Genre|", "") ?: refId
                            // Only an element exactly equal to "Subscribed" selects subscription
                            // items; a "Key|Value" entry does not.
                            if (filterInput.contains("Subscribed")) {
                                datasource.fetchSubscriptionItems(
                                    GetSubscriptionItemsRequest(
                                        promotionId = promotionId,
                                        skip = skip,
                                        top = top,
                                        sortBy = lang
                                    )
                                )
                            } else
                                datasource.fetchPromotionItems(
                                    id = promotionId,
                                    parentId = parentId,
                                    GetContentFiltersRequest(
                                        skip = skip,
                                        top = top,
                                        sortBy = lang
                                    )
                                )
                        }

                        "browseSubscriptions".lowercase() -> {
                            if (filterInput.contains("Subscribed")) {
                                // Here the Genre entry is passed with its prefix intact, unlike
                                // the promotions branch.
                                val promotionId = map["Genre"] ?: id
                                // The favourite-subscription flag is set only when the Price entry
                                // is exactly "Price|Free".
                                val isFavSubscription = if ((map["Price"] ?: "") == "Price|Free") {
                                    true
                                } else false
                                datasource.fetchSubscriptionItems(
                                    GetSubscriptionItemsRequest(
                                        promotionId = promotionId,
                                        isFavSubscription = isFavSubscription,
                                        skip = skip,
                                        top = top,
                                        sortBy = lang
                                    )
                                )
                            } else {
                                datasource.fetchSubscriptionPackagesItems(
                                    GetContentFiltersRequest(
                                        genre = map["Genre"],
                                        showtype = map["ShowType"],
                                        price = map["Price"],
                                        language = map["Language"],
                                        quality = map["QualityLevel"],
                                        libraryWindow = map["LicenseWindow"],
                                        restrictions = map["Restrictions"],
                                        orderBy = map["orderBy"],
                                        skip = skip,
                                        top = top,
                                        sortBy = lang
                                    )
                                )
                            }
                        }

                        else -> null
                    }
                }

                else -> null
            }
        //Anything not handled above falls back to the rail events of the uri.
        return if (response != null) Json.encodeToString(response) else getEventsFromUri(
            uri,
            map["Genre"],
            map["ShowType"],
            map["QualityLevel"],
            map["Price"],
            null,
            map["orderBy"],
            skip,
            top,
            false
        )
    }

    suspend fun getCategoryLayoutRails(
        id: String,
        uri: String,
        navigationTargetUri: String,
        skip: Int?,
        top: Int?,
        itemsPerRow: Int?,
        parentId: String?
    ): String {
        // Any id containing "Page" is routed as an SVOD package, whatever the navigation target
        // says.
        val route = if (id.contains("Page")) "browseSVODPackage" else navigationTargetUri
        when (route.lowercase()) {
            "browseSVODPackage".lowercase() -> {
                // The package branch strips "Page|" from the id and returns its own encoding,
                // while the three browse routes fall through to the shared encoding below with
                // their content type string.
                val response = datasource.getCategoryPackages(
                    id.replace("Page|", ""), uri, navigationTargetUri, parentId,
                    GetCategoryLayoutPageRequest(
                        rightsGroupIDS = bootstrap.rightsGroupIDS,
                        storeId = store,
                        skip = skip,
                        top = top,
                        itemsPerRow = itemsPerRow
                    )
                )
                return Json.encodeToString(response)
            }

            "browsetv" -> datasource.getCategoryLayoutPage(
                id, uri, navigationTargetUri,
                GetCategoryLayoutPageRequest(
                    bootstrap.rightsGroupIDS, store,
                    "TVShow",
                    skip, top, itemsPerRow
                )
            )

            "browsemovies" -> datasource.getCategoryLayoutPage(
                id, uri, navigationTargetUri,
                GetCategoryLayoutPageRequest(
                    bootstrap.rightsGroupIDS, store,
                    "Movie",
                    skip, top, itemsPerRow
                )
            )

            "browsemoviesandtv" -> datasource.getCategoryLayoutPage(
                id, uri, navigationTargetUri,
                GetCategoryLayoutPageRequest(
                    bootstrap.rightsGroupIDS, store,
                    "MovieAndTvShow",
                    skip, top, itemsPerRow
                )
            )

            else -> return Json.encodeToString("{}")
        }.let {
            // The value of the when expression, one of the three layout page responses, is encoded
            // here.
            return Json.encodeToString(it)
        }
    }

    suspend fun getCategoryItems(id: String): String {
        return Json.encodeToString(datasource.fetchCategoryItems(id))
    }

    suspend fun getSvodPackage(
        packageId: String,
        skip: Int?,
        top: Int?
    ): String {
        // Package contents are always requested with a single fixed "en" language parameter.
        return Json.encodeToString(
            datasource.getSvodPackage(
                packageId = packageId,
                request = GetSvodPackageRequest(
                    skip = skip,
                    top = top,
                    parameters = listOf(Parameter("Language", "en"))
                )
            )
        )
    }

    suspend fun getSvodPackageInfo(packageId: String): String {
        // Both request fields are null, so no paging values are sent for the package info.
        return Json.encodeToString(
            datasource.getSvodPackageInfo(
                packageId,
                GetSvodPackageRequest(null, null)
            )
        )
    }

    suspend fun getEventPlaybackInfo(eventId: String): String {
        return Json.encodeToString(datasource.getEventPlaybackInfo(eventId))
    }

    suspend fun getAttachmentPlayingInfo(eventId: String): String {
        return Json.encodeToString(datasource.getAttachmentPlayingInfo(eventId))
    }

    suspend fun payOffer(offerId: String, offerPrice: Double): String {
        // The offer id and price are wrapped in one purchase action and the data source's reply is
        // encoded as is.
        return Json.encodeToString(datasource.payOffer(
            MKPurchaseAction(
                offerId = offerId ,
                orderPrice = offerPrice
            )
        ))
    }

    suspend fun getPackageInfo(id: String): String {
        // The login type picks which package info endpoint is used; the request carries no paging.
        val response = when (localStorage.loginType) {
            LoginType.EVERGENT ->
                datasource.getOrdPackageInfo(
                    id,
                    GetSvodPackageRequest(null, null)
                )
            else -> datasource.getPackageInfo(
                id,
                GetSvodPackageRequest(null, null))
        }
        return Json.encodeToString(response)
    }

    suspend fun getPackageItems(id: String, skip: Int?, top: Int?): String {
        return Json.encodeToString(datasource.getPackageItems(
            packageId = id,
            request = GetPackagesRequest(
                store = null,
                rightsGroupIDS = bootstrap.rightsGroupIDS,
                skip = skip,
                top = top,
            )
        ))
    }

    suspend fun cancelSubscription(id: String): String {
        // Cancellation exists only for the login type matched in the first branch; any other type
        // makes no request and encodes null.
        val response = when (localStorage.loginType) {
            LoginType.EVERGENT ->
                datasource.cancelORDSubscription(id)
            else -> null
        }
        return Json.encodeToString<ApiResponse?>(response)
    }

    suspend fun getActiveSubscriptions(): String {
        // The non-matching login types list subscription items with all paging and sorting left
        // null.
        val response = when (localStorage.loginType) {
            LoginType.EVERGENT -> datasource.getOrdActiveSubscriptions()
            else -> datasource.fetchSubscriptionItems(
                GetSubscriptionItemsRequest(skip = null, top = null, sortBy = null)
            )
        }
        return Json.encodeToString(response)
    }

    suspend fun bssPurchasedFlow(id: String): String {
        // As with cancellation, other login types make no request and the result is the JSON null
        // literal.
        val response = when (localStorage.loginType) {
            LoginType.EVERGENT ->
                datasource.bssPurchasedFlow(id)
            else -> null
        }
        return Json.encodeToString<ApiResponse?>(response)
    }

}
