package com.galnevex.core.viewmodels.sharedFlow

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class MyFavouriteListChangedFlow {
    /**
     * A buffered channel keeps events until they are collected, and each event reaches just one
     * collector.
     */
    private val _eventFavouriteAsset = Channel<Boolean>(Channel.BUFFERED)

    val eventFlow: Flow<Boolean>
        get() = _eventFavouriteAsset.receiveAsFlow()

    /** The same events under the name the rails read them by. */
    val events: Flow<Boolean>
        get() = eventFlow

    suspend fun myFavouriteListChanged() {
        _eventFavouriteAsset.send(true)
    }
}
