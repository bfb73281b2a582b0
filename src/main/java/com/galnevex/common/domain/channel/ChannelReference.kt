package com.galnevex.common.domain.channel

/**
 * A channel the household is subscribed to.
 */
data class ChannelReference(
    val channelId: String,
    val name: String? = null
)
