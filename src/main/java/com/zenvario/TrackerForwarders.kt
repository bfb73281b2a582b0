/*
 * Wraps each of the tracker's player callbacks in its own small class, so a listener can be
 * matched again by its class and tracker rather than by object identity. Each concrete forwarder
 * passes its tracker and a handler to the base class, which only calls the handler. The handler is
 * either a tracker method or a listener object built for that tracker. Because of the equality
 * rule, a freshly made forwarder of one class matches an earlier one for the same tracker, while
 * forwarders of different trackers never match. Forwarders typed on Nothing can receive no event,
 * and their action is empty.
 */
package com.zenvario

import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent

/**
 * One of the tracker's player listeners. Two forwarders of the same kind for the same tracker are
 * equal, so the wrapper can take a listener off the player by building it again.
 */
abstract class TrackerForwarder<E : Event>(
    val tracker: AnalyticsTracker,
    private val action: (E) -> Unit,
) : (E) -> Unit {
    /**
     * Calls the action directly, so any exception it throws reaches whoever delivered the event.
     */
    override fun invoke(event: E) = action(event)

    /**
     * Two forwarders are equal only if they have the same concrete class and the very same tracker
     * instance. The action is ignored, so forwarders holding different listener objects still
     * compare equal. A subclass never equals its parent, because the classes must be identical.
     */
    override fun equals(other: Any?) = other != null && other.javaClass == javaClass && (other as TrackerForwarder<*>).tracker === tracker

    /**
     * Consistent with equals, because identityHashCode follows the === check. A tracker that
     * overrides hashCode therefore cannot split equal forwarders into different hash buckets.
     */
    override fun hashCode() = javaClass.hashCode() * 31 + System.identityHashCode(tracker)
}

/**
 * Both error forwarders call onErrorListen and differ only in class, so each one can be matched
 * and removed on its own.
 */
internal class PlayerErrorForwarder(tracker: AnalyticsTracker) : TrackerForwarder<PlayerEvent.Error>(tracker, tracker::onErrorListen)
internal class SourceErrorForwarder(tracker: AnalyticsTracker) : TrackerForwarder<SourceEvent.Error>(tracker, tracker::onErrorListen)
/**
 * These forwarders build a new listener object for every instance. Removing one therefore depends
 * on the class-and-tracker equality, not on the listener.
 */
internal class WarningForwarder(tracker: AnalyticsTracker) : TrackerForwarder<SourceEvent.Warning>(tracker, WarningListener(tracker))
internal class SourceLoadForwarder(tracker: AnalyticsTracker) : TrackerForwarder<SourceEvent.Load>(tracker, SourceLoadListener(tracker))
internal class SourceLoadedForwarder(tracker: AnalyticsTracker) : TrackerForwarder<SourceEvent.Loaded>(tracker, SourceLoadedListener(tracker))
internal class SourceUnloadedForwarder(tracker: AnalyticsTracker) : TrackerForwarder<SourceEvent.Unloaded>(tracker, SourceUnloadedListener(tracker))
internal class AudioQualityChangedForwarder(tracker: AnalyticsTracker) : TrackerForwarder<SourceEvent.AudioQualityChanged>(tracker, AudioQualityListener(tracker))
internal class AudioDownloadQualityForwarder(tracker: AnalyticsTracker) : TrackerForwarder<SourceEvent.AudioDownloadQualityChanged>(tracker, AudioDownloadQualityListener(tracker))
internal class VideoQualityChangedForwarder(tracker: AnalyticsTracker) : TrackerForwarder<SourceEvent.VideoQualityChanged>(tracker, VideoQualityListener(tracker))
internal class VideoDownloadQualityForwarder(tracker: AnalyticsTracker) : TrackerForwarder<SourceEvent.VideoDownloadQualityChanged>(tracker, VideoDownloadQualityListener(tracker))
internal class SubtitleChangedForwarder(tracker: AnalyticsTracker) : TrackerForwarder<SourceEvent.SubtitleTrackChanged>(tracker, SubtitleTrackListener(tracker))
internal class ReadyForwarder(tracker: AnalyticsTracker) : TrackerForwarder<PlayerEvent.Ready>(tracker, ReadyListener(tracker))
internal class PlayingForwarder(tracker: AnalyticsTracker) : TrackerForwarder<PlayerEvent.Playing>(tracker, PlayingListener(tracker))
internal class PausedForwarder(tracker: AnalyticsTracker) : TrackerForwarder<PlayerEvent.Paused>(tracker, PausedListener(tracker))
internal class SeekedForwarder(tracker: AnalyticsTracker) : TrackerForwarder<PlayerEvent.Seeked>(tracker, SeekedListener(tracker))
internal class TimeShiftForwarder(tracker: AnalyticsTracker) : TrackerForwarder<PlayerEvent.TimeShift>(tracker, TimeShiftListener(tracker))
internal class PlaybackFinishedForwarder(tracker: AnalyticsTracker) : TrackerForwarder<PlayerEvent.PlaybackFinished>(tracker, PlaybackFinishedListener(tracker))
internal class StallStartedForwarder(tracker: AnalyticsTracker) : TrackerForwarder<PlayerEvent.StallStarted>(tracker, StallStartedListener(tracker))
internal class MutedForwarder(tracker: AnalyticsTracker) : TrackerForwarder<PlayerEvent.Muted>(tracker, MutedListener(tracker))
internal class UnmutedForwarder(tracker: AnalyticsTracker) : TrackerForwarder<PlayerEvent.Unmuted>(tracker, UnmutedListener(tracker))
internal class RenderFirstFrameForwarder(tracker: AnalyticsTracker) : TrackerForwarder<PlayerEvent.RenderFirstFrame>(tracker, RenderFirstFrameListener(tracker))
internal class VideoSizeChangedForwarder(tracker: AnalyticsTracker) : TrackerForwarder<PlayerEvent.VideoSizeChanged>(tracker, VideoSizeListener(tracker))
internal class VideoPlaybackQualityForwarder(tracker: AnalyticsTracker) : TrackerForwarder<PlayerEvent.VideoPlaybackQualityChanged>(tracker, VideoPlaybackQualityListener(tracker))

/*
 * The video player stand-in sends no ad, cue, DRM or track-list events: these forwarders listen for
 * an event type that has no instance, so nothing registers them and the wrapper only takes them off.
 */
internal class AdBreakStartedForwarder(tracker: AnalyticsTracker) : TrackerForwarder<Nothing>(tracker, {})
/**
 * Each of these has its own class so that equals keeps them apart. Their empty action cannot run,
 * since no value of type Nothing exists.
 */
internal class AdBreakFinishedForwarder(tracker: AnalyticsTracker) : TrackerForwarder<Nothing>(tracker, {})
internal class AdProgressForwarder(tracker: AnalyticsTracker) : TrackerForwarder<Nothing>(tracker, {})
internal class AdErrorForwarder(tracker: AnalyticsTracker) : TrackerForwarder<Nothing>(tracker, {})
internal class AdQuartileForwarder(tracker: AnalyticsTracker) : TrackerForwarder<Nothing>(tracker, {})
internal class AdFinishedForwarder(tracker: AnalyticsTracker) : TrackerForwarder<Nothing>(tracker, {})
internal class AdSkippedForwarder(tracker: AnalyticsTracker) : TrackerForwarder<Nothing>(tracker, {})
internal class AdStartedForwarder(tracker: AnalyticsTracker) : TrackerForwarder<Nothing>(tracker, {})
internal class CueEnterForwarder(tracker: AnalyticsTracker) : TrackerForwarder<Nothing>(tracker, {})
internal class CueExitForwarder(tracker: AnalyticsTracker) : TrackerForwarder<Nothing>(tracker, {})
internal class DrmDataParsedForwarder(tracker: AnalyticsTracker) : TrackerForwarder<Nothing>(tracker, {})
internal class DrmLicenseForwarder(tracker: AnalyticsTracker) : TrackerForwarder<Nothing>(tracker, {})
internal class AudioQualityAddedForwarder(tracker: AnalyticsTracker) : TrackerForwarder<Nothing>(tracker, {})
internal class VideoQualityAddedForwarder(tracker: AnalyticsTracker) : TrackerForwarder<Nothing>(tracker, {})
internal class VideoQualityRemovedForwarder(tracker: AnalyticsTracker) : TrackerForwarder<Nothing>(tracker, {})
internal class SubtitleAddedForwarder(tracker: AnalyticsTracker) : TrackerForwarder<Nothing>(tracker, {})
internal class SubtitleRemovedForwarder(tracker: AnalyticsTracker) : TrackerForwarder<Nothing>(tracker, {})
