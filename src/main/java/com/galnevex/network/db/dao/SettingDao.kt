package com.galnevex.network.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.galnevex.network.db.model.RSetting
import kotlinx.coroutines.flow.Flow

/**
 * Settings are read with their items. A guest (profile 0) gets only the settings that are not kept
 * in the account (public false); a logged user (1) gets them all.
 */
@Dao
interface SettingDao : BaseDao<RSetting> {
    @Query("SELECT * FROM setting WHERE ttl > :timeToExpire AND (:profile = 1 OR isPublic = 0)")
    fun getSettingsAndItems(profile: Int, timeToExpire: Long): Flow<List<RSetting>>

    @Query("SELECT * FROM setting WHERE name = :nameSetting LIMIT 1")
    fun getSettingItemsBySettingName(nameSetting: String): RSetting?
}
