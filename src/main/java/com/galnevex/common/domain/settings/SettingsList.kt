package com.galnevex.common.domain.settings

import com.google.gson.annotations.SerializedName

/**
 * The account's list of setting values.
 */
data class SettingsList(
    @SerializedName("id") val id: String? = null,
    @SerializedName("list") val list: List<Item?>? = null
)
