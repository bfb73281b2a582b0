/*
 * validateProgramEvent returns a new LiveData for each call and fills it once the play rights use
 * case answers for the program's id. Meanwhile it moves the shared state through LOADING to
 * SUCCESS or ERROR.
 */
package com.galnevex.core.viewmodels.subscriptions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.media.ProgramPayPerViewStatus
import com.galnevex.core.event.Event
import com.galnevex.core.event.postEvent
import com.galnevex.core.usecases.CheckProgramPlayRightsStatus
import com.galnevex.core.viewmodels.ViewModalBase
import com.galnevex.core.viewmodels.ViewState
import kotlinx.coroutines.launch

/**
 * Checks whether a pay-per-view event is bought; each check answers on its own LiveData.
 */
class ProgramSubscriptionViewModel(
    private val checkProgramPlayRightsStatus: CheckProgramPlayRightsStatus
) : ViewModalBase() {

    fun validateProgramEvent(program: Program): LiveData<Event<ProgramPayPerViewStatus<AbstractMediaElement>>> {
        // A fresh LiveData for each call keeps the answers for different programs apart.
        val result = MutableLiveData<Event<ProgramPayPerViewStatus<AbstractMediaElement>>>()
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            checkProgramPlayRightsStatus(program.id, {
                mutableState.postValue(ViewState.SUCCESS)
                result.postEvent(it)
            }, {
                // On failure the returned LiveData receives no event, so callers learn of the
                // error only through state.
                mutableState.postValue(ViewState.ERROR(it))
            })
        }
        return result
    }
}
