package com.galnevex.common.domain.infopage

import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetVod

/**
 * What an event's info page shows: its channel (with the event) and the event's details.
 */
data class ProgramInfoPageAssets(
    val channel: AssetLive,
    val assetVod: AssetVod
)
