/*
 * Immutable ad break start data; adBreakId and offset may be null.
 */
package com.mirovio.mkplayer.event.data

data class MKPAdBreakStartedEvent(val startTime: Double, val numberOfAds: Double, val totalDuration: Int, val adBreakId: String?, val offset: String?)
