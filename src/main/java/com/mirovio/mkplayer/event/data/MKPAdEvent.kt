package com.mirovio.mkplayer.event.data

/**
 * An ad progress notification: [adQuartile] names the step reached ("impression", a quartile,
 * "complete", "AdBreakStart" or "AdBreakEnd") and [data] holds the tracking URLs to post for it.
 */
data class MKPAdEvent(val data: List<String>?, val adQuartile: String?) {

    enum class QuartileType(val adQuartile: String) {
        FirstQuartile("firstQuartile"),
        Midpoint("midpoint"),
        ThirdQuartile("thirdQuartile")
    }
}
