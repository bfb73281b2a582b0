package com.galnevex.common.domain.settings

import com.galnevex.common.domain.section.LanguageVariant
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A setting as the CMS lists it; public settings keep their value in the account's list of
 * settings (mediaLiveToken).
 */
data class SettingNetwork(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("activity") val activity: String? = null,
    @SerializedName("public") val public: Boolean = false,
    @SerializedName("mediaLiveToken") val mediaLiveToken: String? = null,
    @SerializedName("having_options") val having_options: Boolean? = null,
    @SerializedName("npvr") val npvr: Boolean? = null,
    @SerializedName("allowChange") val allowChange: Boolean? = null,
    @SerializedName("externalApp") val externalApp: String? = null,
    @SerializedName("items") val items: List<SettingItem> = emptyList(),
    @SerializedName("title") val title: LanguageVariant = LanguageVariant(),
    @SerializedName("uri") val uri: String? = null
) : Serializable {
    /**
     * Each SettingItem becomes one entry of sections, in the same order. Settings.items stays
     * empty and hasList stays false, so the options arrive only as sections. A setting with no
     * items yields no sections.
     */
    fun toDomain() = Settings(
        name = name,
        value = value,
        activity = activity,
        public = public,
        mediaLiveToken = mediaLiveToken,
        having_options = having_options,
        npvr = npvr,
        allowChange = allowChange,
        externalApp = externalApp,
        sections = items.map { it.toDomain() },
        id = id,
        title = title,
        uri = uri
    )
}
