/*
 * Keeps one streaming session at a time. openSession cancels any running job, stores the id and
 * starts openSessionLoop in viewModelScope. closeSession cancels that job and, if an id is stored,
 * sends a close request built from stored preferences. A refused open is handled by
 * sessionResponseHandler, which reports SESSION_REFUSED and the server's error to the caller,
 * posts ERROR and cancels the scope it was given.
 */
package com.galnevex.core.viewmodels

import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.sessionmanager.SessionRequest
import com.galnevex.common.domain.subscription.SimpleResponse
import com.galnevex.core.usecases.CloseSessionUseCase
import com.galnevex.core.usecases.OpenSessionUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Keeps the streaming session of the playing asset open: the session is reopened every
 * refreshSessionTime until it is closed or the server refuses it.
 */
class SessionManagerViewModel(
    internal val openSessionUseCase: OpenSessionUseCase,
    private val closeSessionUseCase: CloseSessionUseCase,
    internal val preferenceService: PreferenceService
) : ViewModalBase() {

    /**
     * One minute, in milliseconds.
     */
    internal val refreshSessionTime: Long = 60_000L

    private var sessionJob: Job? = null
    private var sessionId: String = ""

    fun openSession(id: String, onError: (Int, String) -> Unit) {
        // The previous loop is cancelled before a new one is started, so only the newest job is
        // tracked.
        sessionJob?.cancel()
        sessionId = id
        sessionJob = viewModelScope.launch { openSessionLoop(this@SessionManagerViewModel, id, onError) }
    }

    fun closeSession() {
        sessionJob?.cancel()
        sessionJob = null
        val id = sessionId
        // Nothing is open, or the session was already closed, so no request is sent. sessionId is
        // cleared first, so a second call also returns here.
        if (id.isEmpty()) return
        sessionId = ""
        viewModelScope.launch {
            // The request carries the id, the stored device (empty if none), the stored offer
            // (BASIC by default) and the type STREAMING. Success is ignored and failures are only
            // logged.
            closeSessionUseCase(
                SessionRequest(
                    id,
                    preferenceService.getPreference("current_device") ?: "",
                    preferenceService.getPreference("SM_OFFER", "BASIC"),
                    "STREAMING"
                ),
                { },
                openSessionErrorHandler
            )
        }
    }
}

/** A refused session stops the loop and reports the refusal to the player. */
internal fun sessionResponseHandler(
    viewModel: SessionManagerViewModel,
    id: String,
    scope: CoroutineScope,
    onError: (Int, String) -> Unit
): (SimpleResponse) -> Unit = { response ->
    if (!response.success) {
        Timber.w("Session $id refused: ${response.error}")
        // A null error text is passed to the caller as an empty string.
        onError(SESSION_REFUSED, response.error.orEmpty())
        viewModel.refreshState(ViewState.ERROR)
        // Cancels the scope passed in, which ends every coroutine still running in it, including a
        // loop that called this handler from there.
        scope.cancel()
    }
}

internal val openSessionErrorHandler: (Throwable) -> Unit = { Timber.e(it) }

internal const val SESSION_REFUSED = 1
