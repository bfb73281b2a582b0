/*
 * Sealed set of purchase outcomes: idle, success, and second-level success.
 */
package com.galnevex.core.viewmodels

sealed class PurchaseState {

    data object IDLE : PurchaseState()

    data object SUCCESS : PurchaseState()

    data object SUCCESS_SECOND_LEVEL : PurchaseState()
}
