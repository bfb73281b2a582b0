/*
 * Declares the main player control surface: loading by URL or by source configuration, reload,
 * unload, preload and destroy, queries for timing, live state, tracks, quality and status flags,
 * and setters for latency, speed, scaling, stereo, headers, home status, location and PrimeTime
 * configuration. Most queries return nullable values that callers must handle. getSeekableRange,
 * getCurrentLiveProgramTimeRange, getPlaybackAudioData, getPlaybackVideoData and getScalingMode
 * are the ones that return non-null values.
 */
package com.mirovio.mkplayer.api

import com.mirovio.mkplayer.analytics.MKPlayerAnalyticsData
import com.mirovio.mkplayer.config.MKPSourceConfiguration
import com.mirovio.mkplayer.config.MKPlayerConfiguration
import com.mirovio.mkplayer.config.quality.AudioQuality
import com.mirovio.mkplayer.config.quality.VideoQuality
import com.mirovio.mkplayer.config.track.AudioTrack
import com.mirovio.mkplayer.config.track.Subtitles
import com.mirovio.mkplayer.model.MKPTimeRange
import com.mirovio.mkplayer.primetime.model.MKPAdobePrimeTimeConfiguration
import com.mirovio.mkplayer.ui.MKPScalingMode

/**
 * The player's public surface: loading, state queries and settings. Times are in seconds.
 */
interface MKPlayerApi {
    fun load(dataSourceUrl: String)
    fun load(sourceConfiguration: MKPSourceConfiguration?)
    /**
     * startTime is passed as a String while startOffset is a Double.
     */
    fun reload(startTime: String, startOffset: Double)
    fun unload()
    fun preload()
    fun destroy()
    fun getConfig(): MKPlayerConfiguration?
    fun getPlayerMetrics(): MKPlayerAnalyticsData?
    fun enterFullscreen()
    fun exitFullscreen()
    /**
     * Unlike isPictureInPicture, this returns Boolean?, so null must be handled.
     */
    fun isFullscreen(): Boolean?
    fun getDuration(): Double?
    fun getCurrentTime(): Double?
    fun getTimeShift(): Double?
    fun getMaxTimeShift(): Double?
    fun getSeekableRange(): MKPTimeRange
    fun getCurrentLiveProgramTimeRange(): MKPTimeRange
    fun getLatency(): Double?
    fun getTargetLatency(): Double?
    fun setTargetLatency(latency: Double)
    fun getAvailableAudioTracks(): List<AudioTrack>?
    fun getCurrentAudioTrack(): AudioTrack?
    fun getAvailableSubtitleTracks(): List<Subtitles>?
    fun getCurrentSubtitleTrack(): Subtitles?
    fun getPlaybackAudioData(): AudioQuality
    fun getPlaybackVideoData(): VideoQuality
    fun getCurrentVideoFrameRate(): Float?
    fun getDroppedVideoFrames(): Int?
    fun setMaxSelectableVideoBitrate(maxSelectableVideoBitrate: Int)
    fun getPlaybackSpeed(): Float?
    fun setPlaybackSpeed(speed: Float)
    fun getScalingMode(): MKPScalingMode
    fun setScalingMode(scalingMode: MKPScalingMode)
    /**
     * Returns an Int, matching the Int level that UserActionApi.setVolume takes.
     */
    fun getVolume(): Int?
    fun isAd(): Boolean?
    fun isCastAvailable(): Boolean?
    fun isCasting(): Boolean?
    fun isDashSource(): Boolean?
    fun isLive(): Boolean?
    fun isLiveEvent(): Boolean?
    fun isMuted(): Boolean?
    fun isPaused(): Boolean?
    fun isPlaying(): Boolean?
    fun isStalled(): Boolean?
    fun isStereo(): Boolean?
    fun setStereo(status: Boolean)
    /**
     * Requires a HashMap, not any Map, so other map types must be converted first.
     */
    fun setCustomHTTPHeaders(customHTTPHeadersMap: HashMap<String, String>)
    fun setInHomeStatus(isInHome: Boolean)
    fun setLocationDetails(locationDetails: String)
    fun setAdobePrimeTimeConfig(adobePrimeTimeConfiguration: MKPAdobePrimeTimeConfiguration)
}
