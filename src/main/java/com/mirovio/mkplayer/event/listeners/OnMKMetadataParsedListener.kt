/*
 * Callback given parsed timed metadata, which may be null, and its type label.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPMetadataParsedEvent

interface OnMKMetadataParsedListener : MKEventListener<MKPMetadataParsedEvent> {
    fun onMetadataParsed(event: MKPMetadataParsedEvent)
}
