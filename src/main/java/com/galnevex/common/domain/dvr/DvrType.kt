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
    CONFLICTS("Conflicts")
}
