/*
 * Receives player callbacks through the MKPlayerEvents interface, wraps most of them in an event
 * object, and hands each one to every registered listener that implements the matching listener
 * interface. All listeners sit in one copy-on-write list, and notifyListeners filters that list by
 * interface at call time, so one object that implements several listener interfaces gets every
 * matching event. A few callbacks also act on shared singletons: error, sourceUnloaded and
 * playbackFinished call MKRemoteCaller.stop() after notifying, sourceUnloaded also resets
 * ThumbnailParser state, and playing adjusts MKRemoteCaller while casting. Ad quartile callbacks
 * first fire the tracking URLs over HTTP and then notify ad listeners.
 */
package com.zenvario

import android.util.Log
import android.view.View

import com.mirovio.mkplayer.MKPlayerEvents
import com.mirovio.mkplayer.MKRemoteCaller
import com.mirovio.mkplayer.cast.MKPCastManager
import com.mirovio.mkplayer.config.quality.AudioQuality
import com.mirovio.mkplayer.config.quality.VideoQuality
import com.mirovio.mkplayer.config.track.AudioTrack
import com.mirovio.mkplayer.config.track.Subtitles
import com.mirovio.mkplayer.event.data.MKPAdBreakStartedEvent
import com.mirovio.mkplayer.event.data.MKPAdEvent
import com.mirovio.mkplayer.event.data.MKPAdFinishedEvent
import com.mirovio.mkplayer.event.data.MKPAdQuartileEvent
import com.mirovio.mkplayer.event.data.MKPAdStartedEvent
import com.mirovio.mkplayer.event.data.MKPAudioDownloadQualityChangedEvent
import com.mirovio.mkplayer.event.data.MKPAudioPlaybackQualityChangedEvent
import com.mirovio.mkplayer.event.data.MKPAudioQualityChangedEvent
import com.mirovio.mkplayer.event.data.MKPAudioTrackChangedEvent
import com.mirovio.mkplayer.event.data.MKPCastAvailableEvent
import com.mirovio.mkplayer.event.data.MKPCastStartEvent
import com.mirovio.mkplayer.event.data.MKPCastStartedEvent
import com.mirovio.mkplayer.event.data.MKPCastStoppedEvent
import com.mirovio.mkplayer.event.data.MKPCastTimeUpdatedEvent
import com.mirovio.mkplayer.event.data.MKPDestroyEvent
import com.mirovio.mkplayer.event.data.MKPDownloadFinishedEvent
import com.mirovio.mkplayer.event.data.MKPDroppedVideoFramesEvent
import com.mirovio.mkplayer.event.data.MKPErrorEvent
import com.mirovio.mkplayer.event.data.MKPMetadataEvent
import com.mirovio.mkplayer.event.data.MKPMetadataParsedEvent
import com.mirovio.mkplayer.event.data.MKPMutedEvent
import com.mirovio.mkplayer.event.data.MKPPausedEvent
import com.mirovio.mkplayer.event.data.MKPPlayEvent
import com.mirovio.mkplayer.event.data.MKPPlayingEvent
import com.mirovio.mkplayer.event.data.MKPReadyEvent
import com.mirovio.mkplayer.event.data.MKPRenderFirstFrameEvent
import com.mirovio.mkplayer.event.data.MKPScalingModeChangedEvent
import com.mirovio.mkplayer.event.data.MKPSeekEvent
import com.mirovio.mkplayer.event.data.MKPSeekedEvent
import com.mirovio.mkplayer.event.data.MKPSourceLoadEvent
import com.mirovio.mkplayer.event.data.MKPSourceLoadedEvent
import com.mirovio.mkplayer.event.data.MKPSourceUnloadEvent
import com.mirovio.mkplayer.event.data.MKPStallEndedEvent
import com.mirovio.mkplayer.event.data.MKPStallStartedEvent
import com.mirovio.mkplayer.event.data.MKPStartWatermarkingEvent
import com.mirovio.mkplayer.event.data.MKPSubtitleTrackChangedEvent
import com.mirovio.mkplayer.event.data.MKPUnmutedEvent
import com.mirovio.mkplayer.event.data.MKPVideoDownloadQualityChangedEvent
import com.mirovio.mkplayer.event.data.MKPVideoPlaybackQualityChangedEvent
import com.mirovio.mkplayer.event.data.MKPVideoQualityChangedEvent
import com.mirovio.mkplayer.event.data.MKPVideoSizeChangedEvent
import com.mirovio.mkplayer.event.data.MKPWarningEvent
import com.mirovio.mkplayer.event.data.MKPlaybackFinishedEvent
import com.mirovio.mkplayer.event.listeners.MKEventListener
import com.mirovio.mkplayer.event.listeners.OnMKAudioDownloadQualityChangedListener
import com.mirovio.mkplayer.event.listeners.OnMKAudioPlaybackQualityChangedListener
import com.mirovio.mkplayer.event.listeners.OnMKAudioQualityChangedListener
import com.mirovio.mkplayer.event.listeners.OnMKAudioTrackChangedListener
import com.mirovio.mkplayer.event.listeners.OnMKCastAvailableListener
import com.mirovio.mkplayer.event.listeners.OnMKCastStartListener
import com.mirovio.mkplayer.event.listeners.OnMKCastStartedListener
import com.mirovio.mkplayer.event.listeners.OnMKCastStoppedListener
import com.mirovio.mkplayer.event.listeners.OnMKCastTimeUpdatedListener
import com.mirovio.mkplayer.event.listeners.OnMKCastWaitingForDeviceListener
import com.mirovio.mkplayer.event.listeners.OnMKDestroyListener
import com.mirovio.mkplayer.event.listeners.OnMKDownloadFinishedListener
import com.mirovio.mkplayer.event.listeners.OnMKDroppedVideoFramesListener
import com.mirovio.mkplayer.event.listeners.OnMKErrorListener
import com.mirovio.mkplayer.event.listeners.OnMKMetadataListener
import com.mirovio.mkplayer.event.listeners.OnMKMetadataParsedListener
import com.mirovio.mkplayer.event.listeners.OnMKMutedListener
import com.mirovio.mkplayer.event.listeners.OnMKPAdEventListener
import com.mirovio.mkplayer.event.listeners.OnMKPausedListener
import com.mirovio.mkplayer.event.listeners.OnMKPlayListener
import com.mirovio.mkplayer.event.listeners.OnMKPlaybackFinishedListener
import com.mirovio.mkplayer.event.listeners.OnMKPlayingListener
import com.mirovio.mkplayer.event.listeners.OnMKReadyListener
import com.mirovio.mkplayer.event.listeners.OnMKRenderFirstFrameListener
import com.mirovio.mkplayer.event.listeners.OnMKScalingModeChangedListener
import com.mirovio.mkplayer.event.listeners.OnMKSeekListener
import com.mirovio.mkplayer.event.listeners.OnMKSeekedListener
import com.mirovio.mkplayer.event.listeners.OnMKSourceLoadListener
import com.mirovio.mkplayer.event.listeners.OnMKSourceLoadedListener
import com.mirovio.mkplayer.event.listeners.OnMKSourceUnloadedListener
import com.mirovio.mkplayer.event.listeners.OnMKStallEndedListener
import com.mirovio.mkplayer.event.listeners.OnMKStallStartedListener
import com.mirovio.mkplayer.event.listeners.OnMKStartWatermarkingListener
import com.mirovio.mkplayer.event.listeners.OnMKSubtitleTrackChangedListener
import com.mirovio.mkplayer.event.listeners.OnMKThumbnailListener
import com.mirovio.mkplayer.event.listeners.OnMKTimeChangeListener
import com.mirovio.mkplayer.event.listeners.OnMKUnmutedListener
import com.mirovio.mkplayer.event.listeners.OnMKVideoDownloadQualityChangedListener
import com.mirovio.mkplayer.event.listeners.OnMKVideoPlaybackQualityChangedListener
import com.mirovio.mkplayer.event.listeners.OnMKVideoQualityChangedListener
import com.mirovio.mkplayer.event.listeners.OnMKVideoSizeChangedListener
import com.mirovio.mkplayer.event.listeners.OnMKWarningListener
import com.mirovio.mkplayer.model.MKMetadata
import com.mirovio.mkplayer.model.ad.MKAdBreakMarker
import com.mirovio.mkplayer.thumbnail.model.MKPImageMediaPlaylist
import com.mirovio.mkplayer.ui.MKPScalingMode
import com.mirovio.mkplayer.util.MKUtil

import java.io.IOException

import java.util.concurrent.CopyOnWriteArrayList

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Apart from the casting, thumbnail and remote-caller side effects, each override builds its event
 * from its arguments and calls notifyListeners. Listeners run synchronously on whichever thread
 * invoked the callback.
 */
class PlayerEventDispatcher : MKPlayerEvents {

    /**
     * A CopyOnWriteArrayList lets notifyListeners iterate over a snapshot. A listener that adds or
     * removes listeners inside a callback does not cause a ConcurrentModificationException, and
     * the change applies from the next event onward. Elements can implement any mix of the OnMK*
     * interfaces.
     */
    val listeners = CopyOnWriteArrayList<MKEventListener<*>>()

    /**
     * This flag is read only in playing(), where it gates the cast branch. It defaults to false,
     * so that branch stays off until some caller sets the flag.
     */
    var customMetadataEnabled: Boolean = false

    /**
     * A null argument is ignored. There is no duplicate check, so adding the same instance twice
     * keeps two entries, and that listener then receives each event twice.
     */
    fun addListener(listener: MKEventListener<*>?) {
        listener?.let { listeners.add(it) }
    }

    /**
     * A null argument or an unregistered listener is a no-op. CopyOnWriteArrayList.remove drops
     * only the first matching entry, so a listener added twice needs two removals.
     */
    fun removeListener(listener: MKEventListener<*>?) {
        listener?.let { listeners.remove(it) }
    }

    /**
     * Because T is reified, filterIsInstance can check the listener interface at runtime. Matching
     * listeners are called in registration order. No exception handling wraps the action, so an
     * exception thrown by one listener propagates to the caller and the remaining listeners for
     * that event are not called.
     */
    private inline fun <reified T> notifyListeners(crossinline action: (T) -> Unit) {
        listeners.filterIsInstance<T>().forEach { action(it) }
    }

    // Error Handling
    override fun error(i: Int, message: String) {
        // The raw player code i is passed through ErrorCodeMapper.map before it is stored in the
        // event. Listeners therefore receive the mapped value, not i itself.
        val error = MKPErrorEvent(ErrorCodeMapper.map(i), message)
        notifyListeners<OnMKErrorListener> { it.onError(error) }
        // The remote caller is stopped only after every error listener has returned. Listeners
        // therefore still observe MKRemoteCaller in its pre-stop state.
        MKRemoteCaller.stop()
    }

    override fun warning(i: Int, message: String) {
        // The warning event is created without the code or the message. Those values reach only
        // the log, written at error level, so listeners cannot read them from the event.
        val warning = MKPWarningEvent()
        Log.e("MKPlayerSDK", "Warning: Code $i Message $message")
        notifyListeners<OnMKWarningListener> { it.onWarning(warning) }
    }

    // Playback Lifecycle
    override fun ready() {
        val event = MKPReadyEvent()
        notifyListeners<OnMKReadyListener> { it.onReady(event) }
    }

    override fun playing() {
        // While casting, settle a pending resume on the remote side and send custom metadata if enabled
        if (!MKUtil.isTV && MKPCastManager.isConnected() && customMetadataEnabled) {
            // There are two cases. When MKRemoteCaller's timer is active, one queued handler
            // message is removed and a different message is sent at once. When the timer is not
            // active but a pause position was recorded (pausedAt > 0), the timer is resumed and
            // another queued message is cancelled. If neither case holds, only the pending flag is
            // cleared.
            if (MKRemoteCaller.isResumePending) {
                if (MKRemoteCaller.isTimerActive) {
                    MKRemoteCaller.handler.removeMessages(107)
                    MKRemoteCaller.handler.sendEmptyMessage(108)
                } else if (MKRemoteCaller.pausedAt > 0) {
                    MKRemoteCaller.resumeTimer()
                    MKRemoteCaller.handler.removeMessages(104)
                }
                // The flag is cleared whichever branch ran, so a later playing() call does not
                // repeat the adjustment.
                MKRemoteCaller.isResumePending = false
            }
            // Custom metadata is sent on every playing() call while connected with the flag on,
            // not only when a resume was pending.
            MKPCastManager.sendCustomMetadata()
        }
        // Listeners are notified in every case, after any cast work above has finished.
        val event = MKPPlayingEvent()
        notifyListeners<OnMKPlayingListener> { it.onPlaying(event) }
    }

    override fun paused(f: Double) {
        val event = MKPPausedEvent(f)
        notifyListeners<OnMKPausedListener> { it.onPaused(event) }
    }

    /**
     * A resume is reported to OnMKPlayListener as an MKPPlayEvent, using the same position
     * argument f.
     */
    override fun resumed(f: Double) {
        val event = MKPPlayEvent(f)
        notifyListeners<OnMKPlayListener> { it.onPlay(event) }
    }

    /**
     * Both values go into the event unchanged and in the same order.
     */
    override fun seek(f: Double, f2: Double) {
        val event = MKPSeekEvent(f, f2)
        notifyListeners<OnMKSeekListener> { it.onSeek(event) }
    }

    /**
     * A time shift is reported exactly like a seek, with the same event type and listener.
     * Listeners cannot tell the two apart.
     */
    override fun timeShift(f: Double, f2: Double) {
        val event = MKPSeekEvent(f, f2)
        notifyListeners<OnMKSeekListener> { it.onSeek(event) }
    }

    override fun seeked() {
        val event = MKPSeekedEvent()
        notifyListeners<OnMKSeekedListener> { it.onSeeked(event) }
    }

    override fun stallStarted() {
        val event = MKPStallStartedEvent()
        notifyListeners<OnMKStallStartedListener> { it.onStallStarted(event) }
    }

    override fun stallEnded() {
        val event = MKPStallEndedEvent()
        notifyListeners<OnMKStallEndedListener> { it.onStallEnded(event) }
    }

    /**
     * The frame count i and the value f are forwarded unchanged.
     */
    override fun droppedVideoFrames(i: Int, f: Double) {
        val event = MKPDroppedVideoFramesEvent(i, f)
        notifyListeners<OnMKDroppedVideoFramesListener> { it.onDroppedVideoFrames(event) }
    }

    override fun sourceLoad() {
        val event = MKPSourceLoadEvent()
        notifyListeners<OnMKSourceLoadListener> { it.onSourceLoad(event) }
    }

    /**
     * Listeners hear about the unload before the thumbnail state is reset below, so a listener
     * that reads ThumbnailParser here still sees the old values.
     */
    override fun sourceUnloaded() {
        val event = MKPSourceUnloadEvent()
        notifyListeners<OnMKSourceUnloadedListener> { it.onSourceUnloaded(event) }
        // Cancel pending thumbnail work and reset the parser state
        ErrorLogger.log("thumbnail: cancel op and stop processing")
        val handler = ThumbnailParser.handler
        handler.removeMessages(106)
        handler.removeMessages(108)
        handler.removeMessages(107)
        // Passing a null token makes the Android Handler drop every queued callback and message.
        // Nothing scheduled on the thumbnail handler survives past this line.
        handler.removeCallbacksAndMessages(null)
        // The collections, URLs, resolution, counters and image size are returned to their
        // starting values. With isFirstRequest set back to true, the next source's thumbnail work
        // starts out as a first request.
        ThumbnailParser.playlists.clear()
        ThumbnailParser.thumbnails.clear()
        ThumbnailParser.playlistUrl = ""
        ThumbnailParser.baseUrl = ""
        ThumbnailParser.currentResolution = ""
        ThumbnailParser.currentIndex = 0
        ThumbnailParser.totalCount = 0
        ThumbnailParser.retryCount = 0
        ThumbnailParser.isFirstRequest = true
        ThumbnailParser.imageWidth = 0
        ThumbnailParser.imageHeight = 0
        // The remote caller is stopped last, after both the notification and the thumbnail reset.
        MKRemoteCaller.stop()
    }

    override fun playbackFinished() {
        val event = MKPlaybackFinishedEvent()
        // As in error(), listeners are notified before MKRemoteCaller.stop() runs.
        notifyListeners<OnMKPlaybackFinishedListener> { it.onPlaybackFinished(event) }
        MKRemoteCaller.stop()
    }

    override fun muted() {
        val event = MKPMutedEvent()
        notifyListeners<OnMKMutedListener> { it.onMuted(event) }
    }

    override fun unMuted() {
        val event = MKPUnmutedEvent()
        notifyListeners<OnMKUnmutedListener> { it.onUnmute(event) }
    }

    /**
     * A completed time shift reaches listeners as an ordinary MKPSeekedEvent, just as timeShift()
     * is reported as a seek.
     */
    override fun timeShifted() {
        val event = MKPSeekedEvent()
        notifyListeners<OnMKSeekedListener> { it.onSeeked(event) }
    }

    // Additional / Specific Events
    override fun onAdMarkerData(mAdMarkers: MutableList<MKAdBreakMarker>) {
        // No event wrapper is built here. The same MutableList instance goes to every ad listener,
        // so a change made by one listener is visible to the listeners after it.
        notifyListeners<OnMKPAdEventListener> { it.onAdMarkerData(mAdMarkers) }
    }

    /**
     * Unlike error(), this method neither maps a code nor stops MKRemoteCaller. It forwards an
     * event that the caller has already built.
     */
    fun notifyError(event: MKPErrorEvent) {
        notifyListeners<OnMKErrorListener> { it.onError(event) }
    }

    /**
     * The list is forwarded as-is to every thumbnail listener, with no copying or filtering.
     */
    fun notifyThumbnailAvailable(resolutionList: MutableList<MKPImageMediaPlaylist>) {
        notifyListeners<OnMKThumbnailListener> { it.onThumbnailAvailable(resolutionList) }
    }

    fun notifyStartWatermarking(
        mediaId: String,
        token: String,
        microDrmEnabled: Boolean?,
        view: View
    ) {
        // microDrmEnabled stays nullable in the event, and the view reference is passed through
        // unchanged.
        val event = MKPStartWatermarkingEvent(mediaId, token, microDrmEnabled, view)
        notifyListeners<OnMKStartWatermarkingListener> { it.onStartWatermarking(event) }
    }

    override fun adQuartile(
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
    ) {
        // Tracking URLs are posted before any listener is notified, and they are posted whether or
        // not a branch below matches. A null adEvent passes null here, which postTrackingUrls only
        // logs.
        postTrackingUrls(adEvent?.data)
        Log.d("MKPlayerSDK", "notifyAdEventListeners: adEvent=$adEvent")

        // The branches compare the quartile string, and the first match wins. A null adEvent never
        // matches, since null is never equal to a string. An unrecognised quartile also fires no
        // listener. Null times default to 0.0: for example, "complete" with currentTime null
        // yields MKPAdFinishedEvent(0.0, contentPlayTime or 0.0, "complete", ...).
        when {
            // Only the impression branch forwards imuType, adType, adTag and assetType. It reports
            // the event through onAdStarted rather than onAdQuartile.
            adEvent?.adQuartile == "impression" -> notifyListeners<OnMKPAdEventListener> {
                it.onAdStarted(
                    MKPAdStartedEvent(
                        currentTime ?: 0.0, contentPlayTime ?: 0.0, "impression", type,
                        listOfTrackUrl, title, description,
                        imuType, adType, adTag, assetType
                    )
                )
            }
            // The three quartile branches compare against the names held in
            // MKPAdEvent.QuartileType. The impression and complete branches compare against string
            // literals instead.
            adEvent?.adQuartile == MKPAdEvent.QuartileType.FirstQuartile.adQuartile -> notifyListeners<OnMKPAdEventListener> {
                it.onAdQuartile(
                    MKPAdQuartileEvent(
                        currentTime ?: 0.0, contentPlayTime ?: 0.0,
                        MKPAdEvent.QuartileType.FirstQuartile.adQuartile, type,
                        listOfTrackUrl, title, description
                    )
                )
            }
            adEvent?.adQuartile == MKPAdEvent.QuartileType.Midpoint.adQuartile -> notifyListeners<OnMKPAdEventListener> {
                it.onAdQuartile(
                    MKPAdQuartileEvent(
                        currentTime ?: 0.0, contentPlayTime ?: 0.0,
                        MKPAdEvent.QuartileType.Midpoint.adQuartile, type,
                        listOfTrackUrl, title, description
                    )
                )
            }
            adEvent?.adQuartile == MKPAdEvent.QuartileType.ThirdQuartile.adQuartile -> notifyListeners<OnMKPAdEventListener> {
                it.onAdQuartile(
                    MKPAdQuartileEvent(
                        currentTime ?: 0.0, contentPlayTime ?: 0.0,
                        MKPAdEvent.QuartileType.ThirdQuartile.adQuartile, type,
                        listOfTrackUrl, title, description
                    )
                )
            }
            // Completion is reported through onAdFinished and carries the same fields as a
            // quartile event.
            adEvent?.adQuartile == "complete" -> notifyListeners<OnMKPAdEventListener> {
                it.onAdFinished(
                    MKPAdFinishedEvent(
                        currentTime ?: 0.0, contentPlayTime ?: 0.0,
                        "complete", type,
                        listOfTrackUrl, title, description
                    )
                )
            }
        }
    }

    override fun adBreakStarted(
        adBreakId: String?,
        startTime: Double,
        totalDuration: Int,
        numberOfAds: Double,
        offset: String?
    ) {
        // The constructor takes its arguments in a different order from this callback: startTime,
        // numberOfAds, totalDuration, adBreakId, offset. Keep that order if either signature
        // changes.
        notifyListeners<OnMKPAdEventListener> { it.onAdBreakStarted(MKPAdBreakStartedEvent(startTime, numberOfAds, totalDuration, adBreakId, offset)) }
    }

    override fun adBreakFinished(adBreakId: String?, offset: String?) {
        // The break id and offset are not forwarded, because onAdBreakFinished takes no arguments.
        notifyListeners<OnMKPAdEventListener> { it.onAdBreakFinished() }
    }

    // Media & Quality Events
    override fun audioDownloadQualityChanged(currentQuality: AudioQuality?, newQuality: AudioQuality?) {
        // The current quality comes first and the new quality second, here and in the other
        // quality callbacks. Either value may be null.
        val event = MKPAudioDownloadQualityChangedEvent(currentQuality, newQuality)
        notifyListeners<OnMKAudioDownloadQualityChangedListener> { it.onAudioDownloadQualityChanged(event) }
    }

    override fun audioPlaybackQualityChanged(currentQuality: AudioQuality?, newQuality: AudioQuality?) {
        val event = MKPAudioPlaybackQualityChangedEvent(currentQuality, newQuality)
        notifyListeners<OnMKAudioPlaybackQualityChangedListener> { it.onAudioPlaybackQualityChanged(event) }
    }

    override fun audioQualityChanged(currentQuality: AudioQuality?, newQuality: AudioQuality?) {
        val event = MKPAudioQualityChangedEvent(currentQuality, newQuality)
        notifyListeners<OnMKAudioQualityChangedListener> { it.onAudioQualityChanged(event) }
    }

    override fun audioTrackChanged(currentAudioTrack: AudioTrack?, newAudioTrack: AudioTrack?) {
        val event = MKPAudioTrackChangedEvent(currentAudioTrack, newAudioTrack)
        notifyListeners<OnMKAudioTrackChangedListener> { it.onAudioTrackChanged(event) }
    }

    /**
     * Unlike the audio track callback, this one takes the new subtitles first and the old second,
     * and the event keeps that order.
     */
    override fun subtitleTrackChanged(newSubtitles: Subtitles?, oldSubtitles: Subtitles?) {
        val event = MKPSubtitleTrackChangedEvent(newSubtitles, oldSubtitles)
        notifyListeners<OnMKSubtitleTrackChangedListener> { it.onSubtitleTrackChanged(event) }
    }

    override fun timeChanged(currentTime: Double) {
        // No event object is built, and the raw time goes straight to the listeners. Because this
        // callback fires on each time update, the list filtering in notifyListeners runs just as
        // often.
        notifyListeners<OnMKTimeChangeListener> { it.onTimeChanged(currentTime) }
    }

    override fun videoDownloadQualityChanged(currentQuality: VideoQuality?, newQuality: VideoQuality?) {
        val event = MKPVideoDownloadQualityChangedEvent(currentQuality, newQuality)
        notifyListeners<OnMKVideoDownloadQualityChangedListener> { it.onVideoDownloadQualityChanged(event) }
    }

    override fun videoPlaybackQualityChanged(currentQuality: VideoQuality?, newQuality: VideoQuality?) {
        val event = MKPVideoPlaybackQualityChangedEvent(currentQuality, newQuality)
        notifyListeners<OnMKVideoPlaybackQualityChangedListener> { it.onVideoPlaybackQualityChanged(event) }
    }

    override fun videoQualityChanged(currentQuality: VideoQuality?, newQuality: VideoQuality?) {
        val event = MKPVideoQualityChangedEvent(currentQuality, newQuality)
        notifyListeners<OnMKVideoQualityChangedListener> { it.onVideoQualityChanged(event) }
    }

    override fun videoSizeChanged(width: Int, height: Int, aspectRatio: Float) {
        // Width, height and aspect ratio are forwarded unchanged. The ratio is not recomputed from
        // the dimensions.
        val event = MKPVideoSizeChangedEvent(width, height, aspectRatio)
        notifyListeners<OnMKVideoSizeChangedListener> { it.onVideoSizeChanged(event) }
    }

    override fun renderFirstFrame() {
        val event = MKPRenderFirstFrameEvent()
        notifyListeners<OnMKRenderFirstFrameListener> { it.onRenderFirstFrame(event) }
    }

    override fun sourceLoaded() {
        val event = MKPSourceLoadedEvent()
        notifyListeners<OnMKSourceLoadedListener> { it.onSourceLoaded(event) }
    }

    

    // ---- Metadata Events ----
    override fun metadata(mkMetadata: MKMetadata?, type: String) {
        // The metadata may be null, and it is forwarded together with its type string.
        val event = MKPMetadataEvent(mkMetadata, type)
        notifyListeners<OnMKMetadataListener> { it.onMetadata(event) }
    }

    override fun metadataParsed(mkMetadata: MKMetadata?, type: String) {
        val event = MKPMetadataParsedEvent(mkMetadata, type)
        notifyListeners<OnMKMetadataParsedListener> { it.onMetadataParsed(event) }
    }

    // ---- Cast Events ----
    override fun castAvailable() {
        val event = MKPCastAvailableEvent()
        notifyListeners<OnMKCastAvailableListener> { it.onCastAvailable(event) }
    }

    override fun castWaitingForDevice() {
        // This listener method takes no event object.
        notifyListeners<OnMKCastWaitingForDeviceListener> { it.onCastWaitingForDevice() }
    }

    override fun castStarted(deviceName: String?) {
        val event = MKPCastStartedEvent(deviceName)
        notifyListeners<OnMKCastStartedListener> { it.onCastStarted(event) }
    }

    override fun castStart() {
        val event = MKPCastStartEvent()
        notifyListeners<OnMKCastStartListener> { it.onCastStart(event) }
    }

    override fun castStopped() {
        val event = MKPCastStoppedEvent()
        notifyListeners<OnMKCastStoppedListener> { it.onCastStopped(event) }
    }

    override fun castTimeUpdated(time: Long) {
        // The time is forwarded as the Long it arrives as.
        val event = MKPCastTimeUpdatedEvent(time)
        notifyListeners<OnMKCastTimeUpdatedListener> { it.onCastTimeUpdated(event) }
    }

    override fun downloadFinished(downloadType: MKPDownloadFinishedEvent.HttpRequestType, statusCode: Int, url: String, contentType: String?, downloadTime: Double, size: Long, success: Boolean) {
        // The constructor order differs from the callback: statusCode moves to after downloadTime.
        // Check both orders when either signature changes.
        val event = MKPDownloadFinishedEvent(downloadType, url, contentType, downloadTime, statusCode, size, success)
        notifyListeners<OnMKDownloadFinishedListener> { it.onDownloadFinished(event) }
    }

    override fun scalingModeChanged(
        from: MKPScalingMode,
        to: MKPScalingMode
    ) {
        // The event is built inside the lambda, so each scaling-mode listener receives its own
        // instance.
        notifyListeners<OnMKScalingModeChangedListener> { it.onScalingModeChanged(MKPScalingModeChangedEvent(from, to)) }
    }

    override fun destroy() {
        val event = MKPDestroyEvent()
        // This only notifies listeners. The listener list is left untouched, and MKRemoteCaller is
        // not stopped here.
        notifyListeners<OnMKDestroyListener> { it.onDestroy(event) }
    }

    // Fires an asynchronous request for every ad tracking URL
    fun postTrackingUrls(urlList: List<String>?) {
        // A null list and an empty list are treated alike: one log line, then an early return.
        if (urlList.isNullOrEmpty()) {
            Log.e("MKPlayerSDK", " there is no tracking data to post")
            return
        }

        // Each URL gets its own request. A malformed URL (IllegalArgumentException) is logged and
        // the loop moves on to the next.
        for (url in urlList) {
            try {
                // The builder sets no method, so OkHttp sends a GET carrying the SDK's User-Agent
                // header.
                val request = Request.Builder()
                    .url(url)
                    .header("User-Agent", MKUtil.getUserAgent())
                    .build()

                // A new OkHttpClient is created for each URL. enqueue returns at once, so this
                // method never waits for a response. Callbacks run on OkHttp's threads and can
                // complete in any order.
                OkHttpClient().newCall(request)
                    .enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            // A failure is only logged with its URL. The request is not retried,
                            // and the exception itself is not logged.
                            Log.e("MKPlayerSDK", "failed while tracking Ad, url: $url")
                        }

                        // Any status code is logged as a completed post; the response code is not
                        // checked, and the response is closed.
                        override fun onResponse(call: Call, response: Response) {
                            Log.d("MKPlayerSDK", "post ad tracking url ${response.code}")
                            response.close()
                        }

                    })

            } catch (e: IllegalArgumentException) {
                // This handler covers only IllegalArgumentException thrown while building or
                // enqueuing a request.
                Log.e("MKPlayerSDK", "IllegalArgumentException while tracking Ad, url: $url")
            }
        }
    }

}
