/*
 * Bound function reference on an AnalyticsTracker that ignores the CastAvailable event's contents
 * and calls castAvailable() on the tracker's player listener.
 */
package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CastAvailableForwarder(
    player: AnalyticsTracker
) :
    Function1<PlayerEvent.CastAvailable, Unit>,
    FunctionReferenceImpl(
        1,
        player,
        AnalyticsTracker::class.java,
        "onMKCastAvailableListen",
        "onMKCastAvailableListen(Lcom/bitmovin/player/api/event/PlayerEvent\$CastAvailable;)V",
        0
    ) {

    /**
     * receiver is the tracker passed to the constructor.
     */
    override fun invoke(event: PlayerEvent.CastAvailable)
            = (receiver as AnalyticsTracker).playerListener.castAvailable()
}
