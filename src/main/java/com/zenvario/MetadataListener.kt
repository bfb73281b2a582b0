/*
 * Converts raw player metadata with MetadataMapper, reports it to the tracker's listener, and then
 * passes the raw metadata to the tracker's parser.
 */
package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent
import com.mirovio.mkplayer.event.data.MKPMetadataEvent

class MetadataListener(private val player: Any) : Function1<PlayerEvent.Metadata, Unit> {
    override fun invoke(p1: PlayerEvent.Metadata) {
        val tracker = player as AnalyticsTracker
        // The converted data is wrapped in an MKPMetadataEvent and read back out; the type goes
        // unchanged to both calls.
        val data = MKPMetadataEvent(MetadataMapper.convertMetadata(p1.metadata, p1.type), p1.type)
        tracker.listener.metadata(data.metadata, p1.type)
        // Parsing is skipped when no parser is set.
        tracker.zenvaRioParser?.parseMetadata(p1.metadata, p1.type)
    }
}
