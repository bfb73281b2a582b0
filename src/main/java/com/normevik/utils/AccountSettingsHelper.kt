/*
 * Lets any part of the app broadcast account-setting events through one shared LiveData, with each
 * event posted wrapped in the imported one-shot event type.
 */
package com.normevik.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galnevex.core.event.Event as OneShotEvent
import com.galnevex.core.event.postEvent

object AccountSettingsHelper {
    private val _events = MutableLiveData<OneShotEvent<Event>>()
    val events:LiveData<OneShotEvent<Event>> = _events

    fun notify(event: Event) {
        _events.postEvent(event)
    }

    sealed interface Event {
        data object AccountRemoved: Event
    }
}
