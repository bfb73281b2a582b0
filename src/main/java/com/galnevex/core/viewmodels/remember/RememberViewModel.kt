/*
 * setUsername stores the typed text and enables the button once it contains a non-blank character.
 * remember() runs the use case in viewModelScope and posts either its string result or its error
 * as a one-shot Event. It extends ViewModel directly, so it has no ViewModalBase screen state.
 */
package com.galnevex.core.viewmodels.remember

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galnevex.core.event.Event
import com.galnevex.core.event.postEvent
import com.galnevex.core.usecases.GetRememberUseCase
import kotlinx.coroutines.launch

/**
 * Remember screen: the send button is enabled once a username is typed; remember() reports its
 * result once through successEvent or failureEvent.
 */
class RememberViewModel(
    private val getRememberUseCase: GetRememberUseCase
) : ViewModel() {

    private var username = ""

    private val mutableEnableButton = MutableLiveData(false)
    val enableButton: LiveData<Boolean> get() = mutableEnableButton

    private val mutableSuccessEvent = MutableLiveData<Event<String>>()
    val successEvent: LiveData<Event<String>> get() = mutableSuccessEvent

    private val mutableFailureEvent = MutableLiveData<Event<Throwable>>()
    val failureEvent: LiveData<Event<Throwable>> get() = mutableFailureEvent

    fun setUsername(value: String) {
        username = value
        // The button state is posted with postValue, so it reaches observers on a later
        // main-thread pass.
        mutableEnableButton.postValue(value.isNotBlank())
    }

    fun remember() {
        // A blank username returns without posting either event.
        if (username.isBlank()) return
        viewModelScope.launch {
            getRememberUseCase.invoke(Unit,
                { mutableSuccessEvent.postEvent(it) },
                { mutableFailureEvent.postEvent(it) })
        }
    }
}
