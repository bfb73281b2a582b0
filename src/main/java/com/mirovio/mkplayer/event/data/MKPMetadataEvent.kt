/*
 * Timed metadata, which may be null, with its type label; passed to
 * OnMKMetadataListener.onMetadata.
 */
package com.mirovio.mkplayer.event.data

import com.mirovio.mkplayer.model.MKMetadata

data class MKPMetadataEvent(val metadata: MKMetadata?, val type: String)
