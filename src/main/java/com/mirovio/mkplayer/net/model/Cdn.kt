package com.mirovio.mkplayer.net.model

/**
 * A CDN that serves the program. [priority] orders the CDNs (lowest first); [threshold] is its
 * weight when CDNs are picked at random.
 */
data class Cdn(
    val base_uri: String? = null,
    val name: String? = null,
    val priority: Int = 0,
    val threshold: Int = 0
)
