/*
 * Declares the player callbacks: playback state, ads, quality and tracks, metadata, cast and
 * downloads. A nested listener covers ad progress and source load errors. Nothing here keeps
 * state; implementations decide what each call does.
 */
package com.mirovio.mkplayer

import com.mirovio.mkplayer.config.quality.AudioQuality
import com.mirovio.mkplayer.config.quality.VideoQuality
import com.mirovio.mkplayer.config.track.AudioTrack
import com.mirovio.mkplayer.config.track.Subtitles
import com.mirovio.mkplayer.event.data.MKPAdEvent
import com.mirovio.mkplayer.event.data.MKPDownloadFinishedEvent
import com.mirovio.mkplayer.model.MKMetadata
import com.mirovio.mkplayer.model.ad.MKAdBreakMarker
import com.mirovio.mkplayer.ui.MKPScalingMode

/**
 * What the video player reports, one call per player event. The dispatcher turns each call into
 * the matching MKP*Event for the listeners registered on MKPlayer. Times are in seconds.
 */
interface MKPlayerEvents {

    /** Told of ad progress and of a source that failed to load, so the player can react. */
    interface OnAdQuartileViewedPlayerListener {
        /**
         * All three arguments are nullable, so a quartile may arrive without an ad id, event or
         * type.
         */
        fun onAdQuartileViewed(adId: String?, adEvent: MKPAdEvent?, adType: String?)
        fun onSourceLoadError(onSourceLoadError: Boolean)
    }

    fun error(i: Int, message: String)
    fun warning(i: Int, message: String)
    fun ready()
    fun playing()
    fun paused(f: Double)
    fun resumed(f: Double)
    fun seek(f: Double, f2: Double)
    fun timeShift(f: Double, f2: Double)
    fun seeked()
    fun timeShifted()
    fun stallStarted()
    fun stallEnded()
    fun droppedVideoFrames(i: Int, f: Double)
    fun sourceLoad()
    fun sourceLoaded()
    fun sourceUnloaded()
    fun playbackFinished()
    fun muted()
    fun unMuted()
    fun renderFirstFrame()
    fun timeChanged(currentTime: Double)
    fun destroy()

    fun onAdMarkerData(mAdMarkers: MutableList<MKAdBreakMarker>)
    /**
     * Every argument except assetType may be null, so implementations must cope with a quartile
     * that has no title, tracking URLs or timing.
     */
    fun adQuartile(
        adEvent: MKPAdEvent?,
        type: String?,
        currentTime: Double?,
        contentPlayTime: Double?,
        advertiser: String?,
        listOfTrackUrl: MutableList<String>?,
        title: String?,
        description: String?,
        imuType: String?,
        adType: String?,
        adTag: String?,
        assetType: Int
    )
    /**
     * totalDuration is an Int while numberOfAds is a Double. adBreakId and offset are nullable
     * here and in adBreakFinished.
     */
    fun adBreakStarted(adBreakId: String?, startTime: Double, totalDuration: Int, numberOfAds: Double, offset: String?)
    fun adBreakFinished(adBreakId: String?, offset: String?)

    /**
     * Each quality or track change passes the current value and the new value, and both may be
     * null.
     */
    fun audioDownloadQualityChanged(currentQuality: AudioQuality?, newQuality: AudioQuality?)
    fun audioPlaybackQualityChanged(currentQuality: AudioQuality?, newQuality: AudioQuality?)
    fun audioQualityChanged(currentQuality: AudioQuality?, newQuality: AudioQuality?)
    fun audioTrackChanged(currentAudioTrack: AudioTrack?, newAudioTrack: AudioTrack?)
    fun subtitleTrackChanged(oldSubtitles: Subtitles?, newSubtitles: Subtitles?)
    fun videoDownloadQualityChanged(currentQuality: VideoQuality?, newQuality: VideoQuality?)
    fun videoPlaybackQualityChanged(currentQuality: VideoQuality?, newQuality: VideoQuality?)
    fun videoQualityChanged(currentQuality: VideoQuality?, newQuality: VideoQuality?)
    fun videoSizeChanged(width: Int, height: Int, aspectRatio: Float)
    /**
     * Unlike the quality changes, both scaling modes are non-null.
     */
    fun scalingModeChanged(from: MKPScalingMode, to: MKPScalingMode)

    /**
     * The metadata may be null, while type is always given.
     */
    fun metadata(metadata: MKMetadata?, type: String)
    fun metadataParsed(metadata: MKMetadata?, type: String)

    fun castAvailable()
    fun castWaitingForDevice()
    fun castStarted(deviceName: String?)
    fun castStart()
    fun castStopped()
    /**
     * Takes a Long, unlike the Double times of the playback callbacks.
     */
    fun castTimeUpdated(time: Long)

    /**
     * Reports a finished HTTP download with its request type, status code, URL, time, size and a
     * separate success flag. contentType is the only nullable argument.
     */
    fun downloadFinished(
        downloadType: MKPDownloadFinishedEvent.HttpRequestType,
        statusCode: Int,
        url: String,
        contentType: String?,
        downloadTime: Double,
        size: Long,
        success: Boolean
    )
}
