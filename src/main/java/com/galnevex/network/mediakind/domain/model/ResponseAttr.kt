package com.galnevex.network.mediakind.domain.model

import com.google.gson.annotations.SerializedName

/**
 * The status part of a service answer: its message, status and error code.
 */
data class ResponseAttr(
    @SerializedName(value = "msg", alternate = ["message"]) val msg: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("code") val code: String? = null
)
