/*
 * Reports parsed source metadata, after conversion by MetadataMapper, to the listener and then has
 * the parser process the raw metadata.
 */
package com.zenvario

import com.bitmovin.player.api.event.SourceEvent

class MetadataParsedListener(private val player: Any) : Function1<SourceEvent.MetadataParsed, Unit> {
    override fun invoke(p1: SourceEvent.MetadataParsed) {
        val tracker = player as AnalyticsTracker
        tracker.listener.metadataParsed(MetadataMapper.convertMetadata(p1.metadata, p1.type), p1.type)
        // Skipped when no parser is set.
        tracker.zenvaRioParser?.processMetadata(p1.metadata, p1.type)
    }
}
