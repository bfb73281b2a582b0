package com.galnevex.common.domain.channel

/**
 * A filter of the EPG (a genre, a kind of channel): its pivot values and whether it is chosen.
 */
data class EpgFilter(
    val id: String?,
    val title: String,
    val values: List<String> = emptyList(),
    val type: String = "FILTER",
    val name: String = "",
    var selected: Boolean = false
) {
    /** A filter with no values restricts nothing: it shows all channels. */
    val isAll: Boolean get() = values.isEmpty()
}
