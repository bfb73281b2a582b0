/*
 * Old and new video quality, either may be null; passed to
 * OnMKVideoQualityChangedListener.onVideoQualityChanged.
 */
package com.mirovio.mkplayer.event.data

import com.mirovio.mkplayer.config.quality.VideoQuality

data class MKPVideoQualityChangedEvent(val oldVideoQuality: VideoQuality?, val newVideoQuality: VideoQuality?)
