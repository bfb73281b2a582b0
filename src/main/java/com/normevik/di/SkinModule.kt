/*
 * Shares one UISkinMobileManager, built with the application context, across all injections.
 */
package com.normevik.di

import com.normevik.skin.UISkinMobileManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val skinModule = module {
    single { UISkinMobileManager(androidContext(), get()) }
}
