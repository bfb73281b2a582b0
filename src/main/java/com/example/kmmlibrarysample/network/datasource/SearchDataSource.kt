package com.example.kmmlibrarysample.network.datasource

import com.example.kmmlibrarysample.entity.domain.common.VOExceptionObject
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.response.ApiResponse
import com.example.kmmlibrarysample.entity.domain.response.VOExceptionResponse
import com.example.kmmlibrarysample.entity.domain.response.VOSearchEventList
import com.example.kmmlibrarysample.helper.Controller
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.request.common.Parameter
import com.example.kmmlibrarysample.network.service.SearchService
import kotlinx.datetime.Clock

/**
 * Holds no state other than its service instance.
 */
class SearchDataSource {

    private val api = SearchService()

    /** The items whose names match text, in the language given, among those the household's groups may see. */
    suspend fun searchEvents(text: String, language: String): ApiResponse {
        // The time is taken once, before the request, and the success path reuses it.
        val metadata = VOMetadata(methodName = "SearchEvents", timestamp = Clock.System.now().toEpochMilliseconds())
        // The escaped dollar makes the parameter name literally $groups. The groups and store
        // values reflect whatever Controller holds at the moment of the call.
        val params = listOf(
            Parameter("searchText", text),
            Parameter("language", language),
            Parameter("\$groups", Controller.bootstrap.rightsGroupIDS),
            Parameter("storeId", Controller.store),
        )
        // A success builds new metadata with the same timestamp and the result count, so five
        // results give a count of 5.
        return when (val result = api.searchEvents(params)) {
            is ResultAPI.Success -> VOSearchEventList(
                metadata = VOMetadata(methodName = "SearchEvents", count = result.value.size, timestamp = metadata.timestamp),
                items = result.value.map { it.toDomain() },
            )
            is ResultAPI.Failure -> VOExceptionResponse(
                metadata = metadata,
                exception = VOExceptionObject(
                    message = result.failure.message,
                    status = "FAILURE",
                    serverStatusCode = result.failure.httpStatusCode,
                ),
            )
        }
    }
}
