/*
 * Wraps the pinned-items endpoints of the subscriber service. Each method builds an optional
 * profile header, calls a BaseService HTTP helper against the subscriber base address and maps the
 * ResultAPI outcome. Reads decode the response body into items, while add and delete ignore the
 * body and report true on success. A failure is passed back with the same MKApiException.
 */
package com.example.kmmlibrarysample.network.service

import com.example.kmmlibrarysample.entity.dto.MKItem
import com.example.kmmlibrarysample.entity.dto.common.MKApiException
import com.example.kmmlibrarysample.helper.Controller
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.request.AddItemRequest
import com.example.kmmlibrarysample.network.request.common.Parameter
import io.ktor.client.call.body

class FavoriteService : BaseService() {
    suspend fun getFavorites(params: List<Parameter>, profileId: String) : ResultAPI<List<MKItem>, MKApiException> {

        // The header list stays empty when Controller.getProfileHeader returns null for the
        // profile, so the request then goes out without a profile header.
        val headerParams = mutableListOf<Parameter>()
        Controller.getProfileHeader(profileId)?.let {
            headerParams.add(it)
        }

        // The caller's params are handed to get after the headers. On success the body is decoded
        // as a MutableList of MKItem and returned as a List.
        return when (val result = get(Controller.bootstrap.serviceMap.services?.subscriber ?: "", "v4/pinned-items", headerParams, params)) {
            is ResultAPI.Success -> ResultAPI.Success(result.value.body<MutableList<MKItem>>())
            is ResultAPI.Failure -> ResultAPI.Failure(result.failure)
        }
    }

    suspend fun addItem(itemId: String, itemType: String, profileId: String) : ResultAPI<Boolean, MKApiException> {
        val headerParams = mutableListOf<Parameter>()
        Controller.getProfileHeader(profileId)?.let {
            headerParams.add(it)
        }

        // storeId is read from Controller.store on every call. Both addItem and deleteItem send
        // it.
        val queryParams = listOf(
            Parameter("storeId", Controller.store)
        )

        // The response body is never read, so any success becomes true and callers only learn
        // whether the call succeeded.
        return when (val result = post(Controller.bootstrap.serviceMap.services?.subscriber ?: "",
            "v2/pinned-items", headerParams, queryParams, AddItemRequest(itemId, itemType))) {
            is ResultAPI.Success -> ResultAPI.Success(true)
            is ResultAPI.Failure -> ResultAPI.Failure(result.failure)
        }
    }

    suspend fun deleteItem(itemId: String, itemType: String, profileId: String) : ResultAPI<Boolean, MKApiException> {
        val headerParams = mutableListOf<Parameter>()
        Controller.getProfileHeader(profileId)?.let {
            headerParams.add(it)
        }

        val queryParams = listOf(
            Parameter("storeId", Controller.store)
        )

        // Type and id go into the path, type first, whereas addItem sends them in an
        // AddItemRequest body.
        return when (val result = delete(Controller.bootstrap.serviceMap.services?.subscriber ?: "",
            "v2/pinned-items/$itemType/$itemId", headerParams, queryParams)) {
            is ResultAPI.Success -> ResultAPI.Success(true)
            is ResultAPI.Failure -> ResultAPI.Failure(result.failure)
        }
    }
}
