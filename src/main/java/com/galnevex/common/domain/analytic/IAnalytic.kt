/*
 * Ten save methods, one per event kind, each taking the same AnalyticEventSave payload. How the
 * events are batched and sent is up to the implementer.
 */
package com.galnevex.common.domain.analytic

/**
 * Records the user's analytic events, to be sent in batches.
 */
interface IAnalytic {
    fun saveAppLaunchEvent(event: AnalyticEventSave)
    fun saveSessionStartEvent(event: AnalyticEventSave)
    fun saveSessionEndEvent(event: AnalyticEventSave)
    fun saveNavigationEvent(event: AnalyticEventSave)
    fun saveSettingsEvent(event: AnalyticEventSave)
    fun saveDialogEvent(event: AnalyticEventSave)
    fun saveDetailsEvent(event: AnalyticEventSave)
    fun saveHubEvent(event: AnalyticEventSave)
    fun saveRecordingEvent(event: AnalyticEventSave)
    fun saveCrashEvent(event: AnalyticEventSave)
}
