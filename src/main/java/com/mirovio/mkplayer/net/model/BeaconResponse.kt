package com.mirovio.mkplayer.net.model

/**
 * [interval]: seconds until the next beacon.
 */
data class BeaconResponse(val interval: Int? = null, val message: String? = null)
