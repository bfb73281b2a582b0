/*
 * Wraps the DVR and subscriber HTTP calls for recordings behind suspend functions that return
 * ResultAPI. Each method reads its base URL from Controller.bootstrap.serviceMap, falling back to
 * an empty string when the service entry is null. It then sends the request through an inherited
 * get, post or put helper. A Success is mapped either to a decoded response DTO or to a plain
 * true, and a Failure is passed on with its MKApiException unchanged. The bootstrap service map
 * must therefore be populated before any of these methods is called.
 */
package com.example.kmmlibrarysample.network.service

import com.example.kmmlibrarysample.entity.dto.MKDvrPendingResponse
import com.example.kmmlibrarysample.entity.dto.MKDvrSubsGroupsResponse
import com.example.kmmlibrarysample.entity.dto.MKProgramPlayOptions
import com.example.kmmlibrarysample.entity.dto.common.MKApiException
import com.example.kmmlibrarysample.helper.Controller
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.request.RecordingToDeleteRequest
import com.example.kmmlibrarysample.network.request.StopRecordingRequest
import com.example.kmmlibrarysample.network.request.SubscriptionsEditRequest
import com.example.kmmlibrarysample.network.request.SubscriptionsRequest
import com.example.kmmlibrarysample.network.request.common.Parameter
import io.ktor.client.call.body

class DvrService: BaseService() {

    /**
     * Fetches subscription groups with the caller's parameters passed through as given, and is the
     * only method here that names 200 as the accepted response code.
     */
    suspend fun getSubscriptionGroups(parameters: List<Parameter>?): ResultAPI<MKDvrSubsGroupsResponse, MKApiException> {

        val url = Controller.bootstrap.serviceMap.services?.dvr ?: ""

        return when (val result = get(
            baseUrl = url,
            endPoint = "/v1/subscription-groups",
            addParameters = parameters,
            acceptedResponseCodes = listOf(200)
        )){
            is ResultAPI.Success ->
                ResultAPI.Success(result.value.call.body<MKDvrSubsGroupsResponse>())
            is ResultAPI.Failure ->
                ResultAPI.Failure(result.failure)

        }
    }

    suspend fun createNewRecord(body: SubscriptionsRequest?): ResultAPI<MKDvrPendingResponse, MKApiException> {

        val url = Controller.bootstrap.serviceMap.services?.dvr ?: ""

        // Controller.store is read on every call, so a store change shows up in the next request
        // without rebuilding the service.
        val queryParams = listOf(Parameter(key = "storeId", value = Controller.store))

        return when (val result = post(
            baseUrl = url,
                endPoint = "/v1/subscriptions",
                addParameters = queryParams,
                body = body,
        )){
            is ResultAPI.Success ->
                ResultAPI.Success(result.value.call.body<MKDvrPendingResponse>())
            is ResultAPI.Failure ->
                ResultAPI.Failure(result.failure)

        }
    }

    /**
     * Unlike the other methods, this one targets the subscriber service rather than the dvr
     * service and returns playback options for a program.
     */
    suspend fun getNewRecordConfig( id: String): ResultAPI<MKProgramPlayOptions, MKApiException>{

        val url = Controller.bootstrap.serviceMap.services?.subscriber ?: ""
        // The id is substituted as given, with no encoding, so an id of "abc" yields
        // "v4/programs/abc/play-options".
        val endpoint = "v4/programs/{ID}/play-options".replace(oldValue = "{ID}", newValue = id)

        val queryParams = listOf(Parameter(key = "storeId", value = Controller.store))


        return when (val result = get(
            baseUrl = url,
            endPoint = endpoint,
            addParameters = queryParams,
        )){
            is ResultAPI.Success ->
                ResultAPI.Success(result.value.call.body<MKProgramPlayOptions>())
            is ResultAPI.Failure ->
                ResultAPI.Failure(result.failure)
        }

    }

    /**
     * Edits settings for a whole subscription by id; editItemRecording sends the same request body
     * shape to the scheduled-items path instead.
     */
    suspend fun editRecording(id: String, body: SubscriptionsEditRequest?): ResultAPI<MKDvrPendingResponse, MKApiException> {

        val url = Controller.bootstrap.serviceMap.services?.dvr ?: ""
        val endpoint = "/v1/subscriptions/{ID}/settings".replace(oldValue = "{ID}", newValue = id)

        return when (val result = put(
                baseUrl = url,
                endPoint = endpoint,
                body = body
        )){
            is ResultAPI.Success ->
                ResultAPI.Success(result.value.call.body<MKDvrPendingResponse>())
            is ResultAPI.Failure ->
                ResultAPI.Failure(result.failure)

        }
    }

    /**
     * With id "42" the endpoint becomes "/v1/scheduled-items/42/settings", and a null body is
     * forwarded to put as is.
     */
    suspend fun editItemRecording(id: String, body: SubscriptionsEditRequest?): ResultAPI<MKDvrPendingResponse, MKApiException> {

        val url = Controller.bootstrap.serviceMap.services?.dvr ?: ""
        val endpoint = "/v1/scheduled-items/{ID}/settings".replace(oldValue = "{ID}", newValue = id)

        return when (val result = put(
                baseUrl = url,
                endPoint = endpoint,
                body = body
        )){
            is ResultAPI.Success ->
                ResultAPI.Success(result.value.call.body<MKDvrPendingResponse>())
            is ResultAPI.Failure ->
                ResultAPI.Failure(result.failure)

        }
    }

    /**
     * On success the response body is never read and the result is always true, so callers learn
     * only that the request was accepted.
     */
    suspend fun stopRecording(body: StopRecordingRequest?): ResultAPI<Boolean?, MKApiException> {

        val url = Controller.bootstrap.serviceMap.services?.dvr ?: ""

        return when (val result = post(
            baseUrl = url,
            endPoint = "/v1/stop-recording",
            body = body,
        )){
            is ResultAPI.Success ->
                ResultAPI.Success(true)
            is ResultAPI.Failure ->
                ResultAPI.Failure(result.failure)

        }
    }

    suspend fun deleteRecording(body: RecordingToDeleteRequest?): ResultAPI<Boolean?, MKApiException> {

        val url = Controller.bootstrap.serviceMap.services?.dvr ?: ""

        return when (val result = post(
            baseUrl = url,
            endPoint = "/v1/batch-delete-request",
            body = body,
        )){
            is ResultAPI.Success ->
                ResultAPI.Success(true)
            is ResultAPI.Failure ->
                ResultAPI.Failure(result.failure)

        }
    }

    /**
     * Uses the same request type as stopRecording but posts to the batch cancel endpoint, mapping
     * the outcome the same way.
     */
    suspend fun cancelRecording(body: StopRecordingRequest?): ResultAPI<Boolean?, MKApiException> {

        val url = Controller.bootstrap.serviceMap.services?.dvr ?: ""

        return when (val result = post(
            baseUrl = url,
            endPoint = "/v1/batch-cancel-request",
            body = body,
        )){
            is ResultAPI.Success ->
                ResultAPI.Success(true)
            is ResultAPI.Failure ->
                ResultAPI.Failure(result.failure)

        }
    }

}
