package com.galnevex.network.cloud.datasource

import com.galnevex.common.domain.analytic.AnalyticEventSend

/**
 * Sends the analytics events to the service.
 */
interface AnalyticRemoteDataSource {
    suspend fun sendAnalytics(event: AnalyticEventSend)
}
