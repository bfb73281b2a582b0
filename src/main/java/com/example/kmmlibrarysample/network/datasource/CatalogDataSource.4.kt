package com.example.kmmlibrarysample.network.datasource

import com.example.kmmlibrarysample.entity.domain.common.VOExceptionObject
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.response.ApiResponse
import com.example.kmmlibrarysample.entity.domain.response.VOExceptionResponse
import com.example.kmmlibrarysample.entity.domain.response.VOGetCatchupLibraryResponse
import com.example.kmmlibrarysample.entity.domain.response.VOGetVodFilters
import com.example.kmmlibrarysample.entity.dto.MKEventDetailResponse
import com.example.kmmlibrarysample.entity.dto.MKPivot
import com.example.kmmlibrarysample.entity.dto.MKProgramPlayOptions
import com.example.kmmlibrarysample.entity.dto.common.MKApiException
import com.example.kmmlibrarysample.helper.CacheStorage
import com.example.kmmlibrarysample.helper.Controller
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.request.common.Request
import com.example.kmmlibrarysample.network.service.CatalogService
import kotlinx.coroutines.delay
import kotlinx.datetime.Clock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class CatalogDataSource {
    private val api = CatalogService()

    suspend fun getCatchupEvents(request: Request): ApiResponse {
        val response = api.getCatchupLibraryEvents(request.toParam())
        return when (response) {
            is ResultAPI.Success -> {
                // Keeps the first event per programId, so count is the deduplicated total.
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

    suspend fun getLibrariesFilters(id: String, request: Request, pivot: List<String>): ApiResponse {
        val metadata = VOMetadata(scenario = "getVodFilters", timestamp = (Clock.System.now().toEpochMilliseconds()))
        return when (val response = api.getLibrariesFilters(id, request.toParam())) {
            is ResultAPI.Success -> {
                val commonIds = listOf("Genre", "Language", "SortBy", "QualityLevel", "LicenseWindow", "TimeFrame")
                val platformSpecificIds = listOf("IosPhone", "AndroidPhone", "IosTablet", "AndroidTablet")
                // Drops ids listed in pivot, then keeps only the common ids. "Restrictions" is
                // kept only for the four listed device buckets.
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

    suspend fun getAllFilters(request: Request): List<MKPivot>? {
        // Any failure becomes null, and its message and status are lost.
        return when (val response = api.getLibrariesFilters("complete", request.toParam())) {
            is ResultAPI.Success -> response.value
            is ResultAPI.Failure -> null
        }
    }

    private suspend fun getPlayOptions(eventId: String): MKProgramPlayOptions? {
        // Recorded for every request, including cache hits and calls that then wait.
        Controller.lastPlayOptionsEventId = eventId
        val cacheKey = "play-options_$eventId"
        
        // Return the cached value when present
        CacheStorage.getOrNull(cacheKey)?.takeIf { it.isNotEmpty() }?.let {
            // An empty cached string counts as a miss.
            return Json.decodeFromString<MKProgramPlayOptions?>(it)
        }

        // Another request is in progress: wait and retry
        if (Controller.playOptionsId == "WORKING") {
            // Polls every 200 ms with no retry limit, until the slot leaves the "WORKING" state.
            delay(200)
            return getPlayOptions(eventId)
        }
        
        // Keeps a single cached entry: the one stored for the previous event is dropped before
        // this fetch. When the slot is empty or unset, this deletes a key with nothing after the
        // prefix.
        CacheStorage.delete("play-options_${Controller.playOptionsId}")
        // Claims the slot so that concurrent callers wait instead of fetching in parallel.
        Controller.playOptionsId = "WORKING"

        return when (val res = api.getAllInfoProgramPlayOptions(eventId)) {
            is ResultAPI.Success -> {
                CacheStorage.put(
                    "play-options_${eventId}",
                    Json.encodeToString(res.value)
                )
                // Set only after the cache write, so a waiting caller's retry finds the stored
                // value.
                Controller.playOptionsId = eventId
                res.value
            }

            is ResultAPI.Failure -> {
                // Frees the slot so that waiting callers stop polling and issue their own fetch.
                Controller.playOptionsId = ""
                null
            }
        }
    }


    private suspend fun getEventDetailInfo(eventId: String): ResultAPI<MKEventDetailResponse, MKApiException> {
        val cacheKey = "eventDetail_${eventId}"

        CacheStorage.getOrNull(cacheKey)?.takeIf { it.isNotEmpty() }?.let {
            return ResultAPI.Success(Json.decodeFromString<MKEventDetailResponse>(it))
        }

        // Another request is in progress: wait and retry
        if (Controller.detailId == "WORKING") {
            delay(200)
            return getEventDetailInfo(eventId)
        }

        // Same single-slot scheme as play options, keyed by the detail id.
        CacheStorage.delete("eventDetail_${Controller.detailId}")
        Controller.detailId = "WORKING"

        return when (val res = api.getEventDetailInfo(eventId)) {
            is ResultAPI.Success -> {
                CacheStorage.put(
                    "eventDetail_${eventId}",
                    Json.encodeToString(res.value)
                )
                Controller.detailId = eventId
                res
            }

            is ResultAPI.Failure -> {
                Controller.detailId = ""
                // The service's error is replaced by one with an empty message, so the cause is
                // dropped.
                ResultAPI.Failure(MKApiException(message = ""))
            }
        }
    }

}
