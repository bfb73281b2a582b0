/*
 * Forwards Bitmovin audio-quality change events to an AnalyticsTracker's playbackQualityListener.
 * It is a bound function reference: the superclass stores arity 1, the tracker as receiver, and a
 * name and signature.
 */
package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent
import com.mirovio.mkplayer.config.quality.AudioQuality
import kotlin.jvm.internal.FunctionReferenceImpl

class AudioQualityChangedAdapter(analyticsTracker: AnalyticsTracker) :
    FunctionReferenceImpl(
        1,
        analyticsTracker,
        AnalyticsTracker::class.java,
        "onMKAudioPlaybackQualityChangedListener",
        "onMKAudioPlaybackQualityChangedListener(Lcom/bitmovin/player/api/event/PlayerEvent\$AudioPlaybackQualityChanged;)V",
        0
    ),
    Function1<PlayerEvent.AudioPlaybackQualityChanged, Unit> {

    override fun invoke(audioPlaybackQualityChanged: PlayerEvent.AudioPlaybackQualityChanged) {
        // receiver is the tracker handed to the superclass constructor, so this cast always
        // succeeds.
        val analyticsTracker = receiver as AnalyticsTracker
        // Convert Bitmovin qualities to MK qualities; the old one stays null when absent
        val newQuality = AnalyticsTracker.toMKQuality(audioPlaybackQualityChanged.newAudioQuality) as? AudioQuality
        val oldQuality = audioPlaybackQualityChanged.oldAudioQuality?.let {
            AnalyticsTracker.toMKQuality(it) as? AudioQuality
        }
        // Arguments go out as old, then new.
        analyticsTracker.playbackQualityListener.audioPlaybackQualityChanged(oldQuality, newQuality)
    }
}
