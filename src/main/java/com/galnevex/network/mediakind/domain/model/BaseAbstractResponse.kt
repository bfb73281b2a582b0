/*
 * Generic wrapper of a service answer: the payload of type T under "response", beside an optional
 * status and message.
 */
package com.galnevex.network.mediakind.domain.model

import com.google.gson.annotations.SerializedName

open class BaseAbstractResponse<T>(
    @SerializedName("response") val response: T,
    @SerializedName("status") val status: String? = null,
    @SerializedName("msg") val msg: String? = null
)
