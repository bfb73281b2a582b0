/*
 * Marks the store load as successful. Only when shouldNavigate is true does it post the store
 * captured at construction as a navigation event.
 */
package com.galnevex.core.viewmodels

import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.core.event.postEvent

internal class LoadStoreSuccessHandler(
    private val viewModel: RailsViewModel,
    private val store: AbstractMediaElement,
) : (Boolean) -> Unit {
    override operator fun invoke(shouldNavigate: Boolean) {
        viewModel.mutableState.postValue(ViewState.SUCCESS)
        if (shouldNavigate) {
            postEvent(viewModel.mutableShouldNavigateToStore, store)
        }
    }
}
