/*
 * Turns each kind of analytic event into a fixed event name and hands the event to the remote
 * source; sending is a plain pass-through. Every save method goes through one private helper, so
 * the naming rule lives in one place.
 */
package com.galnevex.network.cloud.datasourceImpl

import com.galnevex.common.domain.analytic.AnalyticEventSave
import com.galnevex.common.domain.analytic.AnalyticEventSend
import com.galnevex.network.cloud.datasource.AnalyticRemoteDataSource
import com.galnevex.network.cloud.repository.AnalyticRepository

/**
 * Each kind of event is saved through the remote source under the kind's name, unless the caller
 * named it; sendAnalytics sends what was saved.
 */
class AnalyticRepositoryImpl(private val remote: AnalyticRemoteDataSource) : AnalyticRepository {

    /**
     * Forwards the event unchanged; the result is whatever the remote call returns.
     */
    override suspend fun sendAnalytics(event: AnalyticEventSend) = remote.sendAnalytics(event)

    /**
     * The event is changed in place and only a null name is filled, so a reused object keeps its
     * first name. Example: an event passed to saveCrashEvent and then to saveErrorEvent is saved
     * both times as CRASH.
     */
    private suspend fun save(event: AnalyticEventSave, name: String) {
        if (event.eventName == null) event.eventName = name
        // Saving follows the naming, so the remote source receives the event with its name already
        // set.
        remote.saveEvent(event)
    }

    /**
     * Each method below differs only in the name it supplies.
     */
    override suspend fun saveNavigationEvent(event: AnalyticEventSave) = save(event, "NAVIGATION")

    override suspend fun saveSettingsEvent(event: AnalyticEventSave) = save(event, "SETTINGS")

    override suspend fun saveAppLaunchEvent(event: AnalyticEventSave) = save(event, "APP_LAUNCH")

    override suspend fun saveCrashEvent(event: AnalyticEventSave) = save(event, "CRASH")

    override suspend fun saveErrorEvent(event: AnalyticEventSave) = save(event, "ERROR")

    override suspend fun saveSessionStartEvent(event: AnalyticEventSave) = save(event, "SESSION_START")

    override suspend fun saveSessionResumeEvent(event: AnalyticEventSave) = save(event, "SESSION_RESUME")

    override suspend fun saveSessionEndEvent(event: AnalyticEventSave) = save(event, "SESSION_END")

    override suspend fun saveSessionBackgroundEvent(event: AnalyticEventSave) = save(event, "SESSION_BACKGROUND")

    override suspend fun saveDialogEvent(event: AnalyticEventSave) = save(event, "DIALOG")

    override suspend fun saveDetailsEvent(event: AnalyticEventSave) = save(event, "DETAILS")

    override suspend fun saveSearchEvent(event: AnalyticEventSave) = save(event, "SEARCH")

    override suspend fun saveFilterEvent(event: AnalyticEventSave) = save(event, "FILTER")

    override suspend fun savePlaybackMetricsEvent(event: AnalyticEventSave) = save(event, "PLAYBACK_METRICS")

    override suspend fun savePlayOutMetricsEvent(event: AnalyticEventSave) = save(event, "PLAY_OUT_METRICS")

    override suspend fun saveRecordingEvent(event: AnalyticEventSave) = save(event, "RECORDING")

    override suspend fun saveHubEvent(event: AnalyticEventSave) = save(event, "HUB")

    override suspend fun saveFavoriteEvent(event: AnalyticEventSave) = save(event, "FAVORITE")

    override suspend fun savePlayEvent(event: AnalyticEventSave) = save(event, "PLAY")
}
