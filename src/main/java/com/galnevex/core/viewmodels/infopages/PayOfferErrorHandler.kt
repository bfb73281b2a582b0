/*
 * When paying for an offer fails, publishes the purchase option as the offer error, sets ERROR and
 * logs the exception.
 */
package com.galnevex.core.viewmodels.infopages

import com.galnevex.common.domain.channel.PurchaseOptions
import com.galnevex.core.viewmodels.ViewState

import timber.log.Timber

internal class PayOfferErrorHandler(
    private val viewModel: InfoPageViewModel,
    private val purchaseOption: PurchaseOptions
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        // The option captured at construction identifies which offer failed.
        viewModel.mutableOfferError.postValue(purchaseOption)
        viewModel.mutableState.postValue(ViewState.ERROR)
        Timber.e("InfoPageViewModel_payOffer_error: $error")
    }
}
