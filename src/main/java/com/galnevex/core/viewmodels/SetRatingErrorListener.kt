/*
 * Failure callback for setting a rating: any error posts the plain ERROR state.
 */
package com.galnevex.core.viewmodels

internal class SetRatingErrorListener(
    private val viewModel: RatingsFragmentViewModel,
) : (Throwable) -> Unit {
    override operator fun invoke(it: Throwable) {
        viewModel.mutableState.postValue(ViewState.ERROR)
    }
}
