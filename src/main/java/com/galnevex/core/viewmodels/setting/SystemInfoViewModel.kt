/*
 * Fetches the account info through the use case only when getAccountInfo is called, and publishes
 * it as read-only LiveData.
 */
package com.galnevex.core.viewmodels.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.galnevex.common.domain.login.AccountInfo
import com.galnevex.core.usecases.GetAccountInfoUseCase

import kotlinx.coroutines.launch

class SystemInfoViewModel(
    private val getAccountInfoUseCase: GetAccountInfoUseCase,
) : ViewModel() {

    private val _accountInfo = MutableLiveData<AccountInfo>()
    val accountInfo: LiveData<AccountInfo> = _accountInfo

    fun getAccountInfo() {
        viewModelScope.launch {
            // postValue works from any thread; the empty failure lambda keeps the previous value.
            getAccountInfoUseCase(Unit, { _accountInfo.postValue(it) }, { })
        }
    }
}
