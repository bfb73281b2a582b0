package com.mirovio.mkplayer.primetime.model

/**
 * Pay-TV provider authentication data: sent with the roll call, and used to open and refresh the
 * provider session at [endpointURL].
 */
data class MKPAdobePrimeTimeConfiguration(
    var endpointURL: String? = null,
    var mvpd: String? = null,
    var upStreamUserId: String? = null,
    var userId: String? = null,
    var applicationId: String? = null,
    var requesterId: String? = null,
    var resourceId: String? = null,
    var slmt: String? = null
)
