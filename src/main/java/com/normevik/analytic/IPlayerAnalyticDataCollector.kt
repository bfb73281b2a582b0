package com.normevik.analytic

import com.galnevex.common.domain.channel.IAsset
import com.mirovio.mkplayer.MKPlayer
import com.mirovio.mkplayer.event.data.MKPErrorEvent

/**
 * Collects what happens in a playback (state changes, stalls, errors, download throughput) for the
 * player's analytics.
 */
interface IPlayerAnalyticDataCollector {
    fun init(player: MKPlayer, asset: IAsset)
    fun onPlay()
    fun onPaused()
    fun onBufferingStarted()
    fun onBufferingStopped()
    fun onPlaybackFinished()
    fun onError(event: MKPErrorEvent)
    fun throughputValues(throughput: Double)
    fun onDestroy()
}
