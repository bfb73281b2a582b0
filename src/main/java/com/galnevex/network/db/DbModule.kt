package com.galnevex.network.db

import androidx.room.Room
import com.galnevex.network.db.dao.ConfigurationDao
import com.galnevex.network.db.dao.PlayableItemDao
import com.galnevex.network.db.datasource.LicenseInterface
import com.galnevex.network.db.datasource.LicenseLocalDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val dbModule = module {
    single { Room.databaseBuilder(androidContext(), AppDatabase::class.java, AppDatabase.NAME).build() }
    factory<ConfigurationDao> { get<AppDatabase>().configurationDao() }
    factory<PlayableItemDao> { get<AppDatabase>().playableItemDao() }
    factory<LicenseInterface> { LicenseLocalDataSource(get()) }
}
