/*
 * Provides one private SharedPreferences file, named from the package plus "_preferences", and a
 * single PreferenceService whose first two arguments Koin resolves by type.
 */
package com.galnevex.core

import android.content.Context
import com.galnevex.common.domain.PreferenceService
import com.galnevex.core.preferences.PreferenceServiceImpl
import com.google.gson.Gson
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val preferenceModule = module {
    single { androidContext().getSharedPreferences(androidContext().packageName + "_preferences", Context.MODE_PRIVATE) }
    single<PreferenceService> { PreferenceServiceImpl(get(), get(), Gson()) }
}
