package com.galnevex.common.domain.channel

/**
 * A sort order the catalogue offers.
 */
data class AssetSortingElement(
    val id: String,
    val criteria: String,
    val name: String? = null,
    val selected: Boolean = false
)
