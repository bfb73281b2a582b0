package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

@Serializable
data class VOExceptionObject(
    val code: String? = null,
    val message: String? = null,
    val args: List<Map<String, String>>? = null,
    val status: String? = null,
    val serverStatusCode: String? = null,
    val errorList: List<Map<String, String>>? = null,
) {
    /** errorCode is the outcome ("FAILURE"); reason stands for the message when there is none. */
    constructor(errorCode: String?, message: String? = null, httpStatusCode: String? = null, reason: String? = null) :
        this(message = message ?: reason, status = errorCode, serverStatusCode = httpStatusCode)

    constructor(errorMessage: String?, errorCode: String?, statusCode: String?) :
        this(message = errorMessage, status = errorCode, serverStatusCode = statusCode)
}
