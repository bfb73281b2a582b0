package com.galnevex.network.mediakind.domain.model

import com.google.gson.annotations.SerializedName

/**
 * An item of a CMS section: a rail, a filter, a jump filter or a setting, with its nested items.
 * value is a list; SectionItemDeserializer also reads a single string into it.
 */
data class SectionItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("title") val title: LanguageVariants? = null,
    @SerializedName("value") var value: List<String>? = null,
    @SerializedName("uri") val uri: String? = null,
    @SerializedName("layout") val layout: String? = null,
    @SerializedName("items") val items: List<SectionItem>? = null
) {
    fun toDomain(): com.galnevex.common.domain.section.SectionItem =
        com.galnevex.common.domain.section.SectionItem(
            id = id,
            title = title?.toDomain(),
            uri = uri
        )
}
