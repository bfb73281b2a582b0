/*
 * Old and new audio playback quality, either may be null; passed to
 * OnMKAudioPlaybackQualityChangedListener.
 */
package com.mirovio.mkplayer.event.data

import com.mirovio.mkplayer.config.quality.AudioQuality

data class MKPAudioPlaybackQualityChangedEvent(val oldAudioQuality: AudioQuality?, val newAudioQuality: AudioQuality?)
