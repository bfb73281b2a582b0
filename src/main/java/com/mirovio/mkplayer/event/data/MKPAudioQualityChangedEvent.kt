/*
 * Old and new audio quality, either may be null; passed to
 * OnMKAudioQualityChangedListener.onAudioQualityChanged.
 */
package com.mirovio.mkplayer.event.data

import com.mirovio.mkplayer.config.quality.AudioQuality

data class MKPAudioQualityChangedEvent(val oldAudioQuality: AudioQuality?, val newAudioQuality: AudioQuality?)
