/*
 * On a successful cancellation, passes the response through unchanged as the cancel-subscription
 * result and then sets the view state to SUCCESS.
 */
package com.galnevex.core.viewmodels.infopages

import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.core.viewmodels.ViewState

internal class CancelSubscriptionSuccessHandler(
    private val viewModel: InfoPageViewModel
) : (BaseResponseApi) -> Unit {

    override fun invoke(result: BaseResponseApi) {
        viewModel.mutableCancelSubscriptionResult.postValue(result)
        viewModel.mutableState.postValue(ViewState.SUCCESS)
    }
}
