/*
 * Registers the device through a use case that takes no parameters. The answer is published as
 * text on stateDevices, and the shared state goes to LOADING, then to SUCCESS or ERROR.
 */
package com.galnevex.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.error.ErrorEvent
import com.galnevex.core.event.postEvent
import com.galnevex.core.usecases.PostDevicesBranUseCase
import kotlinx.coroutines.launch

/**
 * Registers this device after a product is chosen; stateDevices carries the answer.
 */
class ChooseProductActivityViewModel(
    private val postDevicesBranUseCase: PostDevicesBranUseCase
) : ViewModalBase() {

    private val mutableStateDevices = MutableLiveData<String>()
    val stateDevices: LiveData<String> get() = mutableStateDevices

    fun postDevicesBran() {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            // On failure, an ErrorEvent with an empty first field and the exception's message is
            // posted before the ERROR state. On success, the answer is posted in its toString
            // form, whatever its type.
            postDevicesBranUseCase.invoke(
                params = Unit,
                onSuccess = {
                    mutableState.postValue(ViewState.SUCCESS)
                    mutableStateDevices.postValue(it.toString())
                },
                onError = {
                    mutableErrorEvent.postEvent(ErrorEvent("", it.message))
                    mutableState.postValue(ViewState.ERROR)
                }
            )
        }
    }
}
