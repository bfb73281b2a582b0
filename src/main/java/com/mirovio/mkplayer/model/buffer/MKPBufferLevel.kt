package com.mirovio.mkplayer.model.buffer

import com.mirovio.mkplayer.model.MKMediaType

/**
 * The buffer [level] and the [targetLevel] it fills up to, both in seconds.
 */
data class MKPBufferLevel(
    val level: Double,
    val targetLevel: Double,
    val media: MKMediaType,
    val type: MKBufferType
)
