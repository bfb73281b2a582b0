package com.galnevex.common.domain.asset

/**
 * The seasons or episodes of a series (extendedId), or of a series recording.
 */
data class ExtendedAssetParams(
    val contentType: String?,
    val extendedId: String,
    val recordingId: String? = null,
    val recordingFilters: String? = null
) {
    val id: String
        get() = extendedId
}
