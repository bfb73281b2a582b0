/*
 * Bound function reference that hands each TimeChanged event to the AnalyticsTracker given to the
 * constructor, via its onTimeChangedForAd method.
 */
package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent
import kotlin.jvm.internal.FunctionReferenceImpl

internal class TimeChangedForwarder(
    player: AnalyticsTracker
) :
    Function1<PlayerEvent.TimeChanged, Unit>,
    FunctionReferenceImpl(
        1,
        player,
        AnalyticsTracker::class.java,
        "onTimeChangedForAd",
        "onTimeChangedForAd(Lcom/bitmovin/player/api/event/PlayerEvent\$TimeChanged;)V",
        0
    ) {

    /**
     * receiver is the tracker bound by the constructor, which is why the cast holds.
     */
    override fun invoke(event: PlayerEvent.TimeChanged) {
        (receiver as AnalyticsTracker).onTimeChangedForAd(event)
    }
}
