/*
 * Carries the current store, whether it is the main one, and its base URL, each nullable.
 */
package com.galnevex.common.domain.api

import com.google.gson.annotations.SerializedName

class StoreResponse(
    @SerializedName("currentStore")
    val currentStore: String? = "",
    @SerializedName("isMain")
    val isMainStore: Boolean? = false,
    @SerializedName("baseUrl")
    val baseUrl: String? = null,
)
