package com.mirovio.mkplayer.model

import com.google.gson.annotations.SerializedName
import com.mirovio.mkplayer.net.model.ProgramEntitlements

/**
 * Answer of the program query: the entitlements of the current program and, when known, the
 * next program.
 */
class MKProgramQueryData(
    val entitlements: ProgramEntitlements? = null,
    @SerializedName("next_program")
    var isNextProgram: Boolean = false,
    @SerializedName("next_program_data")
    var nextProgramData: ProgramData? = null
) {
    val nextProgram: Boolean
        get() = isNextProgram

    /** [duration] in milliseconds; times as ISO-8601 text. */
    class ProgramData(
        val start_time: String? = null,
        val end_time: String? = null,
        val duration: Long? = null,
        val program_entitlements: ProgramEntitlements? = null
    )
}
