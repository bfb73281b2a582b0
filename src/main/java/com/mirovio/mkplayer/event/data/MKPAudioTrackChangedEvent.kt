/*
 * Previous and new audio track, either may be null; passed to OnMKAudioTrackChangedListener.
 */
package com.mirovio.mkplayer.event.data

import com.mirovio.mkplayer.config.track.AudioTrack

data class MKPAudioTrackChangedEvent(val oldAudioTrack: AudioTrack?, val newAudioTrack: AudioTrack?)
