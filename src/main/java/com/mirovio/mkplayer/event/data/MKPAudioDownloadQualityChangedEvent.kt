/*
 * Old and new audio download quality, either may be null; passed to
 * OnMKAudioDownloadQualityChangedListener.
 */
package com.mirovio.mkplayer.event.data

import com.mirovio.mkplayer.config.quality.AudioQuality

data class MKPAudioDownloadQualityChangedEvent(val oldAudioQuality: AudioQuality?, val newAudioQuality: AudioQuality?)
