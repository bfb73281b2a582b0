package com.galnevex.common.domain.vod

import java.io.Serializable

/**
 * A filter of the catalogue (such as the genre) with its values (pivots), the chosen one marked.
 */
data class VodFilterCategory(
    val id: String? = null,
    val name: String? = null,
    val pivots: List<Pivot>? = null
) : Serializable {
    data class Pivot(
        val id: String? = null,
        val name: String? = null,
        var isSelected: Boolean = false
    ) : Serializable
}
