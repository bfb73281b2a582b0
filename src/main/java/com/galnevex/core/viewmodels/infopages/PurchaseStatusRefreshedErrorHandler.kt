/*
 * Logs a failed purchase-status refresh with a tagged message; no state is changed.
 */
package com.galnevex.core.viewmodels.infopages

import timber.log.Timber

internal object PurchaseStatusRefreshedErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e("InfoPageViewModel_purchaseStatusRefreshed_error: $error")
    }
}
