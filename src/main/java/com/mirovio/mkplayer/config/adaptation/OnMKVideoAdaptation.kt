package com.mirovio.mkplayer.config.adaptation

import com.mirovio.mkplayer.config.adaptation.data.MKPVideoAdaptationData

interface OnMKVideoAdaptation {
    /**
     * Returns the id of the video quality to download next, or null to keep the suggested one.
     */
    fun onVideoAdaptation(data: MKPVideoAdaptationData): String?
}
