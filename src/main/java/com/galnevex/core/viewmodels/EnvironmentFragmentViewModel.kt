/*
 * Drives a screen for picking an environment: it loads the available configuration items, applies
 * a selected one and sends a delayed focus signal. getEnvironment publishes the list through
 * environment. setEnvironment wipes the database, optionally logs out, then stores the chosen key
 * in PreferenceService and signals through setEnvironment. Each call also posts LOADING, SUCCESS
 * or FAILED to the state inherited from ViewModalBase.
 */
package com.galnevex.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.Resource
import com.galnevex.common.domain.cms.ConfigurationItem
import com.galnevex.core.usecases.ClearAllDBUseCase
import com.galnevex.core.usecases.DoLogoutUseCase
import com.galnevex.core.usecases.GetEnvironmentUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EnvironmentFragmentViewModel(
    private val getEnvironmentUseCase: GetEnvironmentUseCase,
    private val clearAllDBUseCase: ClearAllDBUseCase,
    private val doLogoutUseCase: DoLogoutUseCase,
    private val preferenceService: PreferenceService,
) : ViewModalBase() {

    private val mutableEnvironment = MutableLiveData<List<ConfigurationItem>>()
    /**
     * Posted true only after the new environment key has been saved; it is never posted false
     * here.
     */
    private val mutableSetEnvironment = MutableLiveData<Boolean>()
    private val mutableEnvironmentFocused = MutableLiveData<ViewState>()

    val environment: LiveData<List<ConfigurationItem>>
        get() = mutableEnvironment

    val setEnvironment: LiveData<Boolean>
        get() = mutableSetEnvironment

    val environmentFocused: LiveData<ViewState>
        get() = mutableEnvironmentFocused

    /**
     * Posts LOADING first. On success the items are assigned directly to environment; on error
     * FAILED is posted.
     */
    fun getEnvironment() {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getEnvironmentUseCase.invoke(
                Unit,
                onSuccess = { mutableEnvironment.value = it.items },
                onError = { mutableState.postValue(ViewState.FAILED) }
            )
        }
    }

    /**
     * The database is cleared first, and the new key is written only if that succeeds, so a failed
     * clear leaves the stored environment unchanged. With hasEvergentLogout the logout must also
     * succeed, and preferences are fully cleared before the two new values are written, so clear()
     * must stay ahead of them.
     */
    fun setEnvironment(item: Resource, hasEvergentLogout: Boolean = false) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch(Dispatchers.IO) {
            clearAllDBUseCase.invoke(
                Unit,
                onSuccess = {
                    if (hasEvergentLogout) {
                        // A logout is required before the environment change takes effect
                        viewModelScope.launch {
                            // Runs in a new coroutine started in viewModelScope, not on the IO
                            // dispatcher of the enclosing launch.
                            doLogoutUseCase.invoke(
                                Unit,
                                onSuccess = {
                                    preferenceService.clear()
                                    preferenceService.environmentChangeSede = true
                                    preferenceService.environmentCms = item.postKey
                                    mutableSetEnvironment.postValue(true)
                                    mutableState.postValue(ViewState.SUCCESS)
                                },
                                onError = { mutableState.postValue(ViewState.FAILED) }
                            )
                        }
                    } else {
                        preferenceService.environmentChangeSede = true
                        preferenceService.environmentCms = item.postKey
                        mutableSetEnvironment.postValue(true)
                        mutableState.postValue(ViewState.SUCCESS)
                    }
                },
                onError = { mutableState.postValue(ViewState.FAILED) }
            )
        }
    }

    /**
     * Each call starts its own coroutine, so repeated calls each post their state 200 ms after
     * they were made.
     */
    fun focusCurrentEnvironment(state: ViewState) {
        viewModelScope.launch {
            delay(DELAY_TIME_FOCUS_ENV)
            mutableEnvironmentFocused.postValue(state)
        }
    }

    companion object {
        private const val DELAY_TIME_FOCUS_ENV = 200L
    }
}
