/*
 * After a successful offer payment, publishes the purchase option captured at construction as the
 * offer result and sets SUCCESS; the Unit result carries nothing.
 */
package com.galnevex.core.viewmodels.infopages

import com.galnevex.common.domain.channel.PurchaseOptions
import com.galnevex.core.viewmodels.ViewState

internal class PayOfferSuccessHandler(
    private val viewModel: InfoPageViewModel,
    private val purchaseOption: PurchaseOptions
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        viewModel.mutableOfferResult.postValue(purchaseOption)
        viewModel.mutableState.postValue(ViewState.SUCCESS)
    }
}
