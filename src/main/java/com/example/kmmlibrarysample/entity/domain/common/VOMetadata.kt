package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

@Serializable
data class VOMetadata(
    val methodName: String? = null,
    val count: Int? = null,
    val timestamp: Long? = null,
) {
    constructor(methodName: String?, timeStamp: Long?) : this(methodName = methodName, timestamp = timeStamp)
}
