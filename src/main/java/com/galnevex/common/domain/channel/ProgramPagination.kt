package com.galnevex.common.domain.channel

/**
 * An item of the paged EPG list: a day marker (date, no program) or an event.
 */
data class ProgramPagination(
    val program: Program? = null,
    val date: Long? = null
)
