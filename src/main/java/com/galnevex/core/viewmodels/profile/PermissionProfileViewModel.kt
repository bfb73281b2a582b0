/*
 * Each call to checkPermissionProfile creates a fresh LiveData, runs the permission use case in
 * viewModelScope and returns that LiveData at once. The caller observes the answer there as a
 * single Event, while failures also show on the shared state.
 */
package com.galnevex.core.viewmodels.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.profile.PermissionTypes
import com.galnevex.common.domain.login.ProfileDomain
import com.galnevex.core.event.Event
import com.galnevex.core.event.postEvent
import com.galnevex.core.usecases.CheckProfilePermissionUseCase
import com.galnevex.core.viewmodels.ViewModalBase
import com.galnevex.core.viewmodels.ViewState
import kotlinx.coroutines.launch

/**
 * Asks whether a profile holds a permission; each check answers once on its own LiveData.
 */
class PermissionProfileViewModel(
    private val checkProfilePermissionUseCase: CheckProfilePermissionUseCase
) : ViewModalBase() {

    fun checkPermissionProfile(
        profile: ProfileDomain,
        code: PermissionTypes,
        extras: Any? = null
    ): LiveData<Event<Boolean>> {
        // A new LiveData for each call keeps the answers of overlapping checks apart.
        val result = MutableLiveData<Event<Boolean>>()
        viewModelScope.launch {
            checkProfilePermissionUseCase(CheckProfilePermissionUseCase.Params(profile, code, extras), {
                result.postEvent(it.granted)
            }, {
                mutableState.postValue(ViewState.ERROR(it))
                result.postEvent(false)
            })
        }
        return result
    }
}
