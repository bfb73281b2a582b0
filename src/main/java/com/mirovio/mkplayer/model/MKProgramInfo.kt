package com.mirovio.mkplayer.model

/**
 * Whether a next program is known, and its start and end in epoch milliseconds.
 */
data class MKProgramInfo(
    val nextProgram: Boolean,
    val nextProgramStartDate: Long?,
    val nextProgramEndDate: Long?
)
