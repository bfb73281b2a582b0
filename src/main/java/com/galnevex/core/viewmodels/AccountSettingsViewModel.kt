/*
 * Backs the account settings screen. Each action posts LOADING, runs its use case in
 * viewModelScope, then posts SUCCESS, LOG_OUT or ERROR to the inherited mutableState. Loaded
 * settings are exposed read-only through config.
 */
package com.galnevex.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.galnevex.common.domain.settings.Settings
import com.galnevex.core.usecases.DeleteAccountUseCase
import com.galnevex.core.usecases.DoLogoutUseCase
import com.galnevex.core.usecases.GetAccountConfigUseCase

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AccountSettingsViewModel(
    private val getAccountConfigUseCase: GetAccountConfigUseCase,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val doLogoutUse: DoLogoutUseCase
) : ViewModalBase() {

    private val mutableConfig = MutableLiveData<Settings>()
    /**
     * Exposed only as LiveData, so observers can read the settings but cannot post values.
     */
    val config: LiveData<Settings>
        get() = mutableConfig

    fun getSettings() {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getAccountConfigUseCase(Unit, {
                mutableConfig.postValue(it)
                mutableState.postValue(ViewState.SUCCESS)
            }, { mutableState.postValue(ViewState.ERROR(it)) })
        }
    }

    fun deleteAccount() {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            deleteAccountUseCase(Unit, { _ ->
                clear()
                mutableState.postValue(ViewState.LOG_OUT)
            }, { mutableState.postValue(ViewState.ERROR(it)) })
        }
    }

    internal fun doLogout() {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            // Unlike deleteAccount, the logout path posts LOG_OUT without calling clear.
            doLogoutUse(Unit, { _ -> mutableState.postValue(ViewState.LOG_OUT) }, { mutableState.postValue(ViewState.ERROR(it)) })
        }
    }

    private fun clear(): Job = viewModelScope.launch {
        doLogoutUse.clear()
    }

}
