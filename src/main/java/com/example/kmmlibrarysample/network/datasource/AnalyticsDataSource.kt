/*
 * Bridges analytics between local storage and the network. saveAnalytics hands a single event to
 * Controller. sendAnalytics asks Controller to build a request from the given client and session
 * fields, posts it through AnalyticsService and turns the outcome into an ApiResponse tagged with
 * SendAnalytics metadata.
 */
package com.example.kmmlibrarysample.network.datasource

import com.example.kmmlibrarysample.entity.analytics.MKAnalyticEvent
import com.example.kmmlibrarysample.entity.domain.ResultResponse
import com.example.kmmlibrarysample.entity.domain.common.VOExceptionObject
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.response.ApiResponse
import com.example.kmmlibrarysample.entity.domain.response.VOExceptionResponse
import com.example.kmmlibrarysample.entity.domain.response.VOResponse
import com.example.kmmlibrarysample.helper.Controller
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.service.AnalyticsService

import kotlinx.datetime.Clock

class AnalyticsDataSource {

    /**
     * One service instance is created per data source and reused by every send.
     */
    private val api = AnalyticsService()

    fun saveAnalytics(
        event: MKAnalyticEvent
    ) {
       Controller.saveAnalyticEvent(event)
    }

    suspend fun sendAnalytics(
        connectionType : String?,
        appSesionId : String?,
        userAgent : String?,
        clientBuildVersion : String?,
        shellBuildVersion : String?,
        wumcBuildNumber : String?,
        ipAddress : String?,
        sessionId : String?
    ) : ApiResponse{
        // Any field may be null; a null request from Controller skips the network call and takes
        // the Empty list branch.
        val analyticsRequest = Controller.getAnalyticsEvent(
            connectionType,
            appSesionId,
            userAgent,
            clientBuildVersion,
            shellBuildVersion,
            wumcBuildNumber,
            ipAddress,
            sessionId
        )
        // The timestamp is taken before the call, so it marks when the send started; the second
        // field stays null.
        val instance = VOMetadata("SendAnalytics",null,Clock.System.now().toEpochMilliseconds())

        if (analyticsRequest != null){
            when(val result = api.sendAnalytics(analyticsRequest)){
                is ResultAPI.Success -> {
                    return VOResponse(
                        instance,
                        ResultResponse(
                            status = "SUCCESS"
                        )
                    )
                }
                is ResultAPI.Failure -> {
                    // Only the failure message and HTTP status code are copied; the code is
                    // FAILURE.
                    return VOExceptionResponse(
                        instance,
                        VOExceptionObject(
                            null,
                            result.failure.message,
                            null,
                            "FAILURE",
                            result.failure.httpStatusCode,
                            null
                        )
                    )
                }
            }
        } else{
           // The empty status code separates this case from an HTTP failure.
           return  VOExceptionResponse(
                instance,
                VOExceptionObject(
                    null,
                    "Empty list",
                    null,
                    "FAILURE",
                    "",
                    null
                )
            )
        }
    }

}
