/*
 * Works as a one-argument function bound to an AnalyticsTracker and handles Seek events. It acts
 * only when the tracker's playerState compares above READY. In that case it clears pendingSeek,
 * sets seeking, resets lastSeekIndex to -1 and passes the seek's from and to times to the player.
 */
package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent

class SeekHandler(receiver: AnalyticsTracker) : kotlin.jvm.internal.FunctionReferenceImpl(1, receiver, AnalyticsTracker::class.java, "onSeekListen", "onSeekListen(Lcom/bitmovin/player/api/event/PlayerEvent\$Seek;)V", 0), Function1<PlayerEvent.Seek, Unit> {
    override fun invoke(p1: PlayerEvent.Seek) {
        if ((this.receiver as AnalyticsTracker).playerState.compareTo(AnalyticsTracker.PlayerState.READY) > 0) {
            val animator = (this.receiver as AnalyticsTracker)
            animator.pendingSeek = null
            animator.seeking = true
            (this.receiver as AnalyticsTracker).lastSeekIndex = -1
            (this.receiver as AnalyticsTracker).player.seek(p1.from.time, p1.to.time)
        }
    }
}
