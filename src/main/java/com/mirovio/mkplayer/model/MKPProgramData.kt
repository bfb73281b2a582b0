package com.mirovio.mkplayer.model

import com.mirovio.mkplayer.config.MKPAnalyticsConfiguration
import com.mirovio.mkplayer.config.media.MediaSourceItem

/**
 * A program ready to play: the selected CDN's source item and the analytics data for it.
 */
data class MKPProgramData(val item: MediaSourceItem?, val analyticsConfig: MKPAnalyticsConfiguration?)
