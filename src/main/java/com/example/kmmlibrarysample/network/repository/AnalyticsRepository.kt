/*
 * Gives callers access to analytics. saveAnalytics hands an event to the data source unchanged,
 * and sendAnalytics forwards the session and build details and returns the data source's reply as
 * JSON text.
 */
package com.example.kmmlibrarysample.network.repository

import com.example.kmmlibrarysample.entity.analytics.MKAnalyticEvent
import com.example.kmmlibrarysample.network.datasource.AnalyticsDataSource
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class AnalyticsRepository {

    private val datasource = AnalyticsDataSource()

    fun saveAnalytics(event: MKAnalyticEvent) = datasource.saveAnalytics(event)

    /**
     * All eight arguments may be null and are passed to the data source in the same order. The
     * serializer is chosen from the data source's declared return type.
     */
    suspend fun sendAnalytics(
        connectionType: String?,
        appSessionId: String?,
        userAgent: String?,
        clientBuildVersion: String?,
        shellBuildVersion: String?,
        buildNumber: String?,
        ipAddress: String?,
        sessionId: String?,
    ): String = Json.encodeToString(
        datasource.sendAnalytics(
            connectionType, appSessionId, userAgent, clientBuildVersion, shellBuildVersion, buildNumber, ipAddress, sessionId
        )
    )
}
