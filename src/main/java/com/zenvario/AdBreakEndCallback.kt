/*
 * Reports the end of an ad break by passing an AdBreakEnd event, with the stored ad id and info,
 * to the tracker's quartile callback.
 */
package com.zenvario

import com.mirovio.mkplayer.event.data.MKPAdEvent

class AdBreakEndCallback(
    private val owner: AnalyticsTracker,
    private val adId: String,
    private val adInfo: String
) : () -> Unit {
    override fun invoke() {
        owner.adEventListener.onAdQuartileViewed(adId, MKPAdEvent(null, "AdBreakEnd"), adInfo)
    }
}
