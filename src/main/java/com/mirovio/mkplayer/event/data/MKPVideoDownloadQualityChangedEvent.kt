/*
 * Old and new video download quality, either may be null; passed to
 * OnMKVideoDownloadQualityChangedListener.
 */
package com.mirovio.mkplayer.event.data

import com.mirovio.mkplayer.config.quality.VideoQuality

data class MKPVideoDownloadQualityChangedEvent(val oldVideoQuality: VideoQuality?, val newVideoQuality: VideoQuality?)
