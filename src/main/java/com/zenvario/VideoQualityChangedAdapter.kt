/*
 * Bridges Bitmovin video-quality change events to an AnalyticsTracker's playbackQualityListener.
 * It acts as a bound function reference: the superclass keeps arity 1, the tracker as receiver,
 * and a name and signature.
 */
package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent
import com.mirovio.mkplayer.config.quality.VideoQuality
import kotlin.jvm.internal.FunctionReferenceImpl

class VideoQualityChangedAdapter(analyticsTracker: AnalyticsTracker) :
    FunctionReferenceImpl(
        1,
        analyticsTracker,
        AnalyticsTracker::class.java,
        "onMKVideoPlaybackQualityChangedListener",
        "onMKVideoPlaybackQualityChangedListener(Lcom/bitmovin/player/api/event/PlayerEvent\$VideoPlaybackQualityChanged;)V",
        0
    ),
    Function1<PlayerEvent.VideoPlaybackQualityChanged, Unit> {

    override fun invoke(videoPlaybackQualityChanged: PlayerEvent.VideoPlaybackQualityChanged) {
        // Casting is safe by construction, since receiver is always the tracker supplied to the
        // constructor.
        val analyticsTracker = receiver as AnalyticsTracker
        // Convert Bitmovin qualities to MK qualities; the old one stays null when absent
        val newQuality = AnalyticsTracker.toMKQuality(videoPlaybackQualityChanged.newVideoQuality) as? VideoQuality
        val oldQuality = videoPlaybackQualityChanged.oldVideoQuality?.let {
            AnalyticsTracker.toMKQuality(it) as? VideoQuality
        }
        // The listener gets the old quality first and the new quality second.
        analyticsTracker.playbackQualityListener.videoPlaybackQualityChanged(oldQuality, newQuality)
    }
}
