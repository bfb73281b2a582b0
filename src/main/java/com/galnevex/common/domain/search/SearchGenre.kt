/*
 * A search genre whose id and name Gson reads by name, both nullable.
 */
package com.galnevex.common.domain.search

import com.google.gson.annotations.SerializedName

data class SearchGenre(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null
)
