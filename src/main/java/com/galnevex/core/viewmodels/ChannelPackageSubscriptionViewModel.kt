/*
 * Looks up the packages that contain a given channel and publishes them as an Event. Around the
 * request, the shared state goes to LOADING, then to SUCCESS or ERROR. The use case is called with
 * the channel id and two callbacks: one for the result and one for the failure.
 */
package com.galnevex.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.core.event.Event
import com.galnevex.core.event.postEvent
import com.galnevex.core.usecases.GetPackagesOfChannel
import kotlinx.coroutines.launch

/**
 * Finds the packages that hold a channel the user may not watch, so the screen can offer them.
 */
class ChannelPackageSubscriptionViewModel(
    private val getPackagesOfChannel: GetPackagesOfChannel
) : ViewModalBase() {

    private val mutablePackages = MutableLiveData<Event<List<AbstractMediaElement>>>()
    val packages: LiveData<Event<List<AbstractMediaElement>>> get() = mutablePackages

    fun openPackageByChannel(channel: AbstractMediaElement) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            // A channel with a null id is not skipped; it is looked up with an empty string
            // instead.
            getPackagesOfChannel(channel.id.orEmpty(), {
                mutableState.postValue(ViewState.SUCCESS)
                // SUCCESS and the packages are posted on separate LiveData, so a screen observing
                // only state does not receive the list.
                mutablePackages.postEvent(it)
            }, {
                mutableState.postValue(ViewState.ERROR(it))
            })
        }
    }
}
