/*
 * Drives the password recovery flow. A recovery request or a remember call publishes either email,
 * for a first request, or emailSent, for a resend. Around each call, LOADING is posted, then
 * SUCCESS or ERROR. Negative answers and exceptions reach the screen as a SimpleResponse event.
 * The reset methods set values directly instead of posting them, so they must be called on the
 * main thread.
 */
package com.galnevex.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.subscription.SimpleResponse
import com.galnevex.core.event.Event
import com.galnevex.core.event.postEvent
import com.galnevex.core.usecases.AskPasswordRecoveryUseCase
import com.galnevex.core.usecases.ChangePasswordRecoveryUseCase
import com.galnevex.core.usecases.GetRememberUseCase
import com.galnevex.core.usecases.ValidateCodePasswordRecoveryUseCase
import kotlinx.coroutines.launch

/**
 * Shared by the password recovery screens: the first request publishes the email, a resend
 * publishes emailSent.
 */
class PasswordRecoveryViewModel(
    private val askPasswordRecoveryUseCase: AskPasswordRecoveryUseCase,
    private val validateCodePasswordRecoveryUseCase: ValidateCodePasswordRecoveryUseCase,
    private val changePasswordRecoveryUseCase: ChangePasswordRecoveryUseCase,
    private val getRememberUseCase: GetRememberUseCase
) : ViewModalBase() {

    private val mutableEmail = MutableLiveData<String?>()
    val email: LiveData<String?> get() = mutableEmail

    private val mutableEmailSent = MutableLiveData<Boolean?>()
    val emailSent: LiveData<Boolean?> get() = mutableEmailSent

    private val mutableShownMessage = MutableLiveData<Event<Boolean>>()
    val shownMessage: LiveData<Event<Boolean>> get() = mutableShownMessage

    fun askPasswordRecovery(mail: String, isResend: Boolean = false) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            askPasswordRecoveryUseCase.invoke(mail,
                {
                    // A reply with success false counts as an answer, not an exception. The reply
                    // itself, with the service's own message, is posted as the event.
                    if (it.success) {
                        publishSent(mail, isResend)
                    } else {
                        mutableSimpleEvent.postEvent(it)
                        mutableState.postValue(ViewState.ERROR)
                    }
                },
                {
                    // An exception becomes a SimpleResponse with success false and the exception's
                    // message, which may be null.
                    mutableSimpleEvent.postEvent(SimpleResponse(false, it.message))
                    mutableState.postValue(ViewState.ERROR)
                })
        }
    }

    fun remember(mail: String) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getRememberUseCase.invoke(Unit,
                { publishSent(mail, mutableEmail.value == mail) },
                {
                    mutableSimpleEvent.postEvent(SimpleResponse(false, it.message))
                    mutableState.postValue(ViewState.ERROR)
                })
        }
    }

    /**
     * Publishes exactly one of email or emailSent, never both, and then posts SUCCESS.
     */
    private fun publishSent(mail: String, isResend: Boolean) {
        if (isResend) mutableEmailSent.postValue(true) else mutableEmail.postValue(mail)
        mutableState.postValue(ViewState.SUCCESS)
    }

    fun setShownMessage() {
        mutableShownMessage.postEvent(true)
    }

    fun resetMail() {
        // setValue is synchronous and allowed only on the main thread, so a later read of email in
        // remember sees null at once.
        mutableEmail.value = null
    }

    fun resetValues() {
        mutableEmail.value = null
        mutableEmailSent.value = null
        // Puts state straight back to IDLE, so the next observer sees IDLE rather than the last
        // result.
        mutableState.value = ViewState.IDLE
    }
}
