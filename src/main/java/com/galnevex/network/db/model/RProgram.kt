package com.galnevex.network.db.model

import com.galnevex.common.domain.channel.Program

/**
 * A stored EPG event: the columns the queries filter on, its times in seconds as the repositories
 * query them, and the event itself.
 */
class RProgram(
    val id: String,
    val channelId: String,
    val start: Long,
    val end: Long,
    val program: Program,
) {
    fun toDomain(): Program = program

    companion object {
        fun toDBModel(program: Program) =
            RProgram(program.id, program.channelId, program.startTime / 1000, program.endTime / 1000, program)
    }
}
