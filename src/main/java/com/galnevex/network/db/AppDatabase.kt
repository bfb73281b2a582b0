package com.galnevex.network.db

import androidx.room.RoomDatabase
import com.galnevex.network.db.dao.ConfigurationDao
import com.galnevex.network.db.dao.PlayableItemDao

/**
 * The app's Room database: the CMS configuration and the playable items (licences) it caches.
 * Room.databaseBuilder finds AppDatabase_Impl next to it.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun configurationDao(): ConfigurationDao

    abstract fun playableItemDao(): PlayableItemDao

    companion object {
        const val NAME = "app_database"
    }
}
