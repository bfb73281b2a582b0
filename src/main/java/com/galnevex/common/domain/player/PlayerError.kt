/*
 * A player failure with a code, empty by default, and an optional message.
 */
package com.galnevex.common.domain.player

data class PlayerError(
    val code: String = "",
    val message: String? = ""
)
