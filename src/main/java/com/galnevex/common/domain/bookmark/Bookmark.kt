package com.galnevex.common.domain.bookmark

import java.io.Serializable

/**
 * The saved position of an asset, in the units the service reports.
 */
data class Bookmark(
    val position: Int? = null,
    val id: String? = null,
    val duration: Long? = null
) : Serializable {
    val bookmarkId: String?
        get() = id
}
