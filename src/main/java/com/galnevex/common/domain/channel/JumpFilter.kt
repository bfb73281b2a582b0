package com.galnevex.common.domain.channel

/**
 * A jump of the EPG timeline, such as "1 hr" forward: its label and its length in minutes; or a
 * jump to a range of channels, value "100-199" (dials 100 to 199) or a single dial "5".
 */
data class JumpFilter(
    val title: String,
    val value: String,
    val fromSearchByDial: Boolean = false
) {
    val start: Int get() = value.substringBefore('-').trim().toIntOrNull() ?: 0
    val end: Int get() = value.substringAfter('-').trim().toIntOrNull() ?: start
}
