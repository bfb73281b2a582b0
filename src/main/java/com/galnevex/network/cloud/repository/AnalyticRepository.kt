/*
 * Declares the analytics contract: one suspending call sends an event of the send type, and every
 * other call saves an event of the save type, with one method per event kind such as navigation,
 * session stages, playback metrics and favorites. No method returns a value, so any outcome
 * reaches the caller only as a thrown exception.
 */
package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.analytic.AnalyticEventSave
import com.galnevex.common.domain.analytic.AnalyticEventSend

interface AnalyticRepository {
  /**
   * This is the only method that takes the send type; the two event types are separate imports.
   */
  suspend fun sendAnalytics(event: AnalyticEventSend)

  /**
   * All save methods share one signature, so the method chosen is the only thing that tells the
   * implementation which kind of event it got.
   */
  suspend fun saveNavigationEvent(event: AnalyticEventSave)
  suspend fun saveSettingsEvent(event: AnalyticEventSave)
  suspend fun saveAppLaunchEvent(event: AnalyticEventSave)
  suspend fun saveCrashEvent(event: AnalyticEventSave)
  suspend fun saveErrorEvent(event: AnalyticEventSave)
  suspend fun saveSessionStartEvent(event: AnalyticEventSave)
  suspend fun saveSessionResumeEvent(event: AnalyticEventSave)
  suspend fun saveSessionEndEvent(event: AnalyticEventSave)
  suspend fun saveSessionBackgroundEvent(event: AnalyticEventSave)
  suspend fun saveDialogEvent(event: AnalyticEventSave)
  suspend fun saveDetailsEvent(event: AnalyticEventSave)
  suspend fun saveSearchEvent(event: AnalyticEventSave)
  suspend fun saveFilterEvent(event: AnalyticEventSave)
  suspend fun savePlaybackMetricsEvent(event: AnalyticEventSave)
  suspend fun savePlayOutMetricsEvent(event: AnalyticEventSave)
  suspend fun saveRecordingEvent(event: AnalyticEventSave)
  suspend fun saveHubEvent(event: AnalyticEventSave)
  suspend fun saveFavoriteEvent(event: AnalyticEventSave)
  suspend fun savePlayEvent(event: AnalyticEventSave)
}
