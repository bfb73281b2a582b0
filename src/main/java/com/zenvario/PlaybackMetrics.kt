/*
 * Gathers playback and timing metrics for a session from two sources: the remote-call and
 * load/unload callback interfaces, and the player event listeners that attachPlayer registers.
 * Start callbacks store a wall-clock millisecond timestamp in eventTimestamps under a metric name.
 * The matching completion callback then calls recordEventDuration, which writes the elapsed
 * seconds into eventDurations under the same key. Play time builds up across playing, paused and
 * stall events through isPlaying and lastPlayTimestamp, and stall handling waits for sourceActive.
 * onLoadStart clears per-source state before it stamps the new tune timers, so it has to come
 * before the events of each new load.
 */
package com.zenvario

import com.mirovio.mkplayer.MKPlayer
import com.mirovio.mkplayer.MKRemoteCaller
import com.mirovio.mkplayer.config.track.Subtitles
import com.mirovio.mkplayer.event.data.MKPAudioPlaybackQualityChangedEvent
import com.mirovio.mkplayer.event.data.MKPAudioTrackChangedEvent
import com.mirovio.mkplayer.event.data.MKPDownloadFinishedEvent
import com.mirovio.mkplayer.event.data.MKPDroppedVideoFramesEvent
import com.mirovio.mkplayer.event.data.MKPErrorEvent
import com.mirovio.mkplayer.event.data.MKPPausedEvent
import com.mirovio.mkplayer.event.data.MKPPlayingEvent
import com.mirovio.mkplayer.event.data.MKPReadyEvent
import com.mirovio.mkplayer.event.data.MKPRenderFirstFrameEvent
import com.mirovio.mkplayer.event.data.MKPSourceLoadedEvent
import com.mirovio.mkplayer.event.data.MKPSourceUnloadEvent
import com.mirovio.mkplayer.event.data.MKPStallEndedEvent
import com.mirovio.mkplayer.event.data.MKPStallStartedEvent
import com.mirovio.mkplayer.event.data.MKPSubtitleTrackChangedEvent
import com.mirovio.mkplayer.event.data.MKPVideoPlaybackQualityChangedEvent
import com.mirovio.mkplayer.event.listeners.OnMKAudioPlaybackQualityChangedListener
import com.mirovio.mkplayer.event.listeners.OnMKAudioTrackChangedListener
import com.mirovio.mkplayer.event.listeners.OnMKDownloadFinishedListener
import com.mirovio.mkplayer.event.listeners.OnMKDroppedVideoFramesListener
import com.mirovio.mkplayer.event.listeners.OnMKPausedListener
import com.mirovio.mkplayer.event.listeners.OnMKPlayingListener
import com.mirovio.mkplayer.event.listeners.OnMKReadyListener
import com.mirovio.mkplayer.event.listeners.OnMKRenderFirstFrameListener
import com.mirovio.mkplayer.event.listeners.OnMKSourceLoadedListener
import com.mirovio.mkplayer.event.listeners.OnMKSourceUnloadedListener
import com.mirovio.mkplayer.event.listeners.OnMKStallEndedListener
import com.mirovio.mkplayer.event.listeners.OnMKStallStartedListener
import com.mirovio.mkplayer.event.listeners.OnMKSubtitleTrackChangedListener
import com.mirovio.mkplayer.event.listeners.OnMKVideoPlaybackQualityChangedListener
import com.mirovio.mkplayer.net.model.RollCallResponse
import java.math.BigDecimal
import java.math.RoundingMode

class PlaybackMetrics : MKRemoteCaller.OnMKPDeviceRegistration, MKRemoteCaller.OnMKPRollCall, MKRemoteCaller.OnMKPProgramQuery, MKRemoteCaller.OnMKPBeaconCall, MKPlayer.OnMKPlayerLoadUnload, MKPlayer.OnMkManifestParsedParameters {

    companion object {
        private const val DRM_TYPE_WIDEVINE = "DRM_LICENSE_WIDEVINE"
    }

    /**
     * Set by attachPlayer, which registers the listeners on it; null when no player was given.
     */
    var player: PlayerEventDispatcher? = null
    /**
     * True from playing or stall-ended until paused or stall-started; accumulatePlayTime adds time
     * only while this is true.
     */
    var isPlaying = false
    /**
     * Total playing time in seconds, rounded to two decimals after each addition.
     */
    var playbackSeconds = 0.0
    /**
     * Wall-clock milliseconds at which the current play interval began; the next pause or stall
     * measures against it.
     */
    var lastPlayTimestamp: Long = 0
    val bitrates = ArrayList<Int>()
    /**
     * Filled only by collectCaptionTracks, which clears it first.
     */
    val captionTracks = ArrayList<String>()
    var downloadMediaType: String = ""
    var mediaUrl: String = ""
    /**
     * Starts at 0 but reset sets it to -1, which stays until a video quality event reports a
     * bitrate.
     */
    var videoBitrate: Int? = 0
    var audioBitrate: Int? = 0
    var subtitleTrack: String = ""
    var segmentDuration: String = ""
    var droppedFrames: Int = 0
    /**
     * Whole seconds; onBeaconInterval divides milliseconds with integer division, so 2500 ms
     * becomes 2.
     */
    var beaconIntervalSeconds: Long = 0
    var manifestUrl: String = ""
    /**
     * Start time in milliseconds per metric name; a new start for the same name overwrites the old
     * stamp.
     */
    val eventTimestamps = HashMap<String, Long>()
    /**
     * Seconds per metric name. Most entries come from recordEventDuration, but the manifest and
     * DRM entries copy the download time straight from the download event.
     */
    val eventDurations = HashMap<String, Double>()
    var drmType: String = ""
    var totalDownloadBytes: Long = 0
    var totalDownloadTime: Double = 0.0
    var audioTrackLabel: String = ""
    var audioLanguage: String = ""
    var stallCount: Int = 0
    /**
     * Set true on playing and false on load start and source unload; stall listeners ignore events
     * while it is false.
     */
    var sourceActive: Boolean = false
    var subtitleSelected: Boolean = false
    val resolutions = ArrayList<Int>()
    var videoWidth: Int = 0
    var videoHeight: Int = 0
    var vsppSessionId: String = ""
    var firstFrameRendered: Boolean = false
    val trackNames = ArrayList<String>()
    val videoBitrates = ArrayList<Int?>()
    val audioBitrates = ArrayList<Int?>()
    val audioTrackLanguages = ArrayList<String>()

    /**
     * Puts -1 in the numeric quality fields to mark "not reported yet" and clears both timing
     * maps. It leaves isPlaying, lastPlayTimestamp, sourceActive, firstFrameRendered,
     * vsppSessionId and the lists alone; onLoadStart resets sourceActive and firstFrameRendered
     * itself.
     */
    fun reset() {
        downloadMediaType = ""
        mediaUrl = ""
        manifestUrl = ""
        videoBitrate = -1
        videoWidth = -1
        videoHeight = -1
        audioBitrate = -1
        droppedFrames = -1
        stallCount = 0
        audioTrackLabel = ""
        audioLanguage = ""
        // An empty id clears subtitleTrack and sets subtitleSelected to false.
        selectSubtitle("")
        segmentDuration = ""
        beaconIntervalSeconds = 0
        drmType = ""
        totalDownloadBytes = 0
        totalDownloadTime = 0.0
        playbackSeconds = 0.0
        eventTimestamps.clear()
        eventDurations.clear()
    }

    override fun onVsppSessionIdParsed(vsppSessionId: String) {
        this.vsppSessionId = vsppSessionId
    }

    override fun onSegmentDurationParsed(segmentDuration: String) {
        this.segmentDuration = segmentDuration
    }

    /**
     * Activity destruction and onUnload both start the same unload timer, which
     * sourceUnloadedListener stops.
     */
    override fun onActivtyDestroy() {
        eventTimestamps["sourceUnloadDuration"] = System.currentTimeMillis()
    }

    override fun onUnload() {
        eventTimestamps["sourceUnloadDuration"] = System.currentTimeMillis()
    }

    override fun onRollStart() {
        eventTimestamps["rollRequestDuration"] = System.currentTimeMillis()
    }

    override fun onBeaconInterval(interval: Long) {
        beaconIntervalSeconds = interval / 1000
    }

    override fun onDeviceRegistrationStart() {
        eventTimestamps["registerDeviceDuration"] = System.currentTimeMillis()
    }

    override fun onBeaconCallStart() {
        eventTimestamps["lastBeaconDuration"] = System.currentTimeMillis()
    }

    /**
     * reset runs before the new stamps are written, because its clear of eventTimestamps would
     * otherwise erase them. totalTuneDuration stops on the first rendered frame, and
     * blankScreenDuration stops on source loaded.
     */
    override fun onLoadStart() {
        sourceActive = false
        firstFrameRendered = false
        reset()
        eventTimestamps["totalTuneDuration"] = System.currentTimeMillis()
        eventTimestamps["blankScreenDuration"] = System.currentTimeMillis()
    }

    override fun onPlayerLoadStart() {
        eventTimestamps["initPlayerDuration"] = System.currentTimeMillis()
    }

    override fun onProgramQueryStart() {
        eventTimestamps["programQueryDuration"] = System.currentTimeMillis()
    }

    /**
     * Only stores the reference when the player is null, so no listeners get registered.
     */
    fun attachPlayer(player: PlayerEventDispatcher?) {
        this.player = player
        if (player == null) return
        player.addListener(playingListener)
        player.addListener(pausedListener)
        player.addListener(subtitleTrackListener)
        player.addListener(audioTrackListener)
        player.addListener(stallStartedListener)
        player.addListener(stallEndedListener)
        player.addListener(droppedFramesListener)
        player.addListener(audioQualityListener)
        player.addListener(videoQualityListener)
        player.addListener(videoQualityListener)
        player.addListener(downloadFinishedListener)
        player.addListener(readyListener)
        player.addListener(sourceLoadedListener)
        player.addListener(sourceUnloadedListener)
        player.addListener(renderFirstFrameListener)
    }

    /**
     * For each track with a non-empty language and an id other than "off", it adds the label if
     * the label contains "captions" in any case. Failing that it adds the id if the id contains
     * "captions", and otherwise the language. Example: label "English", id "en", language "en"
     * adds "en"; label "English Captions" adds the label.
     */
    fun collectCaptionTracks(list: List<Subtitles>?) {
        captionTracks.clear()
        if (list != null) {
            for (subtitles in list) {
                val language = subtitles.language.toString()
                if (language.isNotEmpty()) {
                    if (subtitles.id != "off") {
                        val id = subtitles.id.toString()
                        val label = subtitles.label.toString()
                        if (label.lowercase().contains("captions")) {
                            captionTracks.add(label)
                        } else {
                            val idLower = id.lowercase()
                            if (idLower.contains("captions")) {
                                captionTracks.add(id)
                            } else {
                                captionTracks.add(language)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * An id with a colon keeps the text after its first colon unless it mentions captions:
     * "text:en" becomes "en", "a:b:c" becomes "b", and "text:English captions" stays whole. A bare
     * "off" returns early and leaves the previous selection in place. An empty id clears the
     * selection.
     */
    fun selectSubtitle(id: String) {
        var id = id
        if (id.isNotEmpty()) {
            // "x:y" ids keep only the part after the colon unless they name captions
            if (id.contains(":")) {
                if (!id.lowercase().contains("captions")) {
                    id = id.trim().split(':')[1]
                }
            } else {
                if (id == "off") {
                    return
                }
            }
            subtitleTrack = id
            subtitleSelected = true
        } else {
            subtitleTrack = id
            subtitleSelected = false
        }
    }

    /**
     * Converts the interval to seconds and adds it: 1500 ms adds 1.5. The sum is then rounded
     * HALF_UP to two decimals through BigDecimal. Moving lastPlayTimestamp to now means a later
     * call measures only the time after this one.
     */
    fun accumulatePlayTime(elapsedTimeMillis: Long) {
        if (!this.isPlaying) return
        playbackSeconds += elapsedTimeMillis / 1000.0
        playbackSeconds = BigDecimal(playbackSeconds).setScale(2, RoundingMode.HALF_UP).toDouble()
        lastPlayTimestamp = System.currentTimeMillis()
    }

    /**
     * Does nothing if the start was never stamped. The stamp is kept, so a second call measures
     * again from the same start and overwrites the result. Example: a start of 1000 and a now of
     * 3500 give 2.5 seconds.
     */
    fun recordEventDuration(eventName: String) {
        if (!eventTimestamps.containsKey(eventName)) return
        val startTimestamp = eventTimestamps[eventName]!!
        val durationSeconds = (System.currentTimeMillis() - startTimestamp) / 1000.0
        eventDurations[eventName] = durationSeconds
    }

    /**
     * Success and failure both stop the roll timer, so the duration covers either outcome.
     */
    override fun onRollSuccess(response: RollCallResponse) {
        recordEventDuration("rollRequestDuration")
    }

    override fun onRollFailure(event: MKPErrorEvent) {
        recordEventDuration("rollRequestDuration")
    }

    override fun onBeaconCallDone() {
        recordEventDuration("lastBeaconDuration")
    }

    override fun onProgramQueryDone() {
        recordEventDuration("programQueryDuration")
    }

    /**
     * Registration failure and success both record registerDeviceDuration.
     */
    override fun onRegistrationFailure(event: MKPErrorEvent) {
        recordEventDuration("registerDeviceDuration")
    }

    override fun onRegistrationSuccess() {
        recordEventDuration("registerDeviceDuration")
    }

    /**
     * firstFrameRendered limits this to the first frame after each onLoadStart; later frames leave
     * both durations unchanged.
     */
    val renderFirstFrameListener = object : OnMKRenderFirstFrameListener {
        override fun onRenderFirstFrame(event: MKPRenderFirstFrameEvent) {
            if (!firstFrameRendered) {
                recordEventDuration("startPlaybackDuration")
                recordEventDuration("totalTuneDuration")
                firstFrameRendered = true
            }
        }
    }

    /**
     * Starts the timers that run from source load to first frame and to ready, and stops the init
     * and blank-screen timers.
     */
    val sourceLoadedListener = object : OnMKSourceLoadedListener {
        override fun onSourceLoaded(event: MKPSourceLoadedEvent) {
            eventTimestamps["startPlaybackDuration"] = System.currentTimeMillis()
            eventTimestamps["preBufferDuration"] = System.currentTimeMillis()
            recordEventDuration("initPlayerDuration")
            recordEventDuration("blankScreenDuration")
        }
    }

    /**
     * Clearing sourceActive makes the stall listeners ignore events until the next playing event.
     */
    val sourceUnloadedListener = object : OnMKSourceUnloadedListener {
        override fun onSourceUnloaded(event : MKPSourceUnloadEvent) {
            sourceActive = false
            recordEventDuration("sourceUnloadDuration")
        }
    }

    /**
     * Every download adds to the byte and time totals, with the time rounded to three decimals.
     * Only media, manifest and Widevine license downloads update the other fields.
     */
    val downloadFinishedListener = object : OnMKDownloadFinishedListener {
        override fun onDownloadFinished(event: MKPDownloadFinishedEvent) {
            totalDownloadBytes += event.size
            totalDownloadTime += event.downloadTime
            totalDownloadTime = BigDecimal(totalDownloadTime).setScale(3, RoundingMode.HALF_UP).toDouble()
            // downloadMediaType and mediaUrl always reflect the most recent audio or video
            // segment.
            if (event.downloadType == MKPDownloadFinishedEvent.HttpRequestType.MEDIA_AUDIO) {
                downloadMediaType = "Audio"
                mediaUrl = event.url
            } else if (event.downloadType == MKPDownloadFinishedEvent.HttpRequestType.MEDIA_VIDEO) {
                downloadMediaType = "Video"
                mediaUrl = event.url
            } else if (event.downloadType == MKPDownloadFinishedEvent.HttpRequestType.MANIFEST_HLS_MASTER ||
                event.downloadType == MKPDownloadFinishedEvent.HttpRequestType.MANIFEST_DASH
            ) {
                manifestUrl = event.url
                eventDurations["masterManifestRequestDuration"] = event.downloadTime
            } else if (event.downloadType == MKPDownloadFinishedEvent.HttpRequestType.DRM_LICENSE_WIDEVINE) {
                drmType = DRM_TYPE_WIDEVINE
                eventDurations["drmRequestDuration"] = event.downloadTime
            }
        }
    }

    val videoQualityListener = object : OnMKVideoPlaybackQualityChangedListener {
        override fun onVideoPlaybackQualityChanged(event:
         MKPVideoPlaybackQualityChangedEvent) {
            videoBitrate = event.newVideoQuality?.bitrate!!
            videoWidth = event.newVideoQuality.width!!
            videoHeight = event.newVideoQuality.height!!
        }
    }

    val audioQualityListener = object : OnMKAudioPlaybackQualityChangedListener {
        override fun onAudioPlaybackQualityChanged(event: MKPAudioPlaybackQualityChangedEvent) {
            audioBitrate = event.newAudioQuality?.bitrate!!
        }
    }

    val droppedFramesListener = object : OnMKDroppedVideoFramesListener {
        override fun onDroppedVideoFrames(event: MKPDroppedVideoFramesEvent) {
            droppedFrames = event.droppedFrames
        }
    }

    /**
     * Closes the current play interval so time up to the stall counts, then stops timing. If
     * playback was already paused, isPlaying is false and no time is added, but the stall is still
     * counted.
     */
    val stallStartedListener = object : OnMKStallStartedListener {
        override fun onStallStarted(event : MKPStallStartedEvent) {
            if (sourceActive) {
                accumulatePlayTime(System.currentTimeMillis() - lastPlayTimestamp)
                this@PlaybackMetrics.isPlaying = false
                stallCount++
            }
        }
    }

    /**
     * Restarts timing from now, so time spent stalled is not added to playbackSeconds.
     */
    val stallEndedListener = object : OnMKStallEndedListener {
        override fun onStallEnded(event: MKPStallEndedEvent) {
            if (sourceActive) {
                lastPlayTimestamp = System.currentTimeMillis()
                this@PlaybackMetrics.isPlaying = true
            }
        }
    }

    /**
     * Any?.toString turns a missing track or a null field into the text "null".
     */
    val audioTrackListener = object : OnMKAudioTrackChangedListener {
        override fun onAudioTrackChanged(event: MKPAudioTrackChangedEvent) {
            audioLanguage = event.newAudioTrack?.language.toString()
            audioTrackLabel = event.newAudioTrack?.label.toString()
        }
    }

    /**
     * A null track, an "off" id, or an empty label and id all clear the selection. Otherwise a
     * label containing "captions" is passed on, and any other track passes its id, which
     * selectSubtitle may cut down to the part after the colon.
     */
    val subtitleTrackListener = object : OnMKSubtitleTrackChangedListener {
        override fun onSubtitleTrackChanged(event: MKPSubtitleTrackChangedEvent) {
            if (event.newSubtitleTrack != null) {
                val label = event.newSubtitleTrack!!.label.toString()
                val id = event.newSubtitleTrack!!.id.toString()
                if (label.isNotEmpty() || id.isNotEmpty()) {
                    if (id != "off") {
                        if (!label.lowercase().contains("captions")) {
                            selectSubtitle(id)
                        } else {
                            selectSubtitle(label)
                        }
                    } else {
                        selectSubtitle("")
                    }
                } else {
                    selectSubtitle("")
                }
            } else {
                selectSubtitle("")
            }
        }
    }

    /**
     * The first playing event is what turns on stall tracking for a loaded source.
     */
    val playingListener = object : OnMKPlayingListener {
        override fun onPlaying(event: MKPPlayingEvent) {
            sourceActive = true
            lastPlayTimestamp = System.currentTimeMillis()
            this@PlaybackMetrics.isPlaying = true
        }
    }

    /**
     * Not gated by sourceActive; a pause while isPlaying is already false adds no time.
     */
    val pausedListener = object : OnMKPausedListener {
        override fun onPaused(event: MKPPausedEvent) {
            accumulatePlayTime(System.currentTimeMillis() - lastPlayTimestamp)
            this@PlaybackMetrics.isPlaying = false
        }
    }

    /**
     * Stops the pre-buffer timer that source loaded started.
     */
    val readyListener = object : OnMKReadyListener {
        override fun onReady(event: MKPReadyEvent) {
            recordEventDuration("preBufferDuration")
        }
    }
}
