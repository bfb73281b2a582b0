package com.example.kmmlibrarysample.entity.dto.common

/**
 * A failed call: the HTTP status as text (null when no response came back) and the message or
 * response body.
 */
class MKApiException(
    val httpStatusCode: String? = null,
    override val message: String? = null,
) : Exception(message)
