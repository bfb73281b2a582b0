package com.mirovio.mkplayer.config.adaptation.data

/**
 * [suggested] is the id of the video quality the player would select.
 */
data class MKPVideoAdaptationData(val suggested: String)
