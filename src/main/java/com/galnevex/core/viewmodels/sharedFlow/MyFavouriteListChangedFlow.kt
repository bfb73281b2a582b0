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

    suspend fun myFavouriteListChanged() {
        _eventFavouriteAsset.send(true)
    }
}
