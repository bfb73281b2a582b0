package com.galnevex.network.db.model

import com.galnevex.common.domain.DateUtils
import com.galnevex.common.domain.section.LanguageVariant
import com.galnevex.common.domain.settings.SettingNetwork
import com.galnevex.common.domain.settings.Settings

/**
 * A stored setting; its items are the rows of setting_item whose settingId is this id, read with it.
 */
class RSetting(
    val id: String,
    val name: String?,
    val value: String?,
    val activity: String?,
    val isPublic: Boolean,
    val mediaLiveToken: String?,
    val havingOptions: Boolean?,
    val npvr: Boolean?,
    val allowChange: Boolean?,
    val externalApp: String?,
    expiresIn: Long,
    val title: LanguageVariant? = null,
    val uri: String? = null,
) : Expirable(expiresIn) {
    /**
     * Marked transient, so Java serialization and Gson's default settings skip it; it is filled
     * from outside after the row is read.
     */
    @Transient
    var items: List<RSettingItem> = emptyList()

    /**
     * Each stored item becomes one section, in list order; a missing title becomes an empty
     * LanguageVariant.
     */
    fun toDomain() = Settings(
        name = name,
        value = value,
        activity = activity,
        public = isPublic,
        mediaLiveToken = mediaLiveToken,
        having_options = havingOptions,
        npvr = npvr,
        allowChange = allowChange,
        externalApp = externalApp,
        sections = items.map { it.toDomain() },
        id = id,
        title = title ?: LanguageVariant(),
        uri = uri
    )

    companion object {
        const val TIME_TO_LIVE = 60L

        // The id falls back to the name, then to an empty string, so a setting with neither gets
        // an empty id, and two such settings share it.
        fun toDBModel(setting: SettingNetwork) = RSetting(
            id = setting.id ?: setting.name ?: "",
            name = setting.name,
            value = setting.value,
            activity = setting.activity,
            isPublic = setting.public,
            mediaLiveToken = setting.mediaLiveToken,
            havingOptions = setting.having_options,
            npvr = setting.npvr,
            allowChange = setting.allowChange,
            externalApp = setting.externalApp,
            expiresIn = DateUtils.getTimeToLiveToCurrentDate(TIME_TO_LIVE),
            title = setting.title,
            uri = setting.uri
        )
    }
}
