/*
 * Contract for a video player backend that takes a VideoActivity. setupPlayer creates and returns
 * the view, and load starts an asset. The other methods control playback, report positions and
 * durations, pick tracks and quality, and register callbacks for playback, stall, cast and
 * time-shift events. Activity lifecycle calls reach the player through onStart, onResume, onPause,
 * onStop and onDestroy. A few members have defaults that implementations may keep: isLoaded is
 * true, getSOPosition is 0 and getScrub yields no image.
 */
package com.normevik.players

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.view.View
import com.normevik.activities.Quality
import com.normevik.activities.VideoActivity
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.explayer.AudioSubtitlesListener
import com.galnevex.common.domain.explayer.QualityListener
import com.galnevex.common.domain.player.PlayerError
import java.io.IOException

interface IPlayer {
    /**
     * In MediaKindImplementation this must run before the other methods, because it creates the
     * player they all use; the returned view hosts the video.
     */
    fun setupPlayer(activity: VideoActivity, channelId: String?, contentId: String?): View
    /**
     * In MediaKindImplementation, bookmark is a start position in milliseconds and applies only to
     * VOD and DVR assets; errorHandler, when given, receives playback errors.
     */
    @Throws(IOException::class)
    fun load(
        asset: IAsset,
        token: String?,
        bookmark: Long?,
        timeShift: Boolean = false,
        errorHandler: ((PlayerError) -> Unit)? = null
    )

    fun isLoaded(): Boolean = true
    fun updateToken(token: String?): Boolean
    fun unloadSource()
    fun onPause()
    fun onResume()
    fun pause()
    fun seek(time: Double)
    fun play()
    fun isPlaying(): Boolean
    fun releasePlayer()
    fun getVODDuration(): Int
    fun getLiveDuration(): Int
    fun getVODPosition(): Int
    fun getSOPosition(): Int = 0
    fun getLivePosition(): Long
    fun addEndedListener(method: () -> Unit)
    fun addOnErrorLicenseListener(method: () -> Unit)
    fun addOnErrorNetworkListener(method: () -> Unit)
    fun addPauseListener(method: () -> Unit)
    fun addPlayListener(method: () -> Unit)
    fun addStallStartedListener(method: () -> Unit)
    fun addStallEndedListener(method: () -> Unit)
    fun reloadLiveProgram()
    fun isLive(): Boolean
    fun addSeekListener(method: () -> Unit)
    fun addTimeChangeListener(method: () -> Unit)
    fun addSourceLoaderListener(method: () -> Unit)
    fun getQualityListener(): QualityListener
    fun getAudioListener(): AudioSubtitlesListener
    fun addCastAvailableListener(onCastAvailable: () -> Unit)
    fun addCastStartedListener(onCastStarted: () -> Unit)
    fun addCastStartListener(onCastStart: () -> Unit)
    fun addCastWaitingForDeviceListener(onCastWaitingForDevice: () -> Unit)
    fun addCastTimeUpdatedListener(onCastTimeUpdated: () -> Unit)
    fun addCastStoppedListener(onCastStopped: () -> Unit)
    /**
     * In MediaKindImplementation, offset is in milliseconds and isForward picks the direction; the
     * call is ignored unless the loaded asset was time-shifted.
     */
    fun setTimeShift(offset: Double, isForward: Boolean = false)
    fun addTimeShiftedListener()
    fun getTimeShift(): Double
    fun isCurrentWindowSeekable(): Int
    fun onStart()
    fun onStop()
    fun onChannelChange(channel: String)
    fun onTitleChange(title: String)
    fun isTimeShift(): Boolean
    fun onDestroy()
    suspend fun getScrub(position: Int): Bitmap? = null
    fun enterPiPMode()
    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration?)
    fun addReadyStateListener(context: Context, method: () -> Unit)
    fun toggleMute(isMute: Boolean)
    fun switchToSpecificVideoTrack(quality: Quality)
}
