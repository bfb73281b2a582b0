package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * status is the outcome ("FAILURE"), serverStatusCode the HTTP status (or the limit's code), code the service's own
 * error code; the client reads the status code as httpStatusCode and the arguments as properties.
 */
@Serializable
data class VOExceptionObject(
    val code: String? = null,
    val message: String? = null,
    @SerialName("properties")
    val args: List<Map<String, String>>? = null,
    val status: String? = null,
    @SerialName("httpStatusCode")
    val serverStatusCode: String? = null,
    val errorList: List<Map<String, String>>? = null,
) {
    /**
     * The data sources name the same values in several ways. errorCode and code are the outcome,
     * except errorCode beside errorType and code beside type (the HTTP status), and errorCode beside
     * errorStatus (the message).
     */
    companion object {
        operator fun invoke(
            errorCode: String? = null,
            message: String? = null,
            httpStatusCode: String? = null,
            reason: String? = null,
            errorMessage: String? = null,
            statusCode: String? = null,
            error: String? = null,
            errorType: String? = null,
            errorText: String? = null,
            errorStatusCode: String? = null,
            errorStatus: String? = null,
            httpStatus: String? = null,
            code: String? = null,
            responseStatus: String? = null,
            errorMsg: String? = null,
            exceptionType: String? = null,
            type: String? = null,
            failureMessage: String? = null,
            description: String? = null,
        ): VOExceptionObject = VOExceptionObject(
            message = message ?: reason ?: errorMessage ?: error ?: errorText ?: errorMsg ?: failureMessage
                ?: errorCode.takeIf { errorStatus != null },
            status = errorStatus ?: errorType ?: responseStatus ?: exceptionType ?: type ?: description
                ?: errorCode.takeIf { errorType == null } ?: code.takeIf { type == null },
            serverStatusCode = httpStatusCode ?: statusCode ?: errorStatusCode ?: httpStatus
                ?: errorCode.takeIf { errorType != null } ?: code.takeIf { type != null },
        )
    }
}
