package com.example.kmmlibrarysample.network.datasource

import com.example.kmmlibrarysample.entity.domain.common.VOExceptionObject
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.response.ApiResponse
import com.example.kmmlibrarysample.entity.domain.response.VOExceptionResponse
import com.example.kmmlibrarysample.entity.domain.response.VOGetCatalogueListVideo
import com.example.kmmlibrarysample.entity.domain.response.VOGetPackagesResponse
import com.example.kmmlibrarysample.entity.domain.response.VOGetVodFilters
import com.example.kmmlibrarysample.entity.domain.response.VOVideoRecommendationList
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.request.common.Request
import com.example.kmmlibrarysample.network.service.CatalogService
import kotlinx.datetime.Clock

@Suppress("TooManyFunctions")
class CatalogDataSource {

    /**
     * Each CatalogDataSource builds its own CatalogService, so every instance makes its calls
     * through a separate service object.
     */
    private val api: CatalogService = CatalogService()

    /**
     * Fetches the items of a library.
     * @param id identifier passed to the service
     * @param request request whose parameters are sent
     * @return ApiResponse - VOExceptionResponse - VOGetCatalogueListVideo
     */
    suspend fun fetchLibraryItems(id: String, request: Request): ApiResponse {
        // This category string is shared by the library, promotion, subpackage, package and
        // library-type fetches. The metadata alone does not show which of them produced a
        // response.
        val category = "GetUnifiedList"
        // The timestamp is taken before the network call, so it marks when the request started,
        // not when the answer came back. Success and failure both carry this same value.
        val timeMillis = Clock.System.now().toEpochMilliseconds()
        when (val apiResult = api.getLibrariesItems(id, request.toParam())) {
            is ResultAPI.Success -> {
                return VOGetCatalogueListVideo(
                    metadata = VOMetadata(category = category, timestamp = timeMillis),
                    catalogueItems = apiResult.value.map { it.toDomain() },
                )
            }
            is ResultAPI.Failure -> {
                // Every failure path in this class uses the exceptionType "FAILURE". Callers can
                // only tell failures apart by httpStatusCode and errorMsg.
                return VOExceptionResponse(
                    metadata = VOMetadata(category = category, timestamp = timeMillis),
                    exception = VOExceptionObject(
                        errorMsg = apiResult.failure.message,
                        httpStatusCode = apiResult.failure.httpStatusCode,
                        exceptionType = "FAILURE",
                    ),
                )
            }
        }
    }

    /**
     * Fetches promotion items, or the items of a subpackage when a parent id is given.
     * @param id identifier passed to the service
     * @param parentId parent identifier, or null for promotion items
     * @param request request whose parameters are sent
     * @return ApiResponse
     */
    suspend fun fetchPromotionItems(id: String, parentId: String?, request: Request): ApiResponse {
        val category = "GetUnifiedList"
        val timeMillis = Clock.System.now().toEpochMilliseconds()

        // A null parentId selects the promotion endpoint. Any non-null value, even an empty
        // string, goes to the subpackage endpoint instead.
        if (parentId == null) {
            // Promotion items come wrapped in a feed whose item list may be absent
            when (val apiResult = api.getPromotionItems(id, request.toParam())) {
                is ResultAPI.Success -> {
                    // A missing item list becomes an empty list, so callers cannot tell an absent
                    // list from an empty one.
                    return VOGetCatalogueListVideo(
                        metadata = VOMetadata(category = category, timestamp = timeMillis),
                        catalogueItems = apiResult.value.items?.map { it.toDomain() } ?: emptyList(),
                    )
                }
                is ResultAPI.Failure -> {
                    return VOExceptionResponse(
                        metadata = VOMetadata(category = category, timestamp = timeMillis),
                        exception = VOExceptionObject(
                            errorMsg = apiResult.failure.message,
                            httpStatusCode = apiResult.failure.httpStatusCode,
                            exceptionType = "FAILURE",
                        ),
                    )
                }
            }
        }
        // Only a non-null parentId reaches this call, because both outcomes of the null branch
        // above return. That is what lets parentId be passed here without a null check.
        when (val apiResult = api.getSubpackagesItems(parentId, id, request.toParam())) {
            is ResultAPI.Success -> {
                return VOGetCatalogueListVideo(
                    metadata = VOMetadata(category = category, timestamp = timeMillis),
                    catalogueItems = apiResult.value.map { it.toDomain() },
                )
            }
            is ResultAPI.Failure -> {
                return VOExceptionResponse(
                    metadata = VOMetadata(category = category, timestamp = timeMillis),
                    exception = VOExceptionObject(
                        errorMsg = apiResult.failure.message,
                        httpStatusCode = apiResult.failure.httpStatusCode,
                        exceptionType = "FAILURE",
                    ),
                )
            }
        }
    }

    /**
     * Fetches the subscription packages.
     * @param request request whose parameters are sent
     * @return ApiResponse
     */
    suspend fun fetchSubscriptionPackagesItems(request: Request): ApiResponse {
        val category = "GetUnifiedList"
        val timeMillis = Clock.System.now().toEpochMilliseconds()

        when (val apiResult = api.getSubscriptionPackagesItems(request.toParam())) {
            is ResultAPI.Success -> {
                return VOGetPackagesResponse(
                    metadata = VOMetadata(category = category, timestamp = timeMillis),
                    packagesItems = apiResult.value.map { it.toPackageDomain() },
                )
            }
            is ResultAPI.Failure -> {
                return VOExceptionResponse(
                    metadata = VOMetadata(category = category, timestamp = timeMillis),
                    exception = VOExceptionObject(
                        errorMsg = apiResult.failure.message,
                        httpStatusCode = apiResult.failure.httpStatusCode,
                        exceptionType = "FAILURE",
                    ),
                )
            }
        }
    }

    /**
     * Calls the filters endpoint; on success the returned filters are always empty.
     * @param id identifier passed to the service
     * @param request request whose parameters are sent
     * @return ApiResponse
     */
    suspend fun getNetworkFilters(id: String, request: Request): ApiResponse {
        // The filter responses use "getVodFilters" instead, both here and in getEmptyFilters.
        val category = "getVodFilters"
        val timeMillis = Clock.System.now().toEpochMilliseconds()

        // The success payload is never read, so only success versus failure decides the outcome. A
        // successful call yields the same empty filter list that getEmptyFilters returns.
        return when (val result = api.getNetworkFilters(id, request.toParam())) {
            is ResultAPI.Success<*> -> {
                VOGetVodFilters(
                    metadata = VOMetadata(
                        category = category,
                        timestamp = timeMillis,
                    ),
                    genreFilters = emptyList(),
                )
            }
            is ResultAPI.Failure -> {
                VOExceptionResponse(
                    metadata = VOMetadata(
                        category = category,
                        timestamp = timeMillis,
                    ),
                    exception = VOExceptionObject(
                        errorMsg = result.failure.message,
                        httpStatusCode = result.failure.httpStatusCode,
                        exceptionType = "FAILURE",
                    ),
                )
            }
        }
    }

    /**
     * Returns a filters response without any filters.
     * @return ApiResponse
     */
    suspend fun getEmptyFilters(): ApiResponse {
        // No service call is made here, so this always succeeds, and the timestamp is the moment
        // of the call.
        return VOGetVodFilters(
            metadata = VOMetadata(
                category = "getVodFilters",
                timestamp = Clock.System.now().toEpochMilliseconds(),
            ),
            genreFilters = emptyList(),
        )
    }

    /**
     * Fetches the items of a library type as recommendations.
     * @param id identifier passed to the service
     * @param request request whose parameters are sent
     * @return ApiResponse
     */
    suspend fun fetchLibrariesItems(id: String, request: Request): ApiResponse {
        val category = "GetUnifiedList"
        val timeMillis = Clock.System.now().toEpochMilliseconds()
        when (val apiResult = api.getLibraryTypeItems(id, request.toParam())) {
            is ResultAPI.Success -> {
                // A null libraryItems becomes an empty list. This gives the same result as a
                // library type that has no items.
                return VOVideoRecommendationList(
                    metadata = VOMetadata(category = category, timestamp = timeMillis),
                    recommendationItem = apiResult.value.libraryItems?.map { it.toRecommendationDomain() } ?: emptyList(),
                )
            }
            is ResultAPI.Failure -> {
                return VOExceptionResponse(
                    metadata = VOMetadata(category = category, timestamp = timeMillis),
                    exception = VOExceptionObject(
                        errorMsg = apiResult.failure.message,
                        httpStatusCode = apiResult.failure.httpStatusCode,
                        exceptionType = "FAILURE",
                    ),
                )
            }
        }
    }
}
