package com.galnevex.common.domain.dvr

/**
 * Recording states, with the state name the recording service reports.
 */
enum class DvrType(val state: String) {
    RECORDED("Recorded"),
    RECORDING("Recording"),
    SCHEDULED("Scheduled"),
    FAILED("Failed"),
    FAILURED("Failured"),
    CONFLICTS("Conflicts");

    companion object {
        /** The state named by its service name or constant name, in any case; RECORDED if none. */
        fun find(type: String): DvrType =
            values().firstOrNull { it.state.equals(type, true) || it.name.equals(type, true) } ?: RECORDED
    }
}
