package com.galnevex.network.mediakind.domain.model

import com.google.gson.annotations.SerializedName

data class SettingSection(
    @SerializedName("name") val name: String? = null,
    @SerializedName("items") val items: List<SettingItem> = emptyList()
)
