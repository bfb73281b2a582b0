package com.galnevex.core.viewmodels.sharedFlow

import com.galnevex.core.viewmodels.PurchaseState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class PurchaseStateChangedEventFlow {

    /**
     * Starts at IDLE and gives the current state to new collectors at once; re-emitting an equal
     * state notifies nobody.
     */
    private val _events: MutableStateFlow<PurchaseState> = MutableStateFlow(PurchaseState.IDLE)
    val events: SharedFlow<PurchaseState> = _events.asSharedFlow()

    suspend fun emit(isPurchase: Boolean) {
        _events.emit(if (isPurchase) PurchaseState.SUCCESS else PurchaseState.IDLE)
    }

    suspend fun emitSecondLevelSuccess() {
        _events.emit(PurchaseState.SUCCESS_SECOND_LEVEL)
    }

}
