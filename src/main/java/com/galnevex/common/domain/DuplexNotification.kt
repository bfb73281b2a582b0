/*
 * Holds a notification payload mapped by Gson: each property reads the JSON key named in its
 * SerializedName, and any key that is absent leaves its property null.
 */
package com.galnevex.common.domain

import com.google.gson.annotations.SerializedName
import com.galnevex.common.domain.subscription.Extrafield

data class DuplexNotification(
    @SerializedName("extrafields")
    val extrafields: List<Extrafield>? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("type")
    val type: String? = null
)
