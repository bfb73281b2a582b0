package com.zenvario

/** The video players MKPlayer can play through. */
enum class PlayerType {
    BITMOVIN_PLAYER,
}
