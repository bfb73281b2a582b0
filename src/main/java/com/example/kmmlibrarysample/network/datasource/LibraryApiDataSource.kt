/*
 * Fetches the profile's library from the library service and wraps the reply. A success is
 * converted to domain recommendations and returned with metadata that counts them. A failure
 * becomes an exception response with the service's message and HTTP status, and both paths share
 * the "GetVOD" metadata stamped before the call.
 */
package com.example.kmmlibrarysample.network.datasource

import com.example.kmmlibrarysample.entity.domain.common.VOExceptionObject
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.response.ApiResponse
import com.example.kmmlibrarysample.entity.domain.response.VOExceptionResponse
import com.example.kmmlibrarysample.entity.domain.response.VOVideoRecommendationList
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.request.common.Request
import com.example.kmmlibrarysample.network.service.LibraryApiService
import kotlinx.datetime.Clock

/**
 * The profile's own VOD library (its favourite videos) on the subscriber service.
 */
class LibraryApiDataSource {

    /**
     * A single service instance is kept for the lifetime of the data source.
     */
    private val api = LibraryApiService()

    suspend fun getVOD(profileId: String?, body: Request): ApiResponse {
        val metadata = VOMetadata(methodName = "GetVOD", timestamp = Clock.System.now().toEpochMilliseconds())
        // The path values "v4" and "library" are fixed here, and a null profileId is sent as empty
        // text.
        return when (val result = api.getLibrary("v4", "library", body.toParam(), profileId.orEmpty())) {
            is ResultAPI.Success -> {
                // The count comes from the converted list, so it reflects the items after
                // toRecommendationListDomain rather than the raw reply.
                val items = result.value.toRecommendationListDomain()
                VOVideoRecommendationList(metadata = metadata.copy(count = items.size), itemList = items)
            }
            is ResultAPI.Failure -> VOExceptionResponse(
                metadata = metadata,
                exception = VOExceptionObject(
                    message = result.failure.message,
                    status = "FAILURE",
                    serverStatusCode = result.failure.httpStatusCode
                )
            )
        }
    }
}
