/*
 * Time class of an event, which Program.programTypeOf picks against the current time.
 */
package com.galnevex.common.domain.channel

enum class ProgramType {
    PAST,
    LIVE,
    FUTURE
}
