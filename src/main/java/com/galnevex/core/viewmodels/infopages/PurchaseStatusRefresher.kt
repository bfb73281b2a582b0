/*
 * Runs the purchase-status refresh use case for the given id with stateless object handlers, so
 * failures are only logged and success changes nothing.
 */
package com.galnevex.core.viewmodels.infopages

import com.galnevex.core.usecases.PurchaseStatusRefreshedUseCase

internal suspend fun InfoPageViewModel.refreshPurchaseStatus(id: String) {
    purchaseStatusRefreshedUseCase.invoke(
        PurchaseStatusRefreshedUseCase.Params(id),
        PurchaseStatusRefreshedSuccessHandler,
        PurchaseStatusRefreshedErrorHandler
    )
}
