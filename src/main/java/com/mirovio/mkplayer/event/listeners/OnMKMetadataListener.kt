/*
 * Callback given timed metadata, which may be null, and its type label.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPMetadataEvent

interface OnMKMetadataListener : MKEventListener<MKPMetadataEvent> {
    fun onMetadata(event: MKPMetadataEvent)
}
