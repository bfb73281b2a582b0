package com.zenvario

/**
 * HTTP success codes that the wrapper's session calls accept besides 200.
 */
enum class HttpStatusCode(val code: Int) {
    CREATED(201),
    ACCEPTED(202),
    NON_AUTHORITIVE_INFORMATION(203),
    NO_CONTENT(204),
}
