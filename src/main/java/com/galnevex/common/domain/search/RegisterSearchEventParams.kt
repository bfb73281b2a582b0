package com.galnevex.common.domain.search

/**
 * The result the user opened from a search, so the service can rank it.
 */
data class RegisterSearchEventParams(
    val entityType: String,
    val searchResultId: String,
    val text: String? = null
)
