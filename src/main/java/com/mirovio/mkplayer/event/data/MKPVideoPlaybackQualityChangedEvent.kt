/*
 * Old and new video playback quality, either may be null; passed to
 * OnMKVideoPlaybackQualityChangedListener.
 */
package com.mirovio.mkplayer.event.data

import com.mirovio.mkplayer.config.quality.VideoQuality

data class MKPVideoPlaybackQualityChangedEvent(val oldVideoQuality: VideoQuality?, val newVideoQuality: VideoQuality?)
