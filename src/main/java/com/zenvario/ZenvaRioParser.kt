package com.zenvario

import com.bitmovin.player.api.metadata.Metadata
import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata
import com.mirovio.mkplayer.event.data.MKPAdEvent

/**
 * Reads the ad breaks a stream announces as date ranges with a duration, and reports the progress
 * of the break the playhead is in: its start, impression, quartiles, completion and end. Times are
 * the player's relative seconds.
 */
class ZenvaRioParser(private val tracker: AnalyticsTracker) {

    class AdBreak(val id: String, var start: Double, val duration: Double) {
        val end: Double get() = start + duration
        val adType: String get() = if (start <= 0.0) "pre-roll" else "mid-roll"
        /** The steps of this break already reported, by progress from 0 to 1. */
        val reported = mutableSetOf<String>()
    }

    val adBreaks = mutableListOf<AdBreak>()
    private var active: AdBreak? = null

    /** The manifest's date ranges: absolute start dates are placed with the tracker's time offset. */
    fun processMetadata(metadata: Metadata, type: String) {
        val offset = tracker.playbackState?.timeOffset ?: 0.0
        dateRanges(metadata).forEach { add(it, it.startDate - offset) }
    }

    /** A date range the playhead has reached: its break starts at the metadata's time. */
    fun parseMetadata(metadata: Metadata, type: String) {
        dateRanges(metadata).forEach { add(it, metadata.startTime) }
    }

    private fun dateRanges(metadata: Metadata) =
        (0 until metadata.length()).map { metadata.get(it) }.filterIsInstance<DateRangeMetadata>()
            .filter { (it.duration ?: it.plannedDuration ?: 0.0) > 0.0 }

    private fun add(dateRange: DateRangeMetadata, start: Double) {
        val known = adBreaks.find { it.id == dateRange.id }
        if (known != null) {
            known.start = start
        } else {
            adBreaks += AdBreak(dateRange.id, start, dateRange.duration ?: dateRange.plannedDuration ?: 0.0)
        }
        adBreaks.sortBy { it.start }
    }

    fun indexAt(time: Double) = adBreaks.indexOfFirst { time >= it.start && time < it.end }

    /** After a seek: a break left is ended, and in a break landed in the steps already passed are not sent. */
    fun skipTo(index: Int, time: Double) {
        val target = adBreaks.getOrNull(index)
        active?.let { if (it !== target) finish(it) }
        if (target != null && active !== target) {
            begin(target)
            STEPS.filter { it.second <= progress(target, time) }.forEach { target.reported += it.first }
        }
    }

    fun timeChanged(time: Double) {
        val current = active
        if (current != null && (time >= current.end || time < current.start)) {
            report(current, "complete", time)
            finish(current)
        }
        val index = indexAt(time)
        tracker.seekOffset = index
        val adBreak = adBreaks.getOrNull(index) ?: return
        if (active !== adBreak) begin(adBreak)
        STEPS.filter { it.second <= progress(adBreak, time) }.forEach { report(adBreak, it.first, time) }
    }

    private fun progress(adBreak: AdBreak, time: Double) =
        if (adBreak.duration > 0.0) (time - adBreak.start) / adBreak.duration else 1.0

    private fun begin(adBreak: AdBreak) {
        active = adBreak
        adBreak.reported.clear()
        AdBreakStartCallback(tracker, adBreak.id, adBreak.adType).invoke()
        tracker.listener.adBreakStarted(adBreak.id, adBreak.start, adBreak.duration.toInt(), 1.0, adBreak.adType)
    }

    private fun finish(adBreak: AdBreak) {
        active = null
        AdBreakEndCallback(tracker, adBreak.id, adBreak.adType).invoke()
        tracker.listener.adBreakFinished(adBreak.id, adBreak.adType)
    }

    private fun report(adBreak: AdBreak, step: String, time: Double) {
        if (!adBreak.reported.add(step)) return
        val event = MKPAdEvent(null, step)
        tracker.adEventListener.onAdQuartileViewed(adBreak.id, event, adBreak.adType)
        tracker.listener.adQuartile(
            event, adBreak.adType, time - adBreak.start, time, null, null, null, null, null,
            adBreak.adType, adBreak.id, 0
        )
    }

    fun clear() {
        active = null
        adBreaks.clear()
    }

    private companion object {
        val STEPS = listOf(
            "impression" to 0.0,
            MKPAdEvent.QuartileType.FirstQuartile.adQuartile to 0.25,
            MKPAdEvent.QuartileType.Midpoint.adQuartile to 0.5,
            MKPAdEvent.QuartileType.ThirdQuartile.adQuartile to 0.75,
        )
    }
}
