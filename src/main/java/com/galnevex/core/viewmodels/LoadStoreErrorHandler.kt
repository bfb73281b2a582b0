/*
 * Sets the view model's state to ERROR on any failure and ignores the Throwable's details.
 */
package com.galnevex.core.viewmodels

internal class LoadStoreErrorHandler(
    private val viewModel: RailsViewModel,
) : (Throwable) -> Unit {
    override operator fun invoke(it: Throwable) {
        viewModel.mutableState.postValue(ViewState.ERROR)
    }
}
