package com.example.kmmlibrarysample.network.datasource

import com.example.kmmlibrarysample.entity.domain.common.VOExceptionObject
import com.example.kmmlibrarysample.entity.domain.common.VOExtendedProgram
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.response.ApiResponse
import com.example.kmmlibrarysample.entity.domain.response.VOExceptionResponse
import com.example.kmmlibrarysample.entity.domain.response.VOGetCastList
import com.example.kmmlibrarysample.entity.domain.response.VOGetExtendedProgramResponse
import com.example.kmmlibrarysample.entity.domain.response.VOVideoRecommendationList
import com.example.kmmlibrarysample.entity.dto.MKDvrSubsGroupsResponse
import com.example.kmmlibrarysample.entity.dto.MKProgramPlayOptions
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.request.common.Request
import com.example.kmmlibrarysample.network.service.CatalogService
import kotlinx.datetime.Clock

/**
 * Turns CatalogService results into ApiResponse values: a success becomes the matching response
 * type, and a failure becomes a VOExceptionResponse carrying the same metadata type tag.
 */
class CatalogDataSource {

    // CHECK: Below can be lazy, or can then be injected too

    private val api: CatalogService = CatalogService()
    /**
     * Each CatalogDataSource builds its own service and DVR data source, so separate instances
     * share neither.
     */
    private val dvrDataSource: DvrDataSource = DvrDataSource()

    suspend fun fetchLiveEventDetailInfo(eventId: String, channelId: String, startDate: Long): ApiResponse {
        // The fetch time is taken before the network call, so it marks when the request started
        // rather than when the response arrived.
        val metadata = VOMetadata(type = "GetLiveEventDetailInfo", fetchTime = Clock.System.now().toEpochMilliseconds())
        return when (val apiEventDetail = getEventDetailInfo(eventId)) {
            is ResultAPI.Success -> {
                // Subscription groups and play options are fetched only once the event detail succeeded
                val subscriptionGroups: MKDvrSubsGroupsResponse =
                    dvrDataSource.getSubscriptionGroupsCache(eventId, channelId, startDate)
                // The play options are used as returned. Only a failure of the event detail call
                // is turned into a VOExceptionResponse here.
                val playOptions: MKProgramPlayOptions = getPlayOptions(eventId)
                val program: VOExtendedProgram =
                    apiEventDetail.value.toLiveDomain(playOptions, subscriptionGroups, channelId, startDate)
                VOGetExtendedProgramResponse(metadata, program)
            }
            is ResultAPI.Failure -> {
                // The status is always the literal "FAILURE", and the code comes straight from the
                // failure's HTTP status.
                VOExceptionResponse(
                    data = metadata, error = VOExceptionObject(
                        message = apiEventDetail.failure.message,
                        status = "FAILURE",
                        code = apiEventDetail.failure.httpStatusCode
                    )
                )
            }
        }
    }

    /**
     * This reuses the event detail call but skips the subscription groups and play options, so a
     * cast lookup costs one request.
     */
    suspend fun fetchEventCastInfo(eventId: String): ApiResponse {
        val metadata = VOMetadata(type = "GetCastInfo", fetchTime = Clock.System.now().toEpochMilliseconds())
        return when (val apiEventDetail1 = getEventDetailInfo(eventId)) {
            is ResultAPI.Success -> {
                VOGetCastList(data = metadata, castData = apiEventDetail1.value.toCastDomain())
            }
            is ResultAPI.Failure -> {
                VOExceptionResponse(
                    data = metadata, error = VOExceptionObject(
                        message = apiEventDetail1.failure.message,
                        status = "FAILURE",
                        code = apiEventDetail1.failure.httpStatusCode
                    )
                )
            }
        }
    }

    @Throws(Throwable::class)
    suspend fun fetchEventSimilarItems(eventId: String, isSeries: Boolean, request: Request): ApiResponse {
        val metadata = VOMetadata(type = "GetVideoRecommendationList", fetchTime = Clock.System.now().toEpochMilliseconds())
        return when (val apiEventDetail = api.getSimilarItemInfo(eventId, isSeries, request.toParam())) {
            is ResultAPI.Success -> {
                // Items are mapped one to one and in order, so an empty response gives an empty
                // itemList.
                val dtoList = apiEventDetail.value.map {
                    it.toSimilarItemsDomain()
                }
                VOVideoRecommendationList(data = metadata, itemList = dtoList)
            }
            is ResultAPI.Failure -> {
                VOExceptionResponse(
                    data = metadata, error = VOExceptionObject(
                        message = apiEventDetail.failure.message,
                        status = "FAILURE",
                        code = apiEventDetail.failure.httpStatusCode
                    )
                )
            }
        }
    }

    @Throws(Throwable::class)
    suspend fun fetchPersonItems(eventId: String, request: Request): ApiResponse {
        val metadata = VOMetadata(type = "GetPersonItems", fetchTime = Clock.System.now().toEpochMilliseconds())
        return when (val apiPersonVideoList = api.getPersonItems(eventId, request.toParam())) {
            is ResultAPI.Success -> {
                val dtoList = apiPersonVideoList.value.map {
                    // Person items use the same similar-item mapping, so both lists share one
                    // domain shape.
                    it.toSimilarItemsDomain()
                }
                VOVideoRecommendationList(data = metadata, itemList = dtoList)
            }
            is ResultAPI.Failure -> {
                VOExceptionResponse(
                    data = metadata, error = VOExceptionObject(
                        message = apiPersonVideoList.failure.message,
                        status = "FAILURE",
                        code = apiPersonVideoList.failure.httpStatusCode
                    )
                )
            }
        }
    }

    @Throws(Throwable::class)
    suspend fun getYouMightLikeEvents(profileId: String, request: Request): ApiResponse {
        return when (val event = api.getYouMightLikeEvents(profileId, request.toParam())) {
            is ResultAPI.Success -> {
                // Here the fetch time is read after the response arrives. totalResults is null
                // when libraryItems is null.
                VOVideoRecommendationList(
                    data = VOMetadata(type = "YouMightLike", totalResults = event.value.libraryItems?.size, fetchTime = Clock.System.now().toEpochMilliseconds()),
                    itemList = event.value.toRecommendationListDomain()
                )
            }
            is ResultAPI.Failure -> {
                // The failure metadata carries no totalResults, because there is no item list to
                // count.
                VOExceptionResponse(
                    data = VOMetadata(type = "YouMightLike", fetchTime = Clock.System.now().toEpochMilliseconds()), error = VOExceptionObject(
                        message = event.failure.message,
                        status = "FAILURE",
                        code = event.failure.httpStatusCode
                    )
                )
            }
        }
    }

    @Throws(Throwable::class)
    suspend fun getBecauseYouWatchedEvents(profileId: String, request: Request): ApiResponse {
        return when (val event = api.getBecauseYouWatchedEvents(profileId, request.toParam())) {
            is ResultAPI.Success -> {
                VOVideoRecommendationList(
                    data = VOMetadata(type = "BecauseYouWatched", totalResults = event.value.libraryItems?.size, fetchTime = Clock.System.now().toEpochMilliseconds()),
                    itemList = event.value.toRecommendationListDomain()
                )
            }
            is ResultAPI.Failure -> {
                VOExceptionResponse(
                    data = VOMetadata(type = "BecauseYouWatched", fetchTime = Clock.System.now().toEpochMilliseconds()), error = VOExceptionObject(
                        message = event.failure.message,
                        status = "FAILURE",
                        code = event.failure.httpStatusCode
                    )
                )
            }
        }
    }
}
