/*
 * Answers the PIN dialogs with two requests: whether a PIN of a given type is set, and whether a
 * typed PIN matches the stored PIN of that type. Each answer is posted as an Event on its own
 * LiveData. Each request posts LOADING, then SUCCESS or ERROR, on the shared state.
 */
package com.galnevex.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.settings.PinOptionType
import com.galnevex.core.event.Event
import com.galnevex.core.event.postEvent
import com.galnevex.core.usecases.ComparePinUseCase
import com.galnevex.core.usecases.CurrentProfileIsAdminUseCase
import com.galnevex.core.usecases.IsPinSetUseCase
import com.galnevex.core.usecases.UpdatePinUseCase
import kotlinx.coroutines.launch

/**
 * Answers the PIN dialogs: whether a PIN of a type is set and whether a typed PIN matches it.
 */
class PinManagerViewModel(
    private val updatePinUseCase: UpdatePinUseCase,
    private val comparePinUseCase: ComparePinUseCase,
    private val isPinSetUseCase: IsPinSetUseCase,
    private val currentProfileIsAdminUseCase: CurrentProfileIsAdminUseCase
) : ViewModalBase() {

    /**
     * Carries the answer for whichever PinOptionType was passed to isPinSet.
     */
    private val mutableIsParentalPinSet = MutableLiveData<Event<Boolean>>()
    val isParentalPinSet: LiveData<Event<Boolean>> get() = mutableIsParentalPinSet

    private val mutableIsCurrentPin = MutableLiveData<Event<Boolean>>()
    val isCurrentPin: LiveData<Event<Boolean>> get() = mutableIsCurrentPin

    fun isPinSet(type: PinOptionType) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            isPinSetUseCase(type, {
                mutableState.postValue(ViewState.SUCCESS)
                mutableIsParentalPinSet.postEvent(it)
            }, {
                mutableState.postValue(ViewState.ERROR(it))
            })
        }
    }

    fun comparePin(pin: String, type: PinOptionType) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            // The PIN and its type are sent as one pair, PIN first.
            comparePinUseCase(pin to type, {
                mutableState.postValue(ViewState.SUCCESS)
                mutableIsCurrentPin.postEvent(it)
            }, {
                mutableState.postValue(ViewState.ERROR(it))
                // A failed comparison also posts false. A dialog waiting on isCurrentPin therefore
                // gets an answer even on error, and treats the error as a mismatch.
                mutableIsCurrentPin.postEvent(false)
            })
        }
    }
}
