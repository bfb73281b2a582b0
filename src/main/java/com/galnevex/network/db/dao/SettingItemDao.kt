/*
 * Reads every item stored under one setting id.
 */
package com.galnevex.network.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.galnevex.network.db.model.RSettingItem

@Dao
interface SettingItemDao : BaseDao<RSettingItem> {
    @Query("SELECT * FROM setting_item WHERE settingId = :settingId")
    fun getSettingItems(settingId: String): List<RSettingItem>
}
