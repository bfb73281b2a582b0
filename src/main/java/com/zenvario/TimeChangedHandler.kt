/*
 * Works as a one-argument function bound to a BitmovinPlayerWrapper. On each TimeChanged event it
 * ignores the event's data and calls BitmovinPlayerWrapper.syncLiveTime with that wrapper.
 */
package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent

class TimeChangedHandler(receiver: Any?) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        1,
        receiver,
        BitmovinPlayerWrapper::class.java,
        "onTimeChangedListener",
        "onTimeChangedListener(Lcom/bitmovin/player/api/event/PlayerEvent\$TimeChanged;)V",
        0
    ), Function1<PlayerEvent.TimeChanged, Unit> {
    override fun invoke(p1: PlayerEvent.TimeChanged) {
        BitmovinPlayerWrapper.syncLiveTime((this.receiver as BitmovinPlayerWrapper))
    }
}
