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

class CatalogDataSource {
        internal val api = CatalogService()
        private val liveApi = LiveService()
        private val liveDataSource = LiveDataSource()
        private val dvrDataSource = DvrDataSource()
        private val storageManager = LocalStorageManager()

        companion object {
                private const val HUBS = "hubs"

        }

        /**
         * Prefers a hub whose name is listed under the VOD key of hubMap, in list order, and only
         * then falls back to the first hub flagged isVodHub. A null hub list gives null.
         */
        fun getVodHub(hubs: List<MKHub>?, hubMap: Map<String, List<String>>) : MKHub? {
            hubs?.let {
                return it.firstOrNull {
                    // A missing VOD key means no hub matches by name, so the isVodHub flag
                    // decides.
                    val vodList = hubMap[HubType.VOD.name] ?: listOf()
                    vodList.any { id ->
                        id == it.name ?: ""
                    }
                } ?: it.firstOrNull { it.isVodHub == true }
            } ?: return null
        }

        suspend fun getMainCatalogue(uri: String, request: Request): ApiResponse {
                val startTime = Clock.System.now().toEpochMilliseconds()

                // getHubs may answer from the cache, so this can complete without a network call.
                return when (val hubsApi = getHubs(request)) {
                        is ResultAPI.Success -> {
                                val hubs = hubsApi.value

                                val vod = getVodHub(hubs, Controller.getHubMap())

                                // Null when no VOD hub was found or it has no feeds; the response
                                // then carries an empty list.
                                val data = vod?.feeds?.map { it.toPageDomain() }?.toMutableList()

                                // Move the first carousel page to the front of the list
                                val carouselIndex = data?.indexOfFirst { it.type == "CAROUSEL" }
                                // indexOfFirst gives -1 when there is no carousel, and the > 0
                                // check skips both that and a carousel already in front. Only the
                                // first carousel moves; the others keep their order.
                                if (data != null && carouselIndex != null) {
                                        if (carouselIndex > 0) {
                                                val carouselItem = data[carouselIndex]
                                                data.removeAt(carouselIndex)
                                                data.add(0, carouselItem)
                                        }
                                }

                                // resultNumber counts the VOD feeds, which matches data's size
                                // because the reorder neither adds nor drops pages. It is null
                                // when there is no VOD hub.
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

        suspend fun getCatalogueEvents(request: GetRailEventsRequest): ApiResponse =
                when (val liveEvents = api.getFeedItems(request.railId, request.toParam())) {
                        is ResultAPI.Success -> {
                                // Taken after the fetch returns, unlike getMainCatalogue, which
                                // stamps the time before calling the service.
                                val startTime = Clock.System.now().toEpochMilliseconds()
                                val feed = liveEvents.value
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
                // A null or empty cached entry counts as a miss and falls through to the network.
                val cachedHubs = CacheStorage.getOrNull(HUBS)
                if (!cachedHubs.isNullOrEmpty()) {
                        // A cached string that does not decode as a hub list throws here rather
                        // than being treated as a miss.
                        val parsed: List<MKHub> = Json.decodeFromString(cachedHubs)
                        return ResultAPI.Success(parsed)
                }
                return when (val hubsApi = api.getHubs(request.toParam())) {
                        is ResultAPI.Success -> {
                                // Only successful responses are cached, so a failure never
                                // replaces a good cached list.
                                CacheStorage.put(
                                        HUBS,
                                        Json.encodeToString(hubsApi.value)
                                )
                                hubsApi
                        }
                        is ResultAPI.Failure -> {
                                // Callers get a new exception, so the service's own message and
                                // status code are not passed on.
                                ResultAPI.Failure(
                                        MKApiException(message = "")
                                )
                        }
                }
        }

        suspend fun updateHubs(request: Request): Boolean {
                // Always goes to the network, bypassing the cache. On failure the previously
                // cached hubs stay in place.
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

        suspend fun getAllHubs(request: Request): List<MKHub>?{
            // Goes through the cache like getMainCatalogue. Any failure comes back as null.
            val hubsApi = getHubs(request)
                if(hubsApi is ResultAPI.Success) {
                    return hubsApi.value
                }
           return null
        }

        }
