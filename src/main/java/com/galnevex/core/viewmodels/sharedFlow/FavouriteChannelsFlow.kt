package com.galnevex.core.viewmodels.sharedFlow

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class FavouriteChannelsFlow {

    /**
     * Buffered so senders rarely suspend; receiveAsFlow hands each event to only one collector.
     */
    private val _eventChannel = Channel<Boolean>(Channel.BUFFERED)

    val eventFlow: Flow<Boolean>
        get() = _eventChannel.receiveAsFlow()

    /** The same events under the name the rails read them by. */
    val events: Flow<Boolean>
        get() = eventFlow

    suspend fun favouriteChannelChanged() {
        _eventChannel.send(true)
    }

}
