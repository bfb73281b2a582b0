/*
 * Sends parsed-metadata events to the tracker's listener as metadata converted by MetadataMapper,
 * along with its type. If an ad metadata parser is set, it then processes the raw, unconverted
 * metadata.
 */
package com.zenvario

import com.bitmovin.player.api.event.SourceEvent

class MetadataParsedHandler(
    private val tracker: AnalyticsTracker
) : (SourceEvent.MetadataParsed) -> Unit {
    override fun invoke(event: SourceEvent.MetadataParsed) {
        tracker.listener.metadataParsed(
            metadata = MetadataMapper.convertMetadata(event.metadata, event.type),
            type = event.type
        )

        tracker.zenvaRioParser?.processMetadata(event.metadata, event.type)
    }
}
