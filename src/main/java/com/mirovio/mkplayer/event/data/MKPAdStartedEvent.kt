/*
 * Data of an ad that has started, passed to OnMKPAdEventListener.onAdStarted; it adds imuType, ad
 * type, tag and asset type to the quartile fields.
 */
package com.mirovio.mkplayer.event.data

data class MKPAdStartedEvent(
    val currentTime: Double,
    val contentPlayTime: Double,
    val adQuartile: String,
    val type: String?,
    val trackingUrls: List<String>?,
    val title: String?,
    val description: String?,
    val imuType: String?,
    val adType: String?,
    val adTag: String?,
    val assetType: Int
)
