/*
 * Provides one shared LocaleHelper wherever ProvideLocale is injected.
 */
package com.normevik.di

import com.galnevex.common.domain.ProvideLocale
import com.normevik.utils.LocaleHelper
import org.koin.dsl.module

val languageModule = module {
    single<ProvideLocale> { LocaleHelper() }
}
