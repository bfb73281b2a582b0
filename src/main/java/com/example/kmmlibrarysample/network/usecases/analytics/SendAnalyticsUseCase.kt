/*
 * Sends analytics through an AnalyticsRepository from a coroutine started on GlobalScope and
 * passes the repository's string reply to completion. invoke returns at once, before the send
 * finishes.
 */
package com.example.kmmlibrarysample.network.usecases.analytics

import com.example.kmmlibrarysample.network.repository.AnalyticsRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SendAnalyticsUseCase {
    private val repository = AnalyticsRepository()

    operator fun invoke(
        connectionType: String?,
        appSessionId: String?,
        userAgent: String?,
        clientBuildVersion: String?,
        shellBuildVersion: String?,
        buildNumber: String?,
        ipAddress: String?,
        sessionId: String?,
        completion: (String) -> Unit,
    ) {
        // Completion runs on a background thread, not the thread that called invoke.
        GlobalScope.launch {
            // All eight arguments are passed in the given order, nulls included; if sendAnalytics
            // throws, completion is never called.
            completion(
                repository.sendAnalytics(
                    connectionType, appSessionId, userAgent, clientBuildVersion, shellBuildVersion, buildNumber, ipAddress, sessionId
                )
            )
        }
    }
}
