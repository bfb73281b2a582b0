package com.galnevex.network.cloud.datasource

import com.galnevex.common.domain.analytic.AnalyticEventSave
import com.galnevex.common.domain.analytic.AnalyticEventSend

/**
 * Keeps the analytics events and sends them to the service.
 */
interface AnalyticRemoteDataSource {
    suspend fun saveEvent(event: AnalyticEventSave)

    suspend fun sendAnalytics(event: AnalyticEventSend)
}
