/*
 * Counts started activities to tell when the app leaves and re-enters the foreground. Leaving
 * saves a session-end event and starts sending the batch. Coming back saves a session-start event,
 * but only after an end was recorded.
 */
package com.normevik.analytic

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.galnevex.common.domain.analytic.AnalyticEventSave
import com.galnevex.common.domain.analytic.AnalyticEventType
import com.galnevex.common.domain.analytic.IAnalytic
import com.galnevex.common.domain.analytic.IAnalyticLifecycleTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The session ends when the last started activity stops (the app goes to the background), and
 * the stored events are sent then; it starts again when an activity comes back. The first start
 * is recorded by the splash screen.
 */
class AnalyticLifecycleTracker(
    private val analytic: IAnalytic,
    private val analyticsEventService: IAnalyticsEventService
) : IAnalyticLifecycleTracker, Application.ActivityLifecycleCallbacks {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Floored at zero in onActivityStopped, so a stop with no matching start cannot push it
     * negative.
     */
    private var startedActivities = 0
    /**
     * Starts false, so the first activity start of the process records nothing here.
     */
    private var sessionEnded = false

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
        if (startedActivities == 1 && sessionEnded) {
            sessionEnded = false
            analytic.saveSessionStartEvent(AnalyticEventSave(eventName = AnalyticEventType.SESSION_START.eventName))
        }
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities = (startedActivities - 1).coerceAtLeast(0)
        // A configuration change stops the old activity before the new one starts. Skipping that
        // case keeps a rotation from ending the session, and sessionEnded stays false, so no new
        // start is saved.
        if (startedActivities == 0 && !activity.isChangingConfigurations) {
            sessionEnded = true
            analytic.saveSessionEndEvent(AnalyticEventSave(eventName = AnalyticEventType.SESSION_END.eventName))
            // Sending runs on this class's own IO scope; a failure is only logged and the session
            // state is kept.
            scope.launch {
                try {
                    analyticsEventService.sendAnalytic()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
