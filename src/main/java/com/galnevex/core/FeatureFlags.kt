package com.galnevex.core

/**
 * Const values are inlined into callers, so changes need a rebuild.
 */
object FeatureFlags {

    /**
     * Enables/disables the player "Wish List" feature.
     */
    const val PLAYER_WISH_LIST_ENABLED = false
}
