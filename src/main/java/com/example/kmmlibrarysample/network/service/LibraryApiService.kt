/*
 * Fetches one library by id from the subscriber service, adding the profile header when one exists
 * and decoding a successful response into MKLibraryItems.
 */
package com.example.kmmlibrarysample.network.service

import com.example.kmmlibrarysample.entity.dto.MKLibraryItems
import com.example.kmmlibrarysample.entity.dto.common.MKApiException
import com.example.kmmlibrarysample.helper.Controller
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.request.common.Parameter
import io.ktor.client.call.body

class LibraryApiService : BaseService() {
    suspend fun getLibrary(version: String, id: String, params: List<Parameter>, profileId: String): ResultAPI<MKLibraryItems, MKApiException> {
        val headerParams = mutableListOf<Parameter>()

        Controller.getProfileHeader(profileId)?.let {
            headerParams.add(it)
        }

        // version becomes the first path segment, so version "v4" with id "abc" yields
        // "v4/libraries/abc". The body type is inferred from the declared return type.
        return when (val result = get(Controller.bootstrap.serviceMap.services?.subscriber ?: "", "$version/libraries/$id", headerParams, params)) {
            is ResultAPI.Success -> ResultAPI.Success(result.value.body())
            is ResultAPI.Failure -> ResultAPI.Failure(result.failure)
        }
    }
}
