package com.mirovio.mkplayer.model

/**
 * The decoded body of a signed key; [expires] is in epoch seconds.
 */
data class KSSSignedKeyInfo(val expires: Long? = null)
