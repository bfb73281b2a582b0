/*
 * Publishes purchase state changes: a state flow holds the latest PurchaseState, starting at IDLE,
 * and each emit method also forwards that state on a second flow, paired with a null notification.
 */
package com.galnevex.core.viewmodels.sharedFlow

import com.galnevex.core.viewmodels.PurchaseState

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.drop

class PurchaseStateChangedEventFlow {

    private val _events: MutableStateFlow<PurchaseState> = MutableStateFlow(PurchaseState.IDLE)
    /**
     * Late collectors still get the current state at once, and a repeated equal state is not
     * redelivered.
     */
    val events: SharedFlow<PurchaseState> = _events.asSharedFlow()

    /** Each purchase state with what the service told about the asset, if anything. */
    private val _flow = MutableSharedFlow<Pair<PurchaseState, AssetPurchaseNotificationState?>>()
    val flow: SharedFlow<Pair<PurchaseState, AssetPurchaseNotificationState?>> = _flow.asSharedFlow()

    /** The state changes after the current one, without it. */
    val updatedEvents get() = events.drop(1)

    suspend fun emit(isPurchase: Boolean) {
        _events.emit(if (isPurchase) PurchaseState.SUCCESS else PurchaseState.IDLE)
        // With no replay or buffer, this suspends until the current collectors take it, and it is
        // lost if there are none.
        _flow.emit(_events.value to null)
    }

    suspend fun emitSecondLevelSuccess() {
        _events.emit(PurchaseState.SUCCESS_SECOND_LEVEL)
        _flow.emit(_events.value to null)
    }

}
