/*
 * Pairs an error code with an optional message; only the message may be null.
 */
package com.galnevex.common.domain.error

data class ErrorEvent(
    val code: String,
    val message: String?
)
