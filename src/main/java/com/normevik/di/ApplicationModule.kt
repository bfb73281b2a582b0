/*
 * Registers platform helpers as Koin factories, so each injection builds a fresh object, and most
 * of these receive the application context. The navigator uses an Activity passed in as a
 * parameter, and falls back to the application context when none is given.
 */
package com.normevik.di

import android.app.Activity
import com.galnevex.common.domain.Navigator
import com.galnevex.common.domain.internetResolver.InternetResolverInterface
import com.galnevex.common.domain.restrictions.PBRInterface
import com.galnevex.core.DeviceUtilsInterface
import com.normevik.PBRImpl
import com.normevik.connection.InternetResolver
import com.normevik.connection.NetworkStatusHelper
import com.normevik.platform.NavigatorImpl
import com.normevik.platform.NetworkService
import com.normevik.utils.DeviceUtils
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val applicationModule = module {
    factory<DeviceUtilsInterface> { DeviceUtils(androidContext()) }
    factory<InternetResolverInterface> { InternetResolver(androidContext()) }
    // Registered under its own class, so it is injected as NetworkService rather than through an
    // interface.
    factory { NetworkService(androidContext()) }
    factory { NetworkStatusHelper(get(), androidContext()) }
    factory<PBRInterface> { PBRImpl() }
    // Screens pass themselves (parametersOf(activity)), so each navigator starts screens from its activity.
    factory<Navigator> { params ->
        NavigatorImpl(params.getOrNull<Activity>() ?: androidContext(), get(), get(), get(), get())
    }
}
