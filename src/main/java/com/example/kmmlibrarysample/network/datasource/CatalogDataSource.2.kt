package com.example.kmmlibrarysample.network.datasource

import com.example.kmmlibrarysample.entity.domain.common.VOExceptionObject
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOVideoPlayingInfo
import com.example.kmmlibrarysample.entity.domain.response.ApiResponse
import com.example.kmmlibrarysample.entity.domain.response.VOExceptionResponse
import com.example.kmmlibrarysample.entity.domain.response.VOGetVideoAssetResponse
import com.example.kmmlibrarysample.entity.domain.response.VOGetVodPlayingInfo
import com.example.kmmlibrarysample.extension.fromCombinedId
import com.example.kmmlibrarysample.extension.fromCombinedIdToChannelNumber
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.request.common.Request
import com.example.kmmlibrarysample.network.service.CatalogService
import kotlinx.datetime.Clock

/**
 * Each instance builds its own CatalogService and DvrDataSource.
 */
class CatalogDataSource {
    private val api = CatalogService()
    private val dvrDataSource = DvrDataSource()

    suspend fun getVodPlaybackInfo(
        id: String,
        deviceType: String,
        request: Request,
    ): ApiResponse {
        // Captured before any lookup so success metadata reports when the request began.
        val startTime = Clock.System.now().toEpochMilliseconds()
        // Ids containing "---" are recordings; their playing info comes from the DVR data.
        if (id.contains("---")) {
            val recording = dvrDataSource.getRecordingSubscriptionItem(id)
            return if (recording != null) {
                VOGetVodPlayingInfo(
                    metadata = VOMetadata(requestMethod = "GetEventPlayingInfo", requestTime = startTime),
                    playingInfo = recording.toPlayInfo(),
                )
            } else {
                // A missing recording becomes a 404 failure, and its request time is taken when
                // the error is built rather than at start.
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

        return when (val result = api.getVodPlaybackInfo(id, request.toParam())) {
            is ResultAPI.Success -> {
                val vod = result.value.vods?.firstOrNull()
                val playAction = vod?.playActions?.firstOrNull()
                // Prefer the first play action whose profile matches deviceType; with no match,
                // fall back to the first play action, or null when there are none.
                val selectedPlayAction = vod?.playActions?.firstOrNull {
                    it.fetchVideoProfileFor(deviceType)
                } ?: playAction
                // Restrictions always come from the first play action, even when a different one
                // was selected above.
                val mediaMode = vod?.playActions?.firstOrNull()?.restrictions
                // With no vod the id passed on is the empty string.
                val itemId = vod?.id ?: ""
                val showType = vod?.catalogInfo?.showType
                val name = vod?.catalogInfo?.name
                // A successful call with no vod, play action or video profile still returns a
                // playing-info response holding an empty VOVideoPlayingInfo, not an error.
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
                // Failure metadata is stamped with the time the error is built, not startTime.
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

    suspend fun fetchEventDetailInfo(
        eventId: String,
        channelId: String?,
        startDate: Long?,
        isFromSearch: Boolean?,
    ): ApiResponse {
        val startTime = Clock.System.now().toEpochMilliseconds()
        return when (val result = getEventDetailInfo(eventId)) {
            is ResultAPI.Success -> {
                // A null channelId leaves both the channel and userSelectedLcn null.
                val channel = channelId?.fromCombinedId()
                val playInfo = dvrDataSource.getSubscriptionGroupsCache(eventId, channel, startDate)
                VOGetVideoAssetResponse(
                    metadata = VOMetadata(requestMethod = "GetVideoAsset", requestTime = startTime),
                    videoAsset = result.value.toDomain(
                        options = getPlayOptions(eventId),
                        playInfo = playInfo,
                        channel = channel,
                        date = startDate,
                        isFromSearch = isFromSearch,
                        userSelectedLcn = channelId?.fromCombinedIdToChannelNumber(),
                    ),
                )
            }

            is ResultAPI.Failure -> {
                // Unlike getVodPlaybackInfo, failures here reuse the start time.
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

}
