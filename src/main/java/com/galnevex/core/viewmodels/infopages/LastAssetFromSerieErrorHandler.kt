/*
 * Failure callback for loading a series' last asset; it only reacts to a removed device.
 */
package com.galnevex.core.viewmodels.infopages

import com.galnevex.common.domain.exceptions.DeviceRemovedException
import com.galnevex.core.event.postEvent

internal class LastAssetFromSerieErrorHandler(
    private val viewModel: InfoPageViewModel
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        // Any other error is dropped, with no logging or state change.
        if (error is DeviceRemovedException) {
            viewModel.mutableLogout.postEvent(Unit)
        }
    }
}
