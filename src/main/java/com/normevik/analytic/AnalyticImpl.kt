/*
 * Each IAnalytic call launches a coroutine on an IO scope owned by this object and runs the
 * matching repository save there, so callers return at once. Failures are logged, not thrown.
 */
package com.normevik.analytic

import com.galnevex.common.domain.analytic.AnalyticEventSave
import com.galnevex.common.domain.analytic.IAnalytic
import com.galnevex.network.cloud.repository.AnalyticRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Stores each event through the repository off the caller's thread; AnalyticEventService sends
 * the stored batch.
 */
class AnalyticImpl(private val analyticRepository: AnalyticRepository) : IAnalytic {

    /**
     * SupervisorJob keeps one failed save from cancelling the scope and later saves.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The block runs with the repository as receiver, so each override names just the repository
     * method. Two calls in a row start separate coroutines, so their stores may finish in either
     * order.
     */
    private fun save(block: suspend AnalyticRepository.() -> Unit) {
        scope.launch {
            try {
                analyticRepository.block()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Each override below maps one-to-one to the repository method of the same name.
     */
    override fun saveAppLaunchEvent(event: AnalyticEventSave) = save { saveAppLaunchEvent(event) }
    override fun saveSessionStartEvent(event: AnalyticEventSave) = save { saveSessionStartEvent(event) }
    override fun saveSessionEndEvent(event: AnalyticEventSave) = save { saveSessionEndEvent(event) }
    override fun saveNavigationEvent(event: AnalyticEventSave) = save { saveNavigationEvent(event) }
    override fun saveSettingsEvent(event: AnalyticEventSave) = save { saveSettingsEvent(event) }
    override fun saveDialogEvent(event: AnalyticEventSave) = save { saveDialogEvent(event) }
    override fun saveDetailsEvent(event: AnalyticEventSave) = save { saveDetailsEvent(event) }
    override fun saveHubEvent(event: AnalyticEventSave) = save { saveHubEvent(event) }
    override fun saveRecordingEvent(event: AnalyticEventSave) = save { saveRecordingEvent(event) }
    override fun saveCrashEvent(event: AnalyticEventSave) = save { saveCrashEvent(event) }
}
