package com.galnevex.network.mediakind.domain.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * A section of the CMS views file (HOME, EPG, SEARCH, a hub ...) and its items.
 */
data class Section(
    @SerializedName("disableDescription") val disableDescription: List<String>? = null,
    @SerializedName("languages") val languages: LanguageVariants? = null,
    @SerializedName("sectionFilter") val sectionFilter: FilterResponse? = null,
    @SerializedName("filter") val filter: String? = null,
    @SerializedName("defaultDescription") val defaultDescription: String? = null,
    @SerializedName("defaultTitle") val defaultTitle: String? = null,
    @SerializedName("name") val name: String? = null,
) {
    @SerializedName("items")
    var items: List<SectionItem> = emptyList()
        get() = field ?: emptyList()

    /**
     * The items of a dynamic hub as menu items, read field by field through their JSON form.
     */
    fun sectionItemList(items: List<Any?>?): List<SectionItem> {
        val gson = Gson()
        return items.orEmpty().filterNotNull().map { gson.fromJson(gson.toJsonTree(it), SectionItem::class.java) }
    }
}
