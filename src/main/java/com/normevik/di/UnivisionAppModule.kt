package com.normevik.di

import com.galnevex.common.domain.ProfileUtilProvider
import com.galnevex.common.domain.RTLUtilsInterface
import com.normevik.utils.ProfileUtils
import com.normevik.utils.RTLUtils
import org.koin.dsl.module

/** The client's own choices: its avatars and its text direction. */
val univisionAppModule = module {
    factory<RTLUtilsInterface> { RTLUtils() }
    factory<ProfileUtilProvider> { ProfileUtils() }
}
