/*
 * Bound function reference on an AnalyticsTracker that turns a TimeShifted event into a
 * timeShifted() call on the tracker's player listener.
 */
package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent
import kotlin.jvm.internal.FunctionReferenceImpl

internal class TimeShiftedForwarder(
    player: AnalyticsTracker
) :
    Function1<PlayerEvent.TimeShifted, Unit>, FunctionReferenceImpl(
        1,
        player,
        AnalyticsTracker::class.java,
        "onTimeShiftedListener",
        "onTimeShiftedListener(Lcom/bitmovin/player/api/event/PlayerEvent\$TimeShifted;)V",
        0
    ) {

    override fun invoke(event: PlayerEvent.TimeShifted) {
        val tracker = receiver as AnalyticsTracker
        // Only states ranked after READY forward the event; READY and earlier states drop it, and
        // the event's own fields are never read.
        if (tracker.playerState > AnalyticsTracker.PlayerState.READY)
            tracker.playerListener.timeShifted()
    }
}
