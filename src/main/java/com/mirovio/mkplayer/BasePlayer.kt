package com.mirovio.mkplayer

import android.app.Activity
import android.content.res.Configuration
import android.view.View
import com.mirovio.mkplayer.config.media.MediaSourceItem
import com.mirovio.mkplayer.config.quality.AudioQuality
import com.mirovio.mkplayer.config.quality.VideoQuality
import com.mirovio.mkplayer.config.track.AudioTrack
import com.mirovio.mkplayer.config.track.Subtitles
import com.mirovio.mkplayer.event.MKPFullscreenHandler
import com.mirovio.mkplayer.model.MKMediaType
import com.mirovio.mkplayer.model.buffer.MKBufferType
import com.mirovio.mkplayer.model.buffer.MKPBufferLevel
import com.mirovio.mkplayer.thumbnail.MKThumbnail
import com.mirovio.mkplayer.ui.MKPScalingMode

/**
 * Every nullable getter on this contract returns null when the value is unknown, so callers must
 * handle null even while a stream is loaded. Units are mixed across the contract. Most times, such
 * as duration, current time, time shift and latency, are in seconds, and
 * playbackTimeOffsetToAbsoluteTime is in milliseconds. Volume runs from 0 to 100, while playback
 * speed is documented as 0 to 1. Audio and video quality setters take a bitrate passed as a
 * String, not a number.
 */
interface BasePlayer {

    /**
     * Returns the View that hosts playback. Callers attach it to their own layout, which is why
     * the fullscreen and picture-in-picture handlers below take an Activity or handler from
     * outside.
     */
    fun getPlayerView() : View
    /**
     * Load a media source to play. Can be used in place of [reload]
     *
     * @param src The media source to play. Contains properties for
     * src url, fallback src, and ad tag url
     */
    fun load(src: MediaSourceItem?)

    /**
     * unload  media
     *
     */
    fun unload()

    /**
     * Unloads the current stream and plays a new media source using the [src].
     *
     */
    fun reload(src: MediaSourceItem?,startTime:String)

    /**
     * Load a media for offline playback
     *
     * @param src The media source to play. Contains properties for
     * src url, fallback src, and ad tag url
     */
    fun loadOffline(src: Any?)


    /**
     * Retrieves the total duration of the media being played. If the stream is live DVR, it will reflect the duration of the available buffer.
     *
     * @return Media duration in seconds, or null if unknown.
     */
    fun duration(): Double?

    /**
     * Retrieve the current time from start for a stream.
     *
     * @return The current time from start of the stream in seconds, or null if unknown.
     */
    fun getCurrentTime(): Double?

    /**
     * Retrieve the relative playback time of the current stream. Epoch time for live streams and zero
     * based for on demand.
     *
     *@return Relative playback time of the stream in seconds, null if unknown.
     */
    fun getRelativeCurrentTime(): Double?

    /**
     * seek to specific time in media timeline
     *
     *
     */
    fun seek(position: Double)

    /**
     * The MaxTimeShift of a time shift stream. This only for DVR streams.
     *
     * @return The MaxTimeShift, or null if unknown
     */
    fun maxTimeShift(): Double?

    /**
     * Retrieve the time shift of a time shift stream. This only for DVR streams.
     *
     * @return The DVR window size in seconds from live edge, or null if unknown.
     */
    fun timeShift(): Double?

    /**
     * set the time shift of a time shift stream. This only for DVR streams.
     *
     * @param position The new DVR window size in seconds from live edge.
     */
    fun timeShift(position: Double)

    /**
     * Return the list of available video quality track for an adaptive stream.
     *
     * @return List containing the available adaptive media streams or empty list if unknown.
     */
    fun getAvailableVideoQualities(): List<VideoQuality>

    /**
     * Return the current playing video quality of an adaptive stream.
     *
     * @return current playing video quality, or empty video quality if unknown.
     */
    fun getCurrentVideoQuality(): VideoQuality?

    /**
     * Return the list of available audio quality track for an adaptive stream.
     *
     * @return List containing the available adaptive media streams or empty list if unknown.
     */
    fun getAvailableAudioQualities(): List<AudioQuality>

    /**
     * Return the list of available audio tracks.
     *
     * @return List containing the available audio tracks, or empty list if unknown.
     *
     *
     */
    fun getAvailableAudioTracks(): List<AudioTrack>

    /**
     * Return currently selected audio track.
     *
     * @return Current audio track can be null if unknown
     */
    fun getCurrentAudioTrack(): AudioTrack?

    /**
     * set the audio track with [trackId].
     *
     * @param trackId id of the track to be set as current
     *
     */
    fun setAudio(trackId: String)

    /**
     * set the audio quality  track with [value].
     *
     * @param value id of the track to be set as current, value should be bitrate
     *
     */
    fun setAudioQuality(value: String)

    /**
     * Set the volume to a specific level for the media.
     *
     * @param level volume to set from a range of 0 to 100. 0 will mute the volume and 100 will set the volume to maximum
     *
     */
    fun setVolume(level: Int)

    /**
     * get the volume to from media.
     *
     */
    fun getVolume():Int?

    /**
     * isMuted check muted
     *
     */
    fun isMuted():Boolean?

    /**
     * Checks whether playback is paused.
     */
    fun isPaused():Boolean?

    /**
     * mute to media with.
     *
     */
    fun mute()

    /**
     * unmute to media.
     *
     */
    fun unmute()

    /**
     * set the video quality  track with [value].
     *
     * @param value id of the track to be set as current value should be bitrate
     *
     */
    fun setVideoQuality(value: String)

    /**
     * Return limit the maximum selectable video quality but it will apply only to ABR content.
     *
     *  @param maxSelectableVideoBitrate Maximum bit rate which can be selected in Megabytes
     */
    fun setMaxSelectableVideoBitrate(maxSelectableVideoBitrate: Int)

    /**
     * Return the list of available subtitle tracks.
     *
     * @return List containing the available subtitle tracks or empty list if unknown.
     *
     */
    fun getAvailableSubtitleTracks(): List<Subtitles>


    /**
     * Return the currently selected audio quality.
     *
     * @return Current audio quality, or null if unknown.
     *
     */
    fun getCurrentAudioQuality(): AudioQuality?

    /**
     * set the subtitle track with [trackId].
     *
     * @param trackId id of the track to be set as current
     *
     */
    fun setSubtitleTrack(trackId: String?)

    /**
     * Return currently selected subtitle track.
     *
     * @return Current asubtitle track can be null if unknown
     */
    fun getCurrentSubtitleTrack(): Subtitles?

    /**
     * Accessor to obtain player SubtitleView Widget instance if available
     * if there is an external subtitle view created by product, it can override the internal subtitle view
     * @return SubtitleView object, null if no valid view found
     */
    fun getSubtitleView(): Any?

    /**
     * Retrieve the streaming type of media being played.
     *
     * @return True if Live, false if On Demand, null if unknown.
     */
    fun isLive(): Boolean?

    /**
     * Retrieve whether or not media attached is playing.
     *
     * @return True if playing. False if paused or buffering. Null if unknown.
     */
    fun isPlaying(): Boolean?

    /**
     * pause playback for played media.
     *
     */
    fun pause()

    /**
     * start playback for paused or stopped media.
     *
     */
    fun play()

    /**
     *preload playback for media.
     *
     */
    fun preload()

    /**
     * Returns true when the player view is displayed as part of an Activity that is in PiP mode. Note that
     * if it returns true then so will isPiPAvailable().
     *
     * Supported on Android OS version 7.0+/Nougat and above only.
     *
     * @return True if the view is in PiP mode and false if not or on older OS versions.
     */
    fun isPictureInPicture(): Boolean

    /**
     * Return true if the current audio stream is in stereo or not
     *
     * @return True if current audio selection is stereo. False if not or if unknown
     */
    fun isStereo(): Boolean?

    /**
     * Allows the audio stream to be switched to the stereo variant, if it exists. If it doesn't exist or is unknown then this has no effect.
     *
     * @param stereo Whether or not the audio track is stereo or not
     *
     */
    fun setStereo(stereo: Boolean)



    /**
     * Retrieve if the playable media source contains a pre-roll advertisement.
     *
     * @return True if preroll ad is present feasible.
     */
    fun isPrerolladPresent(): Boolean

    /**
     * playback speed for  media.
     *
     *  @param speed value will be between 0 to 1
     *
     */
    fun setPlaybackSpeed(speed: Float)

    /**
     * toggle fullscreen mode while playback.
     *
     *
     */
    fun enterFullscreen()
    /**
     * Counterpart to enterFullscreen. The shared comment above covers both, and isFullscreen
     * reports which of the two states is current.
     */
    fun exitFullscreen()

    /**
     * toggle picture in picture mode while playback.
     *
     *
     */
    fun enterPictureInPicture()
    /**
     * Counterpart to enterPictureInPicture. Picture-in-picture needs Android 7.0 or later, so
     * check isPictureInPictureAvailable before calling either one.
     */
    fun exitPictureInPicture()

    /**
     * Returns playback speed of a media with range 0 to 1.
     *
     */
    fun getPlaybackSpeed(): Float?

    /**
     *  Fetches the vsppSessionID.
     *
     * @return the vsppSessionID
     */
    fun getVsppSessionId(): String?

    /**
     * Fetches program start absolute time from manifest.
     *
     * @return the absolute start time
     */
    fun getProgramStartTimeFromManifestInSec(): Long

    /**
     * Fetches playback offset time, which is the offset between Relative time and absolute Time(i.e. UNIX time). Set to 0 for on-demand assets and when playback is stopped.
     *
     * @return Playback offset time in milliseconds, or SUPPLY_VALUES_NA if unknown.
     */
    fun playbackTimeOffsetToAbsoluteTime(): Double?

    /**
     * Fetches relative to time offset. This value is 0 for on-demand assets and returns the equivalent time for the current playback position of live assets.
     *
     * @return Relative to time as a time value with milliseconds resolution.
     */
    fun playbackTimeOffsetToRelativeTime(): Double?

    /**
     * Check whether the DASH media is playing or not.
     *
     * @return true if it is DASH
     */
    fun isDashSource(): Boolean?

    /**
     * Destroys the player and all associated UI elements and cleans up any additional resources used
     * by the player. Recommended for use when the player is no longer needed as it will unload any sources if
     * loaded as well.
     */
    fun destroy()

    /**
     * Checks if cast is currently available to be used.
     *
     * @return True if cast is available, false if not, null if unknown.
     */
    fun isCastAvailable(): Boolean?

    /**
     * Retrieves the current configuration options for the buffer type.
     *
     * i.e. the full range of the buffer level setting length.
     *
     * @param btype buffer type
     * @param mtype stream type
     * @return current buffer configuration
     */
    fun getLevel(btype: MKBufferType,  mtype: MKMediaType): MKPBufferLevel

    /**
     * Returns selected audio quality of Play Back stream.
     *
     * @return Play Back audio stream
     */
    fun getPlaybackAudioData(): AudioQuality?
    /**
     * Returns selected Video quality of Play Back stream.
     *
     * @return Play Back video stream
     */
    fun getPlaybackVideoData(): VideoQuality?


    /**
     * Retrieves the current target latency setting for live streams
     *
     * @return Live offset value in seconds
     */
    fun getTargetLatency(): Double?

    /**
     * Accesses the value of the currently playing video frame rate.
     */
    fun currentVideoFrameRate(): Float?

    /**
     * Accesses the value of the number of video frames that have been dropped since the playback started.
     */
    fun droppedVideoFrames(): Int?




    /**
     * Query whether picture-in-picture mode is available.
     */
    fun isPictureInPictureAvailable(): Boolean


    /**
     * setPictureInPictureHandler
     *
     * So BMP can setup its own pipdelegate to control pip mode toggling
     *
     *
     */
    fun setPictureInPictureHandler(pipActivity: Activity)

    /**
     * setFullscreenHandler
     *
     * Bmp can register it's own fullscreen activity for handling the fullscreen handing.
     * If preferred, the created MKPFullscreenHandler can be set directly on the MKPlayer to receive the exit fullscreen event and close the activity
     *
     *
     */
    fun setFullscreenHandler(fullScreenHandler: MKPFullscreenHandler?)


    /**
     * Same parameters as Activity.onPictureInPictureModeChanged. The hosting Activity forwards
     * that callback here, because the player cannot observe picture-in-picture changes through its
     * View alone.
     */
    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration?)

    /**
     * Generates a thumbnail for the given media at the requested time and resolution
     * @param time the requested time in seconds
     * @param resolution the requested thumbnail resolution
     * @return the generated thumbnail
     */
    fun getThumbnail(time: Double, resolution: String?): MKThumbnail?

    /**
     * Sets analytics custom param data through customData
     * @param customData Map of custom playback param data
     */
    fun setAnalyticsCustomData(customData: HashMap<String, String>)

    /**
     * Retrieves the length of the buffered video.
     */
    fun getVideoBufferLength(): Double?

    fun getAudioBufferLength(): Double?

    fun getLatency(): Double?

    fun getScalingMode(): MKPScalingMode?

    fun setScalingMode(scalingMode: MKPScalingMode)

    /**
     * Returns current stream segment duration specified in MPD manifest in sec
     */
    fun getSegmentDuration(): String?
    /**
     * Fetches whether the stream is stalled or not.
     *
     * @return true if stream is stalled, false if not.
     */
    fun isStalled(): Boolean?

    /**
     * Adds Custom HTTP Headers like access token and other headers to remote
     * media request.
     *
     * @param customHTTPHeadersMap Values given in Map object.
     */
    fun setCustomHTTPHeaders(customHTTPHeadersMap: HashMap<String, String>)

    /**
     * Returns whether the Media is being cast to external device.
     *
     * @return True if the Media is being cast. False if not or when there is
     *         unable to determine.
     */
    fun isCasting(): Boolean?

    fun setTargetLevel(type: MKBufferType, value: Double)

    /**
     * Setter paired with getTargetLatency, whose documented unit is seconds. As that comment
     * notes, it only concerns live streams.
     */
    fun setTargetLatency(latency: Double)

    /**
     * Non-null, unlike most state queries in this contract. It always has an answer, even before
     * any media is loaded.
     */
    fun isFullscreen():Boolean


    /**
     * These five mirror the Android Activity lifecycle callbacks onStart, onResume, onPause,
     * onStop and onDestroy. The host forwards each one from the matching Activity callback, in
     * lifecycle order, so the player can follow its screen.
     */
    fun activityStarted()
    /**
     * Forwarded from the Activity's onResume, after activityStarted.
     */
    fun activityResumed()
    /**
     * Forwarded from the Activity's onPause, before activityStopped.
     */
    fun activityPaused()
    /**
     * Forwarded from the Activity's onStop, after activityPaused.
     */
    fun activityStopped()
    /**
     * Forwarded from the Activity's onDestroy, which is the last of the five calls.
     */
    fun activityDestroyed()


}
