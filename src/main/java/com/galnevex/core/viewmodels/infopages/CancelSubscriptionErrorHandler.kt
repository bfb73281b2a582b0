/*
 * On a failed subscription cancellation, publishes a default-constructed BaseResponseApi as the
 * cancel result and then moves the view model to ERROR.
 */
package com.galnevex.core.viewmodels.infopages

import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.core.viewmodels.ViewState

internal class CancelSubscriptionErrorHandler(
    private val viewModel: InfoPageViewModel
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.mutableCancelSubscriptionResult.postValue(BaseResponseApi())
        viewModel.mutableState.postValue(ViewState.ERROR)
    }
}
