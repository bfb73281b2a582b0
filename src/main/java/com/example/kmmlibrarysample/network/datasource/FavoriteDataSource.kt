/*
 * Turns favourites-service results into the app's response objects. Each of the three public calls
 * first stamps a metadata record with its method name and the current time. It then calls the
 * service, sending a null profile id as empty text, and maps the ResultAPI outcome to a response.
 * A listing success becomes a wish-list response whose count is the number of items, and an add or
 * delete success becomes a status response. Any failure becomes an exception response that carries
 * the service's message and HTTP status.
 */
package com.example.kmmlibrarysample.network.datasource

import com.example.kmmlibrarysample.entity.domain.ResultResponse
import com.example.kmmlibrarysample.entity.domain.common.VOExceptionObject
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOWishListRecommendation
import com.example.kmmlibrarysample.entity.domain.response.ApiResponse
import com.example.kmmlibrarysample.entity.domain.response.VOExceptionResponse
import com.example.kmmlibrarysample.entity.domain.response.VOGetWishListResponse
import com.example.kmmlibrarysample.entity.domain.response.VOResponse
import com.example.kmmlibrarysample.entity.dto.common.MKApiException
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.request.common.Request
import com.example.kmmlibrarysample.network.service.FavoriteService
import kotlinx.datetime.Clock

/**
 * The profile's pinned items (favourites): list, add and remove.
 */
class FavoriteDataSource {

    /**
     * One service instance is created with the data source and shared by all three calls.
     */
    private val api = FavoriteService()

    /**
     * Each returned item keeps only its id, with its item type moved to contentType; for example,
     * three items give a metadata count of 3. The timestamp is taken before the call, so it marks
     * when the request started.
     */
    suspend fun getFavorites(body: Request, id: String?): ApiResponse {
        val metadata = metadata("GetFavorites")
        return when (val result = api.getFavorites(body.toParam(), id.orEmpty())) {
            is ResultAPI.Success -> VOGetWishListResponse(
                metadata = metadata.copy(count = result.value.size),
                response = result.value.map { VOWishListRecommendation(id = it.id, contentType = it.itemType) }
            )
            is ResultAPI.Failure -> failure(metadata, result.failure)
        }
    }

    /**
     * A true result gives "Item saved." with SUCCESS and a false one gives "Item not saved." with
     * FAILURE. Both are plain VOResponse objects, and only a failed request yields an exception
     * response.
     */
    suspend fun addItem(itemId: String, itemType: String, profileId: String?): ApiResponse {
        val metadata = metadata("AddItem")
        return when (val result = api.addItem(itemId, itemType, profileId.orEmpty())) {
            is ResultAPI.Success -> VOResponse(metadata, status(result.value))
            is ResultAPI.Failure -> failure(metadata, result.failure)
        }
    }

    /**
     * Uses the same status mapping as addItem, so a false result is still a normal response rather
     * than an exception response.
     */
    suspend fun deleteItem(itemId: String, itemType: String, profileId: String?): ApiResponse {
        val metadata = metadata("DeleteItem")
        return when (val result = api.deleteItem(itemId, itemType, profileId.orEmpty())) {
            is ResultAPI.Success -> VOResponse(metadata, status(result.value))
            is ResultAPI.Failure -> failure(metadata, result.failure)
        }
    }

    // The app reads an add or a removal as a status object (message, status), as the service's other answers.
    private fun status(done: Boolean) = ResultResponse(if (done) "Item saved." else "Item not saved.", if (done) "SUCCESS" else "FAILURE")

    /**
     * The timestamp is in epoch milliseconds, and count is left at its default until the listing
     * path fills it in with copy.
     */
    private fun metadata(methodName: String) =
        VOMetadata(methodName = methodName, timestamp = Clock.System.now().toEpochMilliseconds())

    /**
     * The status is always "FAILURE", while the message and serverStatusCode come straight from
     * the MKApiException.
     */
    private fun failure(metadata: VOMetadata, exception: MKApiException) = VOExceptionResponse(
        metadata = metadata,
        exception = VOExceptionObject(
            message = exception.message,
            status = "FAILURE",
            serverStatusCode = exception.httpStatusCode
        )
    )
}
