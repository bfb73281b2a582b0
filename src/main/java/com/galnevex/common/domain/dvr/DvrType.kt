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
        // By state or constant name, ignoring case; an unknown type is taken as recorded.
        fun find(type: String): DvrType =
            values().firstOrNull { it.state.equals(type, true) || it.name.equals(type, true) } ?: RECORDED
    }
}
