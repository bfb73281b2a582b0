/*
 * Registers the database and everything built on it with Koin: one AppDatabase for the whole app,
 * DAO bindings that ask that database for its DAOs, and local data sources created anew on each
 * injection from those DAOs. Consumers ask only for interface types, so an implementation can be
 * swapped here without changing them.
 */
package com.galnevex.network.db

import androidx.room.Room
import com.galnevex.network.db.dao.ChannelDao
import com.galnevex.network.db.dao.ChannelPlayerDao
import com.galnevex.network.db.dao.ChannelSubscribedDao
import com.galnevex.network.db.dao.ConfigurationDao
import com.galnevex.network.db.dao.PlayableItemDao
import com.galnevex.network.db.dao.ProgramDao
import com.galnevex.network.db.dao.RailsDao
import com.galnevex.network.db.dao.SettingDao
import com.galnevex.network.db.dao.SettingItemDao
import com.galnevex.network.db.datasource.ChannelLocalDataSource
import com.galnevex.network.db.datasource.ChannelLocalInterface
import com.galnevex.network.db.datasource.ChannelSubscribedInterface
import com.galnevex.network.db.datasource.ChannelSubscribedLocalDataSource
import com.galnevex.network.db.datasource.ConfigurationInterface
import com.galnevex.network.db.datasource.ConfigurationLocalDataSource
import com.galnevex.network.db.datasource.EpgFilterInterface
import com.galnevex.network.db.datasource.EpgFilterLocalDataSource
import com.galnevex.network.db.datasource.LicenseInterface
import com.galnevex.network.db.datasource.LicenseLocalDataSource
import com.galnevex.network.db.datasource.RailsElementsInterface
import com.galnevex.network.db.datasource.RailsElementsInterfaceImpl
import com.galnevex.network.db.datasource.ScheduleInterface
import com.galnevex.network.db.datasource.ScheduleLocalDataSource
import com.galnevex.network.db.datasource.SettingsInterface
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val dbModule = module {
    // single: one database object, and so one set of DAOs, serves every consumer.
    single {
        Room.databaseBuilder(androidContext(), AppDatabase::class.java, AppDatabase.NAME)
            .fallbackToDestructiveMigration()
            .allowMainThreadQueries()
            .build()
    }
    // Although this is a factory, it still yields the same DAO each time, because the database
    // getter caches it; only the lookup repeats.
    factory<ConfigurationDao> { get<AppDatabase>().configurationDao() }
    factory<PlayableItemDao> { get<AppDatabase>().playableItemDao() }
    factory<ChannelDao> { get<AppDatabase>().channelDao() }
    factory<ChannelPlayerDao> { get<AppDatabase>().channelPlayerDao() }
    factory<ChannelSubscribedDao> { get<AppDatabase>().channelSubscribedDao() }
    factory<ProgramDao> { get<AppDatabase>().programDao() }
    factory<RailsDao> { get<AppDatabase>().railsDao() }
    factory<SettingDao> { get<AppDatabase>().settingDao() }
    factory<SettingItemDao> { get<AppDatabase>().settingItemDao() }
    factory<LicenseInterface> { LicenseLocalDataSource(get()) }
    factory<ConfigurationInterface> { ConfigurationLocalDataSource(get()) }
    // ChannelLocalDataSource takes two dependencies, and Koin resolves each one by its parameter
    // type.
    factory<ChannelLocalInterface> { ChannelLocalDataSource(get(), get()) }
    factory<ChannelSubscribedInterface> { ChannelSubscribedLocalDataSource(get()) }
    factory<ScheduleInterface> { ScheduleLocalDataSource(get()) }
    factory<RailsElementsInterface> { RailsElementsInterfaceImpl(get()) }
    // SettingsInterfaceFactory receives the Koin scope and the parameters passed at injection,
    // rather than dependencies already resolved.
    factory<SettingsInterface> { SettingsInterfaceFactory(this, it) }
    factory<EpgFilterInterface> { EpgFilterLocalDataSource(get()) }
}
