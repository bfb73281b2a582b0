/*
 * Bundles a bookmark id with a duration and a position, and language defaults to "eng".
 */
package com.galnevex.common.domain.asset

data class BookmarkAssetParams(
    val bookmarkId: String,

    val duration: Int,
    val position: Int,
    val language: String = "eng"
)
