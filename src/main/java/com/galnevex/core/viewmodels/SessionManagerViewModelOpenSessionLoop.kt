/*
 * Repeatedly opens a streaming session for id until the coroutine scope is cancelled, sending the
 * current_device preference (or an empty string if absent) and SM_OFFER (defaulting to BASIC).
 */
package com.galnevex.core.viewmodels

import com.galnevex.common.domain.sessionmanager.SessionRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Reopens the session every refreshSessionTime for as long as the scope is active
internal suspend fun CoroutineScope.openSessionLoop(
    viewModel: SessionManagerViewModel,
    id: String,
    onError: (Int, String) -> Unit
) {
    while (isActive) {
        // With an empty id the call is skipped but the loop still waits and checks again.
        if (id.isNotEmpty()) {
            viewModel.openSessionUseCase.invoke(
                SessionRequest(
                    id,
                    viewModel.preferenceService.getPreference("current_device") ?: "",
                    viewModel.preferenceService.getPreference("SM_OFFER", "BASIC"),
                    "STREAMING"
                ),
                sessionResponseHandler(viewModel, id, this, onError),
                openSessionErrorHandler,
            )
        }
        // The delay can be cancelled, so cancelling the scope ends the loop here too.
        delay(viewModel.refreshSessionTime)
    }
}
