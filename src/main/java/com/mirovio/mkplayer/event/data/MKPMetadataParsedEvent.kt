/*
 * Parsed timed metadata, which may be null, with its type label; passed to
 * OnMKMetadataParsedListener.
 */
package com.mirovio.mkplayer.event.data

import com.mirovio.mkplayer.model.MKMetadata

data class MKPMetadataParsedEvent(val metadata: MKMetadata?, val type: String)
