package com.galnevex.network.db

import androidx.room.RoomDatabase
import com.galnevex.network.db.dao.ChannelDao
import com.galnevex.network.db.dao.ChannelPlayerDao
import com.galnevex.network.db.dao.ChannelSubscribedDao
import com.galnevex.network.db.dao.ConfigurationDao
import com.galnevex.network.db.dao.PlayableItemDao
import com.galnevex.network.db.dao.ProgramDao
import com.galnevex.network.db.dao.RailsDao
import com.galnevex.network.db.dao.SettingDao
import com.galnevex.network.db.dao.SettingItemDao

/**
 * The app's Room database: the CMS configuration, the playable items (licences), channels, EPG
 * events, rails and settings it caches.
 * Room.databaseBuilder finds AppDatabase_Impl next to it.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun configurationDao(): ConfigurationDao

    abstract fun playableItemDao(): PlayableItemDao

    abstract fun channelDao(): ChannelDao

    abstract fun channelPlayerDao(): ChannelPlayerDao

    abstract fun channelSubscribedDao(): ChannelSubscribedDao

    abstract fun programDao(): ProgramDao

    abstract fun railsDao(): RailsDao

    abstract fun settingDao(): SettingDao

    abstract fun settingItemDao(): SettingItemDao

    companion object {
        const val NAME = "app_database"
    }
}
