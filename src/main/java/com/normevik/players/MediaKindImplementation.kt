package com.normevik.players

/**
 * Public, so it can be read outside this file.
 */
const val MK_PLAYER_SDK_VERSION = "1.18.4"
/**
 * Private, so only this file can use it.
 */
private const val DEFAULT_PLAYER_URL =
    "https://player-gateway.example"
