/*
 * The player SDK that handles a media element; AbstractMediaElement defaults to MEDIAKIND.
 */
package com.galnevex.common.domain.player

enum class PlayerSdkType {
    MEDIAKIND,
    DISNEY,
    ESPN
}
