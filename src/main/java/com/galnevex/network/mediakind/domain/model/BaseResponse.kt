package com.galnevex.network.mediakind.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Id and name of a CMS item; a missing id reads as "".
 */
open class BaseResponse {
    @SerializedName("id")
    private val rawId: String? = null

    @SerializedName("name")
    val name: String? = null

    val id: String
        get() = rawId.orEmpty()
}
