package com.galnevex.common.domain.exceptions

import com.galnevex.common.domain.player.PlayableItem

/**
 * The item's rating is above the profile's level: the PIN must be asked before it plays.
 */
class ParentalPinException(val playableItem: PlayableItem) : Exception("Parental PIN required")
