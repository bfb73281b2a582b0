/*
 * Contract for sending stored analytics, as a suspend call, and crash handling.
 */
package com.normevik.analytic

interface IAnalyticsEventService {
    suspend fun sendAnalytic()
    fun handleCrashes()
}
