/*
 * Bound function reference on an AnalyticsTracker that relays a CastStarted event to the tracker's
 * player listener as a castStarted call.
 */
package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent
import kotlin.jvm.internal.FunctionReferenceImpl

/* Functional Wrapper */
internal class CastStartedForwarder(
    player: AnalyticsTracker
) :
    Function1<PlayerEvent.CastStarted, Unit>,
    FunctionReferenceImpl(
        1,
        player,
        AnalyticsTracker::class.java,
        "onMKCastStartedListen",
        "onMKCastStartedListen(Lcom/bitmovin/player/api/event/PlayerEvent\$CastStarted;)V",
        0
    ) {

    /**
     * Only deviceName is taken from the event, and it is passed on unchanged without any check.
     */
    override fun invoke(event: PlayerEvent.CastStarted)
            = (receiver as AnalyticsTracker).playerListener.castStarted(event.deviceName)
}
