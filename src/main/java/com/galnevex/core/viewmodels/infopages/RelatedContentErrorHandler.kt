/*
 * Answers a failed related-content load by putting the info page into its ERROR state; the error
 * itself is not passed on.
 */
package com.galnevex.core.viewmodels.infopages

import com.galnevex.core.viewmodels.ViewState

internal class RelatedContentErrorHandler(
    private val viewModel: InfoPageViewModel
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.mutableState.postValue(ViewState.ERROR)
    }
}
