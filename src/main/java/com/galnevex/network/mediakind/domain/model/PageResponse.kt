/*
 * A list answer of pages with its metadata; a missing page list stays null.
 */
package com.galnevex.network.mediakind.domain.model

import com.google.gson.annotations.SerializedName

data class PageResponse(
    @SerializedName("metadata") val metadata: Metadata? = null,
    @SerializedName("response") val response: List<Page>? = null
)
