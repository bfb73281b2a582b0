package com.example.kmmlibrarysample.network.datasource

import com.example.kmmlibrarysample.entity.domain.common.VOExceptionObject
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.response.ApiResponse
import com.example.kmmlibrarysample.entity.domain.response.VOExceptionResponse
import com.example.kmmlibrarysample.entity.domain.response.VOGetAllBookmarksResponse
import com.example.kmmlibrarysample.entity.domain.response.VOGetPackagesResponse
import com.example.kmmlibrarysample.entity.domain.response.VOGetPayPerViewListResponse
import com.example.kmmlibrarysample.entity.domain.response.VOGetServiceList
import com.example.kmmlibrarysample.entity.domain.response.VOGetVodFilters
import com.example.kmmlibrarysample.entity.dto.MKSubcategoriesResponse
import com.example.kmmlibrarysample.entity.dto.common.MKSubcategories
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.request.common.Request
import com.example.kmmlibrarysample.network.service.CatalogService
import kotlinx.datetime.Clock

/**
 * Each method turns a ResultAPI into an ApiResponse. A Failure becomes a VOExceptionResponse with
 * responseStatus "FAILURE" and the failure's message and HTTP status code, not an exception. The
 * metadata type string matches on both paths.
 */
class CatalogDataSource {

    /**
     * Each CatalogDataSource instance creates and holds its own CatalogService.
     */
    private val api = CatalogService()

    suspend fun getContinueWatchingEvents(
        profileId: String,
        request: Request
    ): ApiResponse {
            when (val response =
                api.getContinueWatchingEvents(
                    profileId,
                    request.toParam()
                )) {
                is ResultAPI.Success -> {
                    //Success
                    val body = response.value
                    // size is null when libraryItems is null. The failure metadata never sets
                    // size.
                    return VOGetAllBookmarksResponse(
                        metaData = VOMetadata(
                            type = "ContinueWatching",
                            size = body.libraryItems?.size,
                            timestamp = Clock.System.now().toEpochMilliseconds()
                        ),
                        feed = body.toBookmarkListDomain()
                    )
                }

                is ResultAPI.Failure -> {
                    //Error
                    return VOExceptionResponse(
                        metaData = VOMetadata(
                            type = "ContinueWatching",
                            timestamp = Clock.System.now().toEpochMilliseconds()
                        ),
                        exception = VOExceptionObject(
                            message = response.failure.message,
                            responseStatus = "FAILURE",
                            httpStatusCode = response.failure.httpStatusCode
                        )
                    )
                }

            }
    }

    /**
     * The metadata is built once before the request and shared by both outcomes, so its timestamp
     * precedes the call.
     */
    suspend fun fetchWaysToWatch(id: String): ApiResponse {
            // Fetch ways to watch service data and return an api response object
            val metaData = VOMetadata(
                type = "GetServiceList",
                timestamp = Clock.System.now().toEpochMilliseconds()
            )
            // The second argument is always an empty list here.
            when (val response = api.getVodPlaybackInfo(id, emptyList())) {
                is ResultAPI.Success -> {
                    //Success
                    val body = response.value
                    return VOGetServiceList(
                        metaData = metaData,
                        serviceList = body.toServiceDomain()
                    )
                }

                is ResultAPI.Failure -> {
                    //Error
                    return VOExceptionResponse(
                        metaData = metaData,
                        exception = VOExceptionObject(
                            message = response.failure.message,
                            responseStatus = "FAILURE",
                            httpStatusCode = response.failure.httpStatusCode
                        )
                    )
                }

            }
    }

    suspend fun getUserTvodPackages(
        request: Request
    ): ApiResponse {
            when (val response = api.getUserTvodPackages(request.toParam())) {
                is ResultAPI.Success -> {
                    //Success
                    val body = response.value
                    // If items is null, packageList falls back to an empty list while size stays
                    // null. So a caller cannot use size alone to tell an absent list from an empty
                    // one.
                    return VOGetPackagesResponse(
                        metaData = VOMetadata(
                            type = "GetUnifiedList",
                            size = body.items?.size,
                            timestamp = Clock.System.now().toEpochMilliseconds()
                        ),
                        packageList = body.items?.map {
                            it.toPackageDomain()
                        } ?: listOf()
                    )
                }

                is ResultAPI.Failure -> {
                    //Error
                    return VOExceptionResponse(
                        metaData = VOMetadata(
                            type = "GetUnifiedList",
                            timestamp = Clock.System.now().toEpochMilliseconds()
                        ),
                        exception = VOExceptionObject(
                            message = response.failure.message,
                            responseStatus = "FAILURE",
                            httpStatusCode = response.failure.httpStatusCode
                        )
                    )
                }

            }
    }

    /**
     * Uses the same "GetUnifiedList" metadata type as getUserTvodPackages, so the type alone does
     * not tell the two results apart.
     */
    suspend fun getUserSvodPackages(
        request: Request
    ): ApiResponse {
        when (val response = api.getUserSvodPackages(request.toParam())) {
            is ResultAPI.Success -> {
                //Success
                val body = response.value
                return VOGetPackagesResponse(
                    metaData = VOMetadata(
                        type = "GetUnifiedList",
                        size = body.items?.size,
                        timestamp = Clock.System.now().toEpochMilliseconds()
                    ),
                    packageList = body.items?.map {
                        it.toPackageDomain()
                    } ?: listOf()
                )
            }

            is ResultAPI.Failure -> {
                //Error
                return VOExceptionResponse(
                    metaData = VOMetadata(
                        type = "GetUnifiedList",
                        timestamp = Clock.System.now().toEpochMilliseconds()
                    ),
                    exception = VOExceptionObject(
                        message = response.failure.message,
                        responseStatus = "FAILURE",
                        httpStatusCode = response.failure.httpStatusCode
                    )
                )
            }

        }
    }

    suspend fun getPayPerViewEvens(
        request: Request
    ): ApiResponse {
        when (val response = api.getPayPerViewEvents(request.toParam())) {
            is ResultAPI.Success -> {
                //Success
                val body = response.value
                // As with the package lists, a null items gives an empty packageList with a null
                // size.
                return VOGetPayPerViewListResponse(
                    metaData = VOMetadata(
                        type = "GetPayPerViewEvents",
                        size = body.items?.size,
                        timestamp = Clock.System.now().toEpochMilliseconds()
                    ),
                    packageList = body.items?.map {
                        it.toDomain()
                    } ?: listOf()
                )
            }

            is ResultAPI.Failure -> {
                //Error
                return VOExceptionResponse(
                    metaData = VOMetadata(
                        type = "GetPayPerViewEvents",
                        timestamp = Clock.System.now().toEpochMilliseconds()
                    ),
                    exception = VOExceptionObject(
                        message = response.failure.message,
                        responseStatus = "FAILURE",
                        httpStatusCode = response.failure.httpStatusCode
                    )
                )
            }

        }
    }

    suspend fun getPromotionFilters(
        id: String,
        request: Request
    ): ApiResponse {
        // Built before the request, so its timestamp marks the call's start. Both the success and
        // the failure responses share it.
        val metaData = VOMetadata(
            type = "getVodFilters",
            timestamp = Clock.System.now().toEpochMilliseconds()
        )
        // On failure the return inside the when leaves the whole function, so the caller gets a
        // VOExceptionResponse and no VOGetVodFilters is built.
        return VOGetVodFilters(
            metaData = metaData,
            vodFilter = when (val response = api.getSubcategoriesFilters(
                id = id,
                request = request.toParam()
            )) {
                is ResultAPI.Success -> {
                    // An "All Categories" entry comes first, ahead of the fetched subcategories
                    val list = mutableListOf(
                        MKSubcategories(
                            id,
                            "All Categories",
                        )
                    )
                    // The fetched subcategories follow the synthetic entry in the order received.
                    // With three fetched items, the list holds four.
                    list.addAll(response.value)
                    // The whole list becomes a single filter, so vodFilter always has exactly one
                    // element on success.
                    arrayListOf(MKSubcategoriesResponse(list).toDomain())
                }

                is ResultAPI.Failure -> {
                    return VOExceptionResponse(
                        metaData = metaData,
                        exception = VOExceptionObject(
                            message = response.failure.message,
                            responseStatus = "FAILURE",
                            httpStatusCode = response.failure.httpStatusCode
                        )
                    )
                }

            }
        )
    }

    /**
     * Makes no request and always returns an empty vodFilter with fresh metadata.
     */
    suspend fun getSubscriptionFilters(
    ): ApiResponse =
        VOGetVodFilters(
            metaData = VOMetadata(
                type = "getVodFilters",
                timestamp = Clock.System.now().toEpochMilliseconds()
            ),
            vodFilter = arrayListOf()
        )


    /**
     * Makes no request and always returns an empty vodFilter, the same as getSubscriptionFilters.
     */
    suspend fun getLibrariesRouteFilters(
    ): ApiResponse =
        VOGetVodFilters(
            metaData = VOMetadata(
                type = "getVodFilters",
                timestamp = Clock.System.now().toEpochMilliseconds()
            ),
            vodFilter = arrayListOf()
        )
}
