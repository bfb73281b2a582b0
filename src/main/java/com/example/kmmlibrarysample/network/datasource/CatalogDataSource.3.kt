package com.example.kmmlibrarysample.network.datasource

import com.example.kmmlibrarysample.entity.domain.common.VOChannel
import com.example.kmmlibrarysample.entity.domain.common.VOExceptionObject
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.response.ApiResponse
import com.example.kmmlibrarysample.entity.domain.response.VOChannelList
import com.example.kmmlibrarysample.entity.domain.response.VOExceptionResponse
import com.example.kmmlibrarysample.entity.domain.response.VOGetEpisodeListResponse
import com.example.kmmlibrarysample.entity.domain.response.VOGetSeasonsDetailResponse
import com.example.kmmlibrarysample.entity.domain.response.VOGetSerieDetailResponse
import com.example.kmmlibrarysample.entity.dto.MKSerieDetailResponse
import com.example.kmmlibrarysample.entity.dto.common.MKApiException
import com.example.kmmlibrarysample.entity.dto.common.MKEpisodeDetail
import com.example.kmmlibrarysample.entity.dto.common.MKScheduledEvent
import com.example.kmmlibrarysample.helper.CacheStorage
import com.example.kmmlibrarysample.helper.Controller
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.request.common.Request
import com.example.kmmlibrarysample.network.service.CatalogService
import com.example.kmmlibrarysample.network.service.LiveService
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlin.comparisons.compareBy

// Fetches series details, seasons and episodes, and refreshes the scheduled events of a series.
class CatalogDataSource {
    val api = CatalogService()
    private val liveApi = LiveService()
    private val dvrDataSource = DvrDataSource()

    suspend fun fetchSeriesDetailInfo(
        seriesId: String, request: Request
    ) : ApiResponse {
        // Taken before the request, so it serves both as the reported responseTime and as "now"
        // when matching started events.
        val start = Clock.System.now().toEpochMilliseconds()
        val result = api.getSeriesDetail(seriesId, request.toParam())
        when (result) {
            is ResultAPI.Failure -> {
                // Assumes every failure is an MKApiException; any other type throws
                // ClassCastException here.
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
                // Missing or empty cache gives no channels, which then excludes every event from
                // the match below.
                val channels = if (channelsJson.isNullOrEmpty()) {
                    emptyList<VOChannel>()
                } else {
                    Json.decodeFromString<VOChannelList>(string = channelsJson).response
                }

                // Update Scheduled events
                updateSeriesScheduled(seriesId = seriesId, request = request)
                // Picks the first cached event that has already started at request time and airs
                // on a cached, non-ghost channel. Events without startUtc are skipped, so the "0"
                // fallback is never parsed. An empty channel cache yields null, because null ==
                // false is false.
                val scheduledEvent: MKScheduledEvent? = Controller.serieInfo?.scheduled?.find {
                    (it.startUtc != null && start >= Instant.parse(it.startUtc ?: "0").toEpochMilliseconds()) &&
                    (channels.find { it2 -> it2.originalServiceId == it.stationId }?.isGhostChannel == false)}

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
        val start = Clock.System.now().toEpochMilliseconds()
        // Seasons come from the series detail call, which also replaces the cached serieInfo.
        val result = api.getSeriesDetail(seriesId, request.toParam())
        when (result) {
            is ResultAPI.Failure -> {
                val failure = result.failure as MKApiException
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
                // totalItems counts the seasons left after the DVR filter, not all seasons of the
                // series.
                return VOGetSeasonsDetailResponse(
                    metadata = VOMetadata(method = "GetVideoTvShowSeasonList", totalItems = seasons.size, responseTime = start),
                    data = seasons
                )
            }
        }
    }

    private suspend fun updateSeriesScheduled(seriesId: String, request: Request) {
        // Events are sorted by startUtc as a string, then by channel order, event number and
        // channel name; compareBy puts null keys first, so events on uncached channels lead within
        // the same start.
        val result = liveApi.getUpcomingEvents(
            concatenedSeriesId = seriesId,
            isSeriesIdentifier = true,
            request = request.toParam()
        )
        // Must run after Controller.serieInfo is set, since the sorted events are written into it;
        // if serieInfo is null the fetched events are dropped.
        when (result) {
            is ResultAPI.Failure -> {
                // a failure leaves the scheduled events unchanged
            }

            is ResultAPI.Success -> {
                // Cached channels, used to sort the events
                val channelsJson = CacheStorage.getOrNull("channels_cache")
                // Missing or empty cache gives no channels; malformed JSON makes decodeFromString
                // throw.
                val channels = if (channelsJson.isNullOrEmpty()) {
                    emptyList<VOChannel>()
                } else {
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
     * Reads scheduled events from Controller.serieInfo without refreshing them, unlike the two
     * series fetches.
     */
    suspend fun fetchEpisodesFromSeason(seasonId: String) : ApiResponse {
        val start = Clock.System.now().toEpochMilliseconds()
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
                // serieInfo is whatever the last series or season fetch stored, so events are
                // narrowed to this seasonId; with nothing cached, episodes are mapped without
                // events or channels.
                if (Controller.serieInfo != null) {
                    scheduledInSeason = Controller.serieInfo?.scheduled?.filter { it.seasonId == seasonId } ?: emptyList<MKScheduledEvent>()
                    val channelsJson = CacheStorage.getOrNull("channels_cache")
                    // Missing or empty cache gives no channels; malformed JSON makes
                    // decodeFromString throw.
                    channels = if (channelsJson.isNullOrEmpty()) {
                        emptyList<VOChannel>()
                    } else {
                        Json.decodeFromString<VOChannelList>(string = channelsJson).response
                    }
                }

                return VOGetEpisodeListResponse(
                    metadata = VOMetadata(method = "GetVideoTvShowEpisodeList", responseTime = start),
                    data = (result.value as List<MKEpisodeDetail>).map { it.toDomain(scheduledEvents = scheduledInSeason, channels = channels) }
                )
            }
        }
    }
}
