package com.galnevex.common.domain.upgrade

import com.google.gson.annotations.SerializedName

/**
 * Whether this app version must or may be upgraded, and where to.
 */
data class UpgradeElement(
    @SerializedName("version") val version: String? = null,
    @SerializedName("mandatory") val mandatory: Boolean = false,
    @SerializedName("url") val url: String? = null,
    @SerializedName("message") val message: String? = null
)
