/*
 * Holds one event message's scheme, value, durationMs, id and raw payload bytes.
 */
package com.mirovio.mkplayer.api.metadata

class MKPEventMessageMetadata(
    val schemeIdUri: String,
    val value: String,
    val durationMs: Long,
    val id: Long,
    val messageData: ByteArray
)
