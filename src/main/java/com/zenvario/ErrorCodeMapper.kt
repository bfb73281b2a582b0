package com.zenvario

/**
 * Turns the numbers the wrapper meets (HTTP statuses of the player backend, the video player's
 * error and warning codes, program restriction codes) into the error codes the app shows: the
 * category's prefix and the number, e.g. "MKP-HTTP-401".
 */
object ErrorCodeMapper {
    enum class ErrorCategory(val prefix: String) {
        GENERAL("MKP-GEN"),
        HTTP("MKP-HTTP"),
        PLAYER("MKP-PLAYER"),
        RESTRICTION("MKP-RESTRICTION"),
        OFFLINE("MKP-OFFLINE"),
    }

    /** Backend statuses that come with an error body the wrapper reads (result and message). */
    private val mappedHttpCodes = setOf(400, 401, 403, 404, 409, 412, 429, 500, 503)

    fun map(code: Int): String = codeFor(categoryOf(code), code)

    fun codeFor(code: Int): String = codeFor(ErrorCategory.GENERAL, code)

    fun codeFor(category: ErrorCategory, code: Int): String = "${category.prefix}-$code"

    /** An HTTP status that reports a failure. */
    fun isErrorCode(code: Int): Boolean = code in 400..599

    fun isMappedErrorCode(code: Int): Boolean = code in mappedHttpCodes

    private fun categoryOf(code: Int) = when (code) {
        in 400..599 -> ErrorCategory.HTTP
        in 1000..9999 -> ErrorCategory.PLAYER
        in 100..299 -> ErrorCategory.RESTRICTION
        else -> ErrorCategory.GENERAL
    }
}
