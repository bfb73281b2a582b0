/*
 * Runs an event search against the host from the search entry of the Controller's service map,
 * passing the caller's parameters to the inherited get helper. A successful response is decoded
 * into a list of MKSearchEvent, while a Failure is returned as it came.
 */
package com.example.kmmlibrarysample.network.service

import com.example.kmmlibrarysample.entity.dto.MKSearchEvent
import com.example.kmmlibrarysample.entity.dto.common.MKApiException
import com.example.kmmlibrarysample.helper.Controller
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.request.common.Parameter
import io.ktor.client.call.body

class SearchService: BaseService() {

    suspend fun searchEvents(params: List<Parameter>) : ResultAPI<List<MKSearchEvent>, MKApiException> {
        val subscriber = Controller.bootstrap.serviceMap.services?.search ?: ""
        return when (val response = get(
            subscriberUrl = subscriber,
            url = "/v4/search/items",
            params = params
        )) {
            is ResultAPI.Success -> ResultAPI.Success(response.value.body<List<MKSearchEvent>>())
            is ResultAPI.Failure -> ResultAPI.Failure(response.failure)
        }
    }
}
