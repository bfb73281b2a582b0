/*
 * Holds one SCTE message entry as a key with an optional value.
 */
package com.mirovio.mkplayer.api.metadata

class MKPScteMessageMetadata(
    val key: String,
    val value: String?
)
