/*
 * Wraps the downloads endpoints of the subscriber service in suspend calls that return ResultAPI.
 * Each method reads the base endpoint from Controller.bootstrap at call time and fills
 * {ASSET_TYPE} and {ASSET_ID} into the path where needed. It then sends the request through the
 * inherited get or put. On success it decodes the HttpResponse into the declared result type, and
 * on failure it passes the MKApiException through unchanged. No state is kept between calls.
 */
package com.example.kmmlibrarysample.network.service

import com.example.kmmlibrarysample.entity.domain.common.VODownload
import com.example.kmmlibrarysample.entity.dto.MKDownload
import com.example.kmmlibrarysample.entity.dto.common.MKApiException
import com.example.kmmlibrarysample.extension.replacePlaceholders
import com.example.kmmlibrarysample.helper.Controller
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.request.common.Parameter
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse

class DownloadsService: BaseService() {
    suspend fun getDownloadList(params: List<Parameter>): ResultAPI<List<MKDownload>, MKApiException> {
        // When the service map has no services entry, an empty base endpoint is passed to get
        // rather than failing here.
        val analyticsEndPoint = Controller.bootstrap.serviceMap.services?.subscriber ?: ""

        // The failure branch builds a new Failure so the success type changes from HttpResponse to
        // the list type, while body() decodes the list from the response.
        return when(val res = get(analyticsEndPoint, "/downloads", params = params)) {
            is ResultAPI.Success<HttpResponse> -> ResultAPI.Success(res.value.call.body())
            is ResultAPI.Failure<MKApiException> -> ResultAPI.Failure(res.failure)
        }
    }

    suspend fun getDownload(params: List<Parameter>, assetType: String, assetId: String): ResultAPI<List<MKDownload>, MKApiException> {
        // Keys must match the brace names in the path template, so assetType "movie" and assetId
        // "42" give /downloads/movie/42.
        val path = mapOf(
            "ASSET_TYPE" to assetType,
            "ASSET_ID" to assetId
        )

        val analyticsEndPoint = Controller.bootstrap.serviceMap.services?.subscriber ?: ""

        return when(val res = get(analyticsEndPoint, "/downloads/{ASSET_TYPE}/{ASSET_ID}".replacePlaceholders(path), params = params)) {
            is ResultAPI.Success<HttpResponse> -> ResultAPI.Success(res.value.call.body())
            is ResultAPI.Failure<MKApiException> -> ResultAPI.Failure(res.failure)
        }
    }

    suspend fun upsertDownload(payload: VODownload, assetType: String, assetId: String): ResultAPI<Boolean, MKApiException> {
        val path = mapOf(
            "ASSET_TYPE" to assetType,
            "ASSET_ID" to assetId
        )

        val analyticsEndPoint = Controller.bootstrap.serviceMap.services?.subscriber ?: ""

        // Success carries true for any successful response, and the response body is never read.
        return when(val res = put(analyticsEndPoint, "/downloads/{ASSET_TYPE}/{ASSET_ID}".replacePlaceholders(path), body = payload)) {
            is ResultAPI.Success<HttpResponse> -> ResultAPI.Success(true)
            is ResultAPI.Failure<MKApiException> -> ResultAPI.Failure(res.failure)
        }
    }

    suspend fun deleteDownload(assetType: String, assetId: String): ResultAPI<Boolean, MKApiException> {
        val path = mapOf(
            "ASSET_TYPE" to assetType,
            "ASSET_ID" to assetId
        )

        val analyticsEndPoint = Controller.bootstrap.serviceMap.services?.subscriber ?: ""

        // As with upsertDownload, success carries true and the response body is not read.
        return when(val res = delete(host = analyticsEndPoint, path = "/downloads/{ASSET_TYPE}/{ASSET_ID}".replacePlaceholders(path))) {
            is ResultAPI.Success<HttpResponse> -> ResultAPI.Success(true)
            is ResultAPI.Failure<MKApiException> -> ResultAPI.Failure(res.failure)
        }
    }
}
