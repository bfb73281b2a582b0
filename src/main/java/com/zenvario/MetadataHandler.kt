/*
 * Converts player metadata with MetadataMapper, wraps it in an MKPMetadataEvent, and sends it with
 * its type to the tracker's listener.
 */
package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent
import com.mirovio.mkplayer.event.data.MKPMetadataEvent

class MetadataHandler(
    private val tracker: AnalyticsTracker
) : (PlayerEvent.Metadata) -> Unit {
    override fun invoke(event: PlayerEvent.Metadata) {
        val metadata = MKPMetadataEvent(
            MetadataMapper.convertMetadata(metadata = event.metadata, type = event.type),
            type = event.type
        )

        tracker.listener.metadata(
            metadata = metadata.metadata,
            type = event.type
        )

        // Unlike MetadataParsedHandler, this calls parseMetadata, and it passes the raw metadata
        // rather than the converted copy.
        tracker.zenvaRioParser?.parseMetadata(event.metadata, event.type)
    }
}
