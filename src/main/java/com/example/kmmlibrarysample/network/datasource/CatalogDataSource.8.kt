package com.example.kmmlibrarysample.network.datasource

import com.example.kmmlibrarysample.entity.domain.common.VOExceptionObject
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOPage
import com.example.kmmlibrarysample.entity.domain.response.ApiResponse
import com.example.kmmlibrarysample.entity.domain.response.VOCategoryItemsResponse
import com.example.kmmlibrarysample.entity.domain.response.VOExceptionResponse
import com.example.kmmlibrarysample.entity.domain.response.VOGetCatalogueListPage
import com.example.kmmlibrarysample.entity.domain.response.VOGetCatalogueListVideo
import com.example.kmmlibrarysample.entity.domain.response.VOGetPackagesInfoResponse
import com.example.kmmlibrarysample.entity.domain.response.VOGetPackagesResponse
import com.example.kmmlibrarysample.entity.dto.common.MKFeedItem
import com.example.kmmlibrarysample.helper.CacheStorage
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.request.common.Request
import com.example.kmmlibrarysample.network.service.CatalogService
import kotlinx.datetime.Clock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Turns CatalogService results into ApiResponse subtypes. A failure never throws here. It becomes
 * a VOExceptionResponse of type "FAILURE" carrying the HTTP status code.
 */
public class CatalogDataSource {
    private val api: CatalogService = CatalogService()
    private val liveDataSource: LiveDataSource = LiveDataSource()

    public suspend fun fetchSubscriptionItems(request: Request): ApiResponse {
        // The timestamp comes from the local clock before the request is sent, not from the
        // server, so serverTimeInMillis marks when the call started.
        val timestamp = Clock.System.now().toEpochMilliseconds()
        val params = request.toParam()
        return when (val result = api.getSubscriptionItems(params)) {
            is ResultAPI.Success -> {
                VOGetPackagesResponse(
                    metadata = VOMetadata(
                        responseName = "GetUnifiedList",
                        serverTimeInMillis = timestamp,
                    ),
                    series = result.value.map { it.toPackageDomain() },
                )
            }

            is ResultAPI.Failure -> VOExceptionResponse(
                metadata = VOMetadata(
                    responseName = "GetUnifiedList",
                    serverTimeInMillis = timestamp,
                ),
                exception = VOExceptionObject(
                    message = result.failure.message,
                    type = "FAILURE",
                    code = result.failure.httpStatusCode,
                ),
            )
        }
    }

    public suspend fun getCategoryLayoutPage(
        id: String,
        uri: String,
        navigationTargetUri: String,
        request: Request
    ): ApiResponse {
        val timestamp = Clock.System.now().toEpochMilliseconds()
        val params = request.toParam()
        return when (val result = api.getCategoryLayoutPage("complete", params)) {
            is ResultAPI.Success -> {
                // Each page's raw items are stored as JSON under "Genre|" plus the page id. A
                // later fetch with the same id overwrites the entry.
                result.value.forEach {
                    CacheStorage.put(
                        "Genre|" + it.id,
                        Json.encodeToString(it.items),
                    )
                }
                VOCategoryItemsResponse(
                    metadata = VOMetadata(
                        responseName = "GetCategoryLayoutPage",
                        serverTimeInMillis = timestamp,
                    ),
                    pages = result.value.map { it.toDomain(id, uri, navigationTargetUri) },
                )
            }

            is ResultAPI.Failure -> VOExceptionResponse(
                metadata = VOMetadata(
                    responseName = "GetCategoryLayoutPage",
                    serverTimeInMillis = timestamp,
                ),
                exception = VOExceptionObject(
                    message = result.failure.message,
                    type = "FAILURE",
                    code = result.failure.httpStatusCode,
                ),
            )
        }
    }

    public suspend fun getCategoryPackages(
        id: String,
        uri: String,
        navigationTargetUri: String,
        parentId: String?,
        request: Request
    ): ApiResponse {
        val timestamp = Clock.System.now().toEpochMilliseconds()
        // With parentId "P" and id "C", the call gets ("P", "C"). With no parentId it gets ("C",
        // "ROOT").
        val realId = parentId ?: id
        // Without a parent the category itself is requested under "ROOT"
        val categoryId = if (parentId != null) id else null
        val params = request.toParam()
        return when (val result = api.getCategoryPackages(realId, categoryId ?: "ROOT", params)) {
            is ResultAPI.Success -> {
                // Pages keep the order in which the service returned them.
                val series = mutableListOf<VOPage>()
                result.value.forEach {
                    val page = it.toPageDomain(realId)
                    // The cache write happens for every page before the response is built, so the
                    // items stay readable through fetchCategoryItems after this call returns.
                    CacheStorage.put(
                        key = page.railId ?: "",
                        value = Json.encodeToString(it.items)
                    )
                    series.add(page)
                }
                // The responseName is the same as in getCategoryLayoutPage, so callers must tell
                // the two apart by response type.
                VOGetCatalogueListPage(
                    metadata = VOMetadata(
                        responseName = "GetCategoryLayoutPage",
                        serverTimeInMillis = timestamp,
                    ),
                    series = series,
                )
            }

            is ResultAPI.Failure -> VOExceptionResponse(
                metadata = VOMetadata(
                    responseName = "GetCategoryLayoutPage",
                    serverTimeInMillis = timestamp,
                ),
                exception = VOExceptionObject(
                    message = result.failure.message,
                    type = "FAILURE",
                    code = result.failure.httpStatusCode,
                ),
            )
        }
    }

    /**
     * Reads only from CacheStorage and makes no network call. The id must match a key written
     * earlier: "Genre|" plus the page id for getCategoryLayoutPage, or the page's railId for
     * getCategoryPackages.
     */
    public suspend fun fetchCategoryItems(id: String): ApiResponse {
        val timestamp = Clock.System.now().toEpochMilliseconds()
        // A missing key decodes "[]", so a cache miss yields a normal response with an empty
        // series and never a VOExceptionResponse. Malformed cached JSON makes decodeFromString
        // throw.
        val items = Json.decodeFromString<List<MKFeedItem>>(CacheStorage.getOrNull(id) ?: "[]")
        return VOGetCatalogueListVideo(
            metadata = VOMetadata(
                responseName = "GetUnifiedList",
                serverTimeInMillis = timestamp,
            ),
            series = items.map { it.toDomain() },
        )
    }

    public suspend fun getSvodPackage(packageId: String, request: Request): ApiResponse {
        val timestamp = Clock.System.now().toEpochMilliseconds()
        val params = request.toParam()
        return when (val result = api.getSvodPackage(packageId, params)) {
            is ResultAPI.Success -> VOGetCatalogueListVideo(
                metadata = VOMetadata(
                    responseName = "getSvodPackage",
                    serverTimeInMillis = timestamp,
                ),
                series = result.value.map { item ->
                    val channelId = item.id
                    // Only items with itemType "Channel" and a non-null id get a program lookup.
                    // The lookups run one after another inside map, so each channel adds one call
                    // to this method's latency.
                    val program =
                        if (item.itemType == "Channel" && channelId != null) {
                            liveDataSource.getChannelProgram(channelId)
                        } else {
                            null
                        }
                    item.toDomain(program = program)
                },
            )

            is ResultAPI.Failure -> VOExceptionResponse(
                metadata = VOMetadata(
                    responseName = "getSvodPackage",
                    serverTimeInMillis = timestamp,
                ),
                exception = VOExceptionObject(
                    message = result.failure.message,
                    type = "FAILURE",
                    code = result.failure.httpStatusCode,
                ),
            )
        }
    }

    public suspend fun getSvodPackageInfo(packageId: String, request: Request): ApiResponse {
        val timestamp = Clock.System.now().toEpochMilliseconds()
        val params = request.toParam()
        return when (val result = api.getPackagesInfo(packageId, params)) {
            is ResultAPI.Success -> VOGetPackagesInfoResponse(
                metadata = VOMetadata(
                    responseName = "getSvodPackageInfo",
                    serverTimeInMillis = timestamp,
                ),
                data = result.value.toDomain(),
            )

            is ResultAPI.Failure -> VOExceptionResponse(
                metadata = VOMetadata(
                    responseName = "getSvodPackageInfo",
                    serverTimeInMillis = timestamp,
                ),
                exception = VOExceptionObject(
                    message = result.failure.message,
                    type = "FAILURE",
                    code = result.failure.httpStatusCode,
                ),
            )
        }
    }

}
