package com.galnevex.common.domain.player

/**
 * Player error codes that ask for a new token rather than ending playback.
 */
enum class PlayerEventCodes(val value: String) {
    REGISTER_TOKEN_EXPIRED("REGISTER_TOKEN_EXPIRED"),
    ROLL_TOKEN_EXPIRED("ROLL_TOKEN_EXPIRED"),
    UNAUTHORIZED("UNAUTHORIZED")
}
