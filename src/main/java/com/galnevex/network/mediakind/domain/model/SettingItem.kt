/*
 * Models a settings entry read through Gson, where the JSON keys "value" and "title" fill
 * valueName and title, and converts it into the common settings SettingItem.
 */
package com.galnevex.network.mediakind.domain.model

import com.google.gson.annotations.SerializedName

data class SettingItem(
    @SerializedName("title") var title: LanguageVariants,
    var settingId: String,
    var values: List<String>? ,
    @SerializedName("value") var valueName: String? = "",
    @SerializedName("resources") val resources: List<ResourceResponse>? = null,
    @SerializedName("items") var items: List<com.galnevex.common.domain.settings.SettingItem>? = null,
) : BaseResponse() {

     /**
      * Name falls back to valueName, then to empty text; for example, a null name with valueName
      * "On" gives "On". Null values and null items become empty lists.
      */
     fun toDomain(): com.galnevex.common.domain.settings.SettingItem {
         return com.galnevex.common.domain.settings.SettingItem(
            id = id ,
            name = name ?: valueName ?: "",
            value = valueName ?: "",
            title = title.toDomain(),
            settingId = settingId,
            values = values ?: emptyList(),
            items = items?: emptyList()
        )
    }
}
