package com.mirovio.mkplayer.model

/**
 * A downloaded source: where its files are, its content id and its serialized source config.
 */
data class MKPOfflineSourceData(val location: String, val contentId: String, val source: String)
