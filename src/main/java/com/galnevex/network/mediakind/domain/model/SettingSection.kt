package com.galnevex.network.mediakind.domain.model

import com.galnevex.common.domain.section.LanguageVariant
import com.galnevex.common.domain.settings.SettingNetwork
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class SettingSection(
    @SerializedName("name") val name: String? = null,
    @SerializedName("items") val items: List<SettingSectionItem> = emptyList()
)

/**
 * A setting of a views-file section, as the settings store keeps it. Its options are its own
 * items or, without them, its values ("value" is one string or a list), each as a setting item
 * named after the value.
 */
data class SettingSectionItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("settingId") val settingId: String? = null,
    @SerializedName("title") val title: LanguageVariants? = null,
    @SerializedName("value") val value: JsonElement? = null,
    @SerializedName("activity") val activity: String? = null,
    @SerializedName("public") val public: Boolean = false,
    @SerializedName("mediaLiveToken") val mediaLiveToken: String? = null,
    @SerializedName("having_options") val having_options: Boolean? = null,
    @SerializedName("npvr") val npvr: Boolean? = null,
    @SerializedName("allowChange") val allowChange: Boolean? = null,
    @SerializedName("externalApp") val externalApp: String? = null,
    @SerializedName("items") val items: List<SettingItem>? = null,
    @SerializedName("uri") val uri: String? = null
) {
    /**
     * Turns the raw value into option strings. A missing value or JSON null gives none. An array
     * gives each element's string, and empty ones are kept. Any other element gives its string,
     * which is dropped when empty.
     */
    private fun values(): List<String> = when {
        value == null || value.isJsonNull -> emptyList()
        value.isJsonArray -> value.asJsonArray.map { it.asString }
        else -> listOf(value.asString).filter { it.isNotEmpty() }
    }

    /**
     * A primitive value is also passed through as the setting's value; an array leaves it null. A
     * non-null items list wins even when it is empty, and the values are then ignored. Example:
     * value "HD" with no items gives one option, with "HD" as its first three arguments, the
     * setting's title (or an empty LanguageVariant) and its settingId.
     */
    fun toDomain(): SettingNetwork = SettingNetwork(
        id = id,
        name = name,
        value = value?.takeIf { it.isJsonPrimitive }?.asString,
        activity = activity,
        public = public,
        mediaLiveToken = mediaLiveToken,
        having_options = having_options,
        npvr = npvr,
        allowChange = allowChange,
        externalApp = externalApp,
        title = title?.toDomain() ?: LanguageVariant(),
        uri = uri,
        items = items?.map { it.toDomain() } ?: values().map { option ->
            com.galnevex.common.domain.settings.SettingItem(
                option, option, option, title?.toDomain() ?: LanguageVariant(), settingId, emptyList()
            )
        }
    )
}
