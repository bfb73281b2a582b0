package com.mirovio.mkplayer.net.model

/**
 * What the rights of a program allow; a missing value allows.
 */
data class ProgramEntitlements(
    val in_home_only: Boolean? = null,
    val download: Boolean? = null,
    val cellular: Boolean? = null,
    val casting: Boolean? = null
)
