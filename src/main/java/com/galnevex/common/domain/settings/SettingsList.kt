package com.galnevex.common.domain.settings

import com.google.gson.annotations.SerializedName

/**
 * The account's list of setting values.
 */
data class SettingsList(
    @SerializedName("id") val id: String? = null,
    @SerializedName("list") val list: List<Item?>? = null,
    @SerializedName("favoritesList") val favoritesList: SettingsFavouritesList? = null,
    @SerializedName("preferences") val preferences: List<SettingPreference>? = null
)

/** The account's list of favourites, by the id the service gave it. */
data class SettingsFavouritesList(@SerializedName("originalId") val originalId: String? = null)

/** One stored preference of the account, such as "selected_rating". */
data class SettingPreference(
    @SerializedName("preferenceId") val preferenceId: String? = null,
    @SerializedName("preferenceValue") val preferenceValue: String? = null
)
