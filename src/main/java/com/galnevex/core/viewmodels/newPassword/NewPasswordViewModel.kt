/*
 * Backs a change-password form: three password fields feed a derived flag that enables the submit
 * button, and submitting sends the old and new passwords to the change-password use case, which
 * reports back through one-shot success or failure events. Account info is fetched separately and
 * published to observers, and any error from that fetch is only logged.
 */
package com.galnevex.core.viewmodels.newPassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.login.AccountInfo
import com.galnevex.core.event.Event
import com.galnevex.core.event.postEvent
import com.galnevex.core.usecases.GetAccountInfoUseCase
import com.galnevex.core.usecases.GetChangePasswordUseCase
import kotlinx.coroutines.launch
import timber.log.Timber

class NewPasswordViewModel constructor(
    private val changePasswordUseCase: GetChangePasswordUseCase,
    private val getAccountInfoUseCase: GetAccountInfoUseCase
) : ViewModel() {

    private val _oldPassword = MutableLiveData<String>("")

    val oldPassword: LiveData<String> = _oldPassword

    private val _newPassword = MutableLiveData<String>("")

    val newPassword: LiveData<String> = _newPassword

    private val _newPasswordRepeat = MutableLiveData<String>("")

    val newPasswordRepeat: LiveData<String> = _newPasswordRepeat

    internal val _successEvent = MutableLiveData<Event<Unit>>()
    // Output
    val successEvent: LiveData<Event<Unit>> = _successEvent

    internal val _failureEvent = MutableLiveData<Event<Throwable>>()
    // Output
    val failureEvent: LiveData<Event<Throwable>> = _failureEvent

    internal val _accountInfo = MutableLiveData<AccountInfo>()
    // Output
    val accountInfo: LiveData<AccountInfo> = _accountInfo

    /**
     * True only when all three fields are non-empty and the new password equals its repeat, so
     * "abc", "x", "x" gives true and "abc", "x", "y" gives false; it is recomputed whenever any
     * field changes.
     */
    val enableButton: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        fun update() {
            value = (!_oldPassword.value.isNullOrEmpty() && !_newPassword.value.isNullOrEmpty() && !_newPasswordRepeat.value.isNullOrEmpty() && _newPassword.value == _newPasswordRepeat.value)
        }

        addSource(oldPassword) { update() }
        addSource(newPassword) { update() }
        addSource(newPasswordRepeat) { update() }
    }

    /**
     * postValue applies the value later on the main thread, so enableButton and changePassword can
     * still see the previous value until then.
     */
    fun setOldPassword(string: String) {
        _oldPassword.postValue(string)
    }

    fun setNewPassword(string: String) {
        _newPassword.postValue(string)
    }

    fun setNewPasswordRepeat(string: String) {
        _newPasswordRepeat.postValue(string)
    }

    /**
     * Reads the field values as they are when it is called, and does not check enableButton again.
     */
    fun changePassword() {
        viewModelScope.launch {
            changePasswordUseCase(
                GetChangePasswordUseCase.Params(_oldPassword.value ?: "", _newPassword.value.toString()),
                { _successEvent.postEvent(Unit) },
                { _failureEvent.postEvent(it) }
            )
        }
    }

    fun getEvergentToken() {
        viewModelScope.launch {
            getAccountInfoUseCase(
                Unit,
                { _accountInfo.postValue(it) },
                { Timber.e(it) }
            )
        }
    }
}
