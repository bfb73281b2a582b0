package com.example.kmmlibrarysample.network.datasource

import com.example.kmmlibrarysample.entity.domain.common.VOExceptionObject
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.response.ApiResponse
import com.example.kmmlibrarysample.entity.domain.response.VOExceptionResponse
import com.example.kmmlibrarysample.entity.domain.response.VOGetCatalogueListVideo
import com.example.kmmlibrarysample.entity.domain.response.VOGetLivePlayingInfoResponse
import com.example.kmmlibrarysample.entity.domain.response.VOGetVodFilters
import com.example.kmmlibrarysample.entity.domain.response.VOGetVodPlayingInfo
import com.example.kmmlibrarysample.entity.domain.response.VOServiceSubscriptionInfoResponse
import com.example.kmmlibrarysample.entity.domain.response.VOStringResponse
import com.example.kmmlibrarysample.entity.dto.MKSubcategoriesResponse
import com.example.kmmlibrarysample.entity.dto.common.MKPurchaseAction
import com.example.kmmlibrarysample.entity.dto.common.MKSubcategories
import com.example.kmmlibrarysample.helper.CacheStorage
import com.example.kmmlibrarysample.helper.Controller
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.request.common.Request
import com.example.kmmlibrarysample.network.service.CatalogService
import kotlinx.datetime.Clock

internal class CatalogDataSource {
    private val api = CatalogService()

    suspend fun getSvodPackageFilters(id: String, request: Request): ApiResponse {
        // The timestamp is taken before the network call, so it marks when the request started,
        // not when the response arrived.
        val metadata = VOMetadata("getVodFilters", null, Clock.System.now().toEpochMilliseconds())
        return when (val result = api.getSvodPackageFilters(id, request.toParam())) {
            is ResultAPI.Success -> {
                // An "All Categories" entry always comes first, followed by the fetched subcategories
                val subcategories = arrayListOf<MKSubcategories>()
                // The synthetic entry reuses the requested id. If the fetch returns an empty list,
                // the filters hold just this one entry.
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
        // The size is set only on success, for example 12 for twelve events. Failures carry null
        // because there is nothing to count.
        return when (val result = api.getAllEvents(filters = request.toParam())) {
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
     * Unlike the other calls, this method does not inspect a ResultAPI; any non-null play options
     * count as success.
     */
    suspend fun getAttachmentPlayingInfo(eventId: String): ApiResponse {
        val now = Clock.System.now().toEpochMilliseconds()
        val playOptions = getPlayOptions(eventId)
        return if (playOptions != null) {
            VOGetVodPlayingInfo(
                VOMetadata("GetAttachmentPlayingInfo", null, now),
                playOptions.toAttachmentPlayingInfo()
            )
        } else {
            // A null result from getPlayOptions has no failure details to forward, so a fixed
            // message "error" and code "400" are reported instead.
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


    suspend fun payOffer(payload: MKPurchaseAction): ApiResponse {
        val requestBody = payload
        val now = Clock.System.now().toEpochMilliseconds()

        // The payload is sent as is, with no conversion to request parameters as in the other
        // calls.
        return when (val result = api.payOffer(requestBody)) {
            is ResultAPI.Success -> {
                // Only a successful payment deletes the cached play options entry keyed by
                // Controller.lastPlayOptionsEventId. A failed payment leaves it in place. The key
                // is built from that shared value, not from the payload.
                CacheStorage.delete("play-options_${Controller.lastPlayOptionsEventId}")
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
     * Combines the package offer and its purchase actions into one subscription info response.
     */
    suspend fun getPackageInfo(
        packageId: String,
        request: Request
    ): ApiResponse {
        val now = Clock.System.now().toEpochMilliseconds()
        return when (val packageOffer = api.getPackagesInfo(packageId, filters = request.toParam())) {
            is ResultAPI.Success -> {
                // Actions are requested only after package info succeeds, so a package failure
                // makes a single call. The response needs both results. Whichever call fails first
                // supplies the message and status code.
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
}
