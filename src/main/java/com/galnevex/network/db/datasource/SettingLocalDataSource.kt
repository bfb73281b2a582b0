/*
 * Stores settings and their items in two DAOs and reads them back as domain Settings. getSettings
 * turns each list the settings Flow emits into domain objects. It queries with the profile and the
 * current date in milliseconds. updateSettings writes the settings rows before any item rows, and
 * gives each item the id of its parent setting.
 */
package com.galnevex.network.db.datasource

import android.util.Log
import com.google.gson.Gson
import com.galnevex.common.domain.DateUtils
import com.galnevex.common.domain.settings.SettingNetwork
import com.galnevex.common.domain.settings.Settings
import com.galnevex.network.db.dao.SettingDao
import com.galnevex.network.db.dao.SettingItemDao
import com.galnevex.network.db.flowFlatMap
import com.galnevex.network.db.model.RSetting
import com.galnevex.network.db.model.RSettingItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class SettingLocalDataSource(
    private val settingDao: SettingDao,
    private val settingItemDao: SettingItemDao
) : SettingsInterface {
    /**
     * The current date is read once, when this method is called, not again for each list the
     * returned Flow emits.
     */
    override fun getSettings(profile: Int): Flow<List<Settings>> {
        return settingDao.getSettingsAndItems(profile, DateUtils.getCurrentDateInMillis())
            .flowFlatMap { rSettingList -> rSettingList.map { rSetting -> rSetting.toDomain() } }
    }

    override fun updateSettings(settings: List<SettingNetwork>) {
        Log.i("SETTINGS_PARSER_LIST",Gson().toJson(settings))
        settingDao.insertAll(*settings.map { RSetting.toDBModel(it) }.toTypedArray())
        Log.i("SETTINGS_PARSER_LIST",Gson().toJson(settings))
        settings.forEach { setting ->
            Log.i("SETTINGS_PARSER",Gson().toJson(setting))
            // Items get their parent's id here, so each item row refers to the setting it came
            // from whatever settingId it held before.
            val settingItems =
                setting.items.map { it.copy(settingId = setting.id) }
            settingItemDao.insertAll(*settingItems.map { RSettingItem.toDBModel(it) }
                .toTypedArray())
        }

    }

    override fun getSettingItemsBySettingName(nameSetting: String): Flow<Settings?> {
        // The DAO is queried when this method runs, and flowOf emits that single result, possibly
        // null, then completes, so later database changes are not seen.
        return flowOf(settingDao.getSettingItemsBySettingName(nameSetting)?.toDomain())
    }


}
