package com.mirovio.mkplayer.net.model

/**
 * [signedKey]: Base64 text of the signed key's JSON.
 */
data class KSSResponse(val signedKey: String? = null)
