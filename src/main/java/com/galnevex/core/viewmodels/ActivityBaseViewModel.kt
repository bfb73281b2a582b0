/*
 * Runs channel-cache clearing and logout through their use cases inside viewModelScope, so pending
 * work is cancelled with the view model; no result is published to observers.
 */
package com.galnevex.core.viewmodels

import androidx.lifecycle.viewModelScope
import com.galnevex.core.usecases.ClearChannelsUseCase
import com.galnevex.core.usecases.DoLogoutUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ActivityBaseViewModel(
    private val clearChannelsUseCase: ClearChannelsUseCase,
    private val doLogoutUseCase: DoLogoutUseCase
 ) : ViewModalBase() {

    fun clearChannelsCache() {
        viewModelScope.launch {
            // Both the success and the failure outcome are ignored.
            clearChannelsUseCase.invoke(Unit, { }) {
            }
        }
    }

    fun doLogout(): Job = viewModelScope.launch {
        // Local data is cleared whether or not the logout request succeeds
        doLogoutUseCase.invoke(Unit, { clear() }, { clear() })
    }

    /**
     * This is launched as a sibling in viewModelScope, so the Job returned by doLogout can finish
     * before this clear does.
     */
    private fun clear(): Job = viewModelScope.launch {
        doLogoutUseCase.clear()
    }
}
