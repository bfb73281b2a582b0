package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Written under the names the app's list readers take: the request answered and the list's full length. */
@Serializable
data class VOMetadata(
    @SerialName("request") val methodName: String? = null,
    @SerialName("fullLength") val count: Int? = null,
    val timestamp: Long? = null,
) {
    /** The data sources name the same three values in several ways; each name lands on its field. */
    constructor(
        methodName: String? = null,
        timeStamp: Long? = null,
        responseType: String? = null,
        requestMethod: String? = null,
        method: String? = null,
        scenario: String? = null,
        type: String? = null,
        category: String? = null,
        responseName: String? = null,
        message: String? = null,
        name: String? = null,
        resultNumber: Int? = null,
        totalItems: Int? = null,
        totalResults: Int? = null,
        size: Int? = null,
        count: Int? = null,
        responseTime: Long? = null,
        requestTime: Long? = null,
        fetchTime: Long? = null,
        serverTimeInMillis: Long? = null,
        timestamp: Long? = null,
    ) : this(
        methodName = methodName ?: responseType ?: requestMethod ?: method ?: scenario ?: type ?: category
            ?: responseName ?: message ?: name,
        count = count ?: resultNumber ?: totalItems ?: totalResults ?: size,
        timestamp = timestamp ?: timeStamp ?: responseTime ?: requestTime ?: fetchTime ?: serverTimeInMillis,
    )
}
