/*
 * Works as a one-argument function bound to an AnalyticsTracker. On each CastStart event it
 * ignores the event's contents and calls castStart on that tracker's player.
 */
package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent

class CastStartHandler(receiver: AnalyticsTracker) : kotlin.jvm.internal.FunctionReferenceImpl(1, receiver, AnalyticsTracker::class.java, "onMKCastStartListen", "onMKCastStartListen(Lcom/bitmovin/player/api/event/PlayerEvent\$CastStart;)V", 0), Function1<PlayerEvent.CastStart, Unit> {
    override fun invoke(p1: PlayerEvent.CastStart) {
        (this.receiver as AnalyticsTracker).player.castStart()
    }
}
