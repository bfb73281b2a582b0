/*
 * Logs the user out through the logout use case and moves the view state from LOADING to LOG_OUT,
 * whether the call succeeds or fails.
 */
package com.galnevex.core.viewmodels.logout

import androidx.lifecycle.viewModelScope
import com.galnevex.core.usecases.DoLogoutUseCase
import com.galnevex.core.viewmodels.ViewModalBase
import com.galnevex.core.viewmodels.ViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class LogoutViewModel constructor(private val doLogoutUseCase: DoLogoutUseCase) : ViewModalBase() {
    fun doLogout(){
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            doLogoutUseCase(Unit,
            {
                mutableState.postValue(ViewState.LOG_OUT)
            },
            {
                // On failure, the use case's clear step runs in its own coroutine, and LOG_OUT is
                // posted without waiting for it to finish.
                clear()
                mutableState.postValue(ViewState.LOG_OUT)
                Timber.e(it)
            })
        }
    }

    private fun clear(): Job = viewModelScope.launch {
        doLogoutUseCase.clear()
    }
}
