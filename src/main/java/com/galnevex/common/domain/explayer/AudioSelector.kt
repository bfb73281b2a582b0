package com.galnevex.common.domain.explayer

/**
 * An audio or subtitle track: its language code, the player's id and its label.
 */
data class AudioSelector(
    val code: String,
    val id: String,
    val label: String
) : java.io.Serializable
