/*
 * Handles a successful store response by setting the state to SUCCESS first and then forwarding
 * the response as a one-off back-from-store event.
 */
package com.galnevex.core.viewmodels

import com.galnevex.common.domain.api.StoreResponse
import com.galnevex.core.event.postEvent

internal class BackFromStoreSuccessHandler(
    private val viewModel: RailsViewModel,
) : (StoreResponse) -> Unit {
    override operator fun invoke(it: StoreResponse) {
        viewModel.mutableState.postValue(ViewState.SUCCESS)
        postEvent(viewModel.mutableBackFromStore, it)
    }
}
