/*
 * Shares one StylesUtils, built with the application context, across injections.
 */
package com.normevik.di

import com.normevik.StylesUtils
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val stylesModule = module {
    single { StylesUtils(androidContext(), get()) }
}
