package com.galnevex.common.domain.hub

import com.google.gson.annotations.SerializedName

import com.google.gson.Gson
import com.google.gson.JsonElement

/**
 * A section of dynamic hubs; each element carries its type and its metadata as raw JSON.
 */
data class HubSection(
    val id: String? = null,
    val elements: List<Element>? = null,
    val name: String? = null,
    @SerializedName("feeds") val items: List<Any?>? = null
) {
    data class Element(
        val type: String? = null,
        val meta: JsonElement? = null
    ) {
        inline fun <reified T> meta(): T? =
            meta?.let { runCatching { Gson().fromJson(it, T::class.java) }.getOrNull() }
    }
}
