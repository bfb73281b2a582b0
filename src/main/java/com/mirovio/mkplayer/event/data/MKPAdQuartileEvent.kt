/*
 * Carries an ad's quartile progress to OnMKPAdEventListener.onAdQuartile, with the same fields as
 * the finished event.
 */
package com.mirovio.mkplayer.event.data

data class MKPAdQuartileEvent(
    val currentTime: Double,
    val contentPlayTime: Double,
    val adQuartile: String,
    val type: String?,
    val trackingUrls: List<String>?,
    val title: String?,
    val description: String?
)
