package com.galnevex.common.domain.media

/**
 * A dynamic hub of the home page, as its metadata describes it.
 */
data class MediaHub(
    var type: String? = null,
    val id: String? = null,
    val title: String? = null,
    val uri: String? = null,
    val imageUrl: String? = null
) {
    companion object {
        const val CALENDAR = "CALENDAR"
    }
}
