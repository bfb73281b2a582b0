/*
 * One image of a bookmarked item, addressed by url or by file key.
 */
package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

@Serializable
data class VOBookmarkImage(
    val fileKey: String? = null,
    val name: String? = null,
    val assetName: String? = null,
    val url: String? = null,
)
