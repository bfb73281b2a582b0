/*
 * Receives every ad callback: the list of ad break markers, each ad's start, quartiles and finish,
 * and the start and end of ad breaks.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPAdBreakStartedEvent
import com.mirovio.mkplayer.event.data.MKPAdFinishedEvent
import com.mirovio.mkplayer.event.data.MKPAdQuartileEvent
import com.mirovio.mkplayer.event.data.MKPAdStartedEvent
import com.mirovio.mkplayer.model.ad.MKAdBreakMarker

/**
 * The type parameter names the quartile event, yet the interface declares six ad callbacks.
 */
interface OnMKPAdEventListener : MKEventListener<MKPAdQuartileEvent> {
    /**
     * Each marker holds an ad break's position in seconds of content time; the list is mutable.
     */
    fun onAdMarkerData(adMarkers: MutableList<MKAdBreakMarker>)
    fun onAdStarted(event: MKPAdStartedEvent)
    fun onAdQuartile(event: MKPAdQuartileEvent)
    fun onAdFinished(event: MKPAdFinishedEvent)
    fun onAdBreakStarted(event: MKPAdBreakStartedEvent)
    fun onAdBreakFinished()
}
