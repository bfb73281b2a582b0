package com.mirovio.mkplayer.config

/**
 * Where the player backend is and how to reach it: [serverUrl] is the base address of the
 * registration, roll and beacon calls, [authToken] the STS token sent with each of them, and
 * [ownerUid] the tenant. [kssUrl] is the URL-signing service; without it no signing is done.
 */
class MKPBackendConfiguration(
    var serverUrl: String?,
    var authToken: String?,
    var ownerUid: String?,
    var kssUrl: String? = null
)
