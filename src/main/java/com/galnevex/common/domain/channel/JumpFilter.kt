package com.galnevex.common.domain.channel

/**
 * A jump of the EPG timeline, such as "1 hr" forward: its label and its length in minutes.
 */
data class JumpFilter(
    val title: String,
    val value: String
)
