/*
 * Requests the store list from the discovery endpoint named in the bootstrap service map, passing
 * the subscriber group IDs as the $groups parameter. A successful body is deserialized into
 * MKStore objects, and failures are passed on unchanged.
 */
package com.example.kmmlibrarysample.network.service

import com.example.kmmlibrarysample.entity.dto.MKStore
import com.example.kmmlibrarysample.entity.dto.common.MKApiException
import com.example.kmmlibrarysample.helper.Controller
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.request.common.Parameter
import io.ktor.client.call.body

internal class StoreService: BaseService() {

    suspend fun getStores(): ResultAPI<List<MKStore>, MKApiException> {
        // A missing discovery URL or group list becomes an empty string here rather than raising
        // an error.
        return when (
            val result = get(
                url = Controller.bootstrap.serviceMap.services?.discovery ?: "",
                version = "/v3/stores",
                parameters = listOf(
                    Parameter("\$groups", Controller.bootstrap.subscriberGroupIDS.orEmpty())
                )
            )
        ) {
            is ResultAPI.Success -> ResultAPI.Success(result.value.body<List<MKStore>>())
            is ResultAPI.Failure -> ResultAPI.Failure(result.failure)
        }
    }

}
