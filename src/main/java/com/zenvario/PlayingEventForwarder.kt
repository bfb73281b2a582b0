/*
 * On a Playing event, this notifies the tracker's listener first and then records the tracker's
 * state as PLAY.
 */
package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent

internal class PlayingEventForwarder(val receiver: AnalyticsTracker): (PlayerEvent.Playing) -> Unit {
    override fun invoke(event: PlayerEvent.Playing) {
        receiver.listener.playing()
        receiver.playerState = AnalyticsTracker.PlayerState.PLAY
    }
}
