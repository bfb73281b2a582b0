/*
 * Hands each event straight to an AnalyticsRepository owned by this instance; invoke does not
 * suspend and returns whatever saveAnalytics returns.
 */
package com.example.kmmlibrarysample.network.usecases.analytics

import com.example.kmmlibrarysample.entity.analytics.MKAnalyticEvent
import com.example.kmmlibrarysample.network.repository.AnalyticsRepository

/** Queues an event; SendAnalyticsUseCase sends the queue. */
class SaveAnalyticsUseCase {
    private val repository = AnalyticsRepository()

    operator fun invoke(event: MKAnalyticEvent) = repository.saveAnalytics(event)
}
