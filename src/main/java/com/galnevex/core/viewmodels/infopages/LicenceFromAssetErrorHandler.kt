/*
 * Handles a failed licence request for an asset, choosing between forcing a logout and showing an
 * error.
 */
package com.galnevex.core.viewmodels.infopages

import com.galnevex.common.domain.exceptions.DeviceRemovedException
import com.galnevex.core.event.postEvent
import com.galnevex.core.viewmodels.ViewState

internal class LicenceFromAssetErrorHandler(
    private val viewModel: InfoPageViewModel
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        // A removed device posts only the logout event; asset and view state are left untouched.
        if (error is DeviceRemovedException) {
            viewModel.mutableLogout.postEvent(Unit)
        } else {
            // Other errors clear the asset before the ERROR state is set.
            viewModel.mutableIAsset.postValue(null)
            viewModel.mutableState.postValue(ViewState.ERROR)
        }
    }
}
