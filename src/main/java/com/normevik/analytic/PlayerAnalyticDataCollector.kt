/*
 * Keeps per-playback counters that the player's callbacks update, and turns them into one event in
 * save. A session lasts from init until its first save. init, onPlaybackFinished and onDestroy all
 * save, and save clears sessionId, so later calls do nothing until the next init.
 */
package com.normevik.analytic

import com.galnevex.common.domain.analytic.AnalyticEventSave
import com.galnevex.common.domain.analytic.AnalyticEventType
import com.galnevex.common.domain.analytic.AnalyticPlayMetrics
import com.galnevex.common.domain.analytic.IAnalytic
import com.galnevex.common.domain.channel.IAsset
import com.mirovio.mkplayer.MKPlayer
import com.mirovio.mkplayer.event.data.MKPErrorEvent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * Sums up one playback (from [init] to its end or to [onDestroy]): when it started and ended, the
 * position reached, the stalls, the mean download throughput and the last error. The summary is
 * saved once, as a details event of type "Playback", for the analytics batch.
 */
class PlayerAnalyticDataCollector(private val analytic: IAnalytic) : IPlayerAnalyticDataCollector {

    private var player: MKPlayer? = null
    private var asset: IAsset? = null
    private var sessionId: String? = null
    private var startTime = 0L
    private var bufferingCount = 0
    private var bufferingMillis = 0L
    /**
     * Start time of the stall in progress; null when no stall is running.
     */
    private var bufferingSince: Long? = null
    private var throughputSum = 0.0
    private var throughputCount = 0
    private var lastError: MKPErrorEvent? = null

    override fun init(player: MKPlayer, asset: IAsset) {
        // Saves any session that did not end before a new one begins, then resets every counter.
        save()
        this.player = player
        this.asset = asset
        sessionId = UUID.randomUUID().toString()
        startTime = System.currentTimeMillis()
        bufferingCount = 0
        bufferingMillis = 0
        bufferingSince = null
        throughputSum = 0.0
        throughputCount = 0
        lastError = null
    }

    override fun onPlay() {
        // Play and pause both mean a stall in progress, if any, has ended.
        onBufferingStopped()
    }

    override fun onPaused() {
        onBufferingStopped()
    }

    override fun onBufferingStarted() {
        // Repeated calls during one stall count it once and keep its first start time.
        if (bufferingSince == null) {
            bufferingCount++
            bufferingSince = System.currentTimeMillis()
        }
    }

    override fun onBufferingStopped() {
        // Adds the stall's length, or nothing when no stall is open, so a stop event with no start
        // changes nothing.
        bufferingSince?.let { bufferingMillis += System.currentTimeMillis() - it }
        bufferingSince = null
    }

    override fun onPlaybackFinished() {
        save()
    }

    override fun onError(event: MKPErrorEvent) {
        lastError = event
    }

    // Bytes per second of one download (its size over its download time).
    override fun throughputValues(throughput: Double) {
        // NaN, infinite, zero and negative values are dropped so they do not distort the mean.
        if (throughput.isFinite() && throughput > 0) {
            throughputSum += throughput
            throughputCount++
        }
    }

    override fun onDestroy() {
        save()
        // Only the player is cleared; asset stays until the next init.
        player = null
    }

    private fun save() {
        // No open session means nothing to save.
        val id = sessionId ?: return
        // Closes an open stall so its time is counted in the totals.
        onBufferingStopped()
        // UTC with a literal Z suffix; Locale.US keeps the digits from being localised.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // Bitrate is the mean throughput times 8: downloads at 250000 and 750000 bytes per second
        // average 500000, giving 4000000. Buffering seconds are truncated, so 2500 ms gives 2. A
        // null player leaves position and runtime null.
        analytic.saveDetailsEvent(
            AnalyticEventSave(
                eventName = AnalyticEventType.DETAILS.eventName,
                detailsType = "Playback",
                playbackSessionId = id,
                mediaId = asset?.idAsset,
                assetTitle = asset?.titleAsset,
                playbackStartTimeUtc = format.format(Date(startTime)),
                playbackEndTimeUtc = format.format(Date()),
                positionSeconds = player?.getCurrentTime()?.toInt(),
                runtimeSeconds = player?.getDuration()?.toInt(),
                playbackMetrics = AnalyticPlayMetrics(
                    bitrate = if (throughputCount > 0) (throughputSum / throughputCount * 8).toLong() else null,
                    bufferingCount = bufferingCount,
                    bufferingSeconds = (bufferingMillis / 1000).toInt(),
                ),
                errorCode = lastError?.code?.toString(),
                errorMessage = lastError?.message,
            )
        )
        // Clearing the id makes this event the only one saved for the session.
        sessionId = null
    }
}
