/*
 * Registers the analytics services as Koin singletons, so every injection of IAnalytic,
 * IAnalyticsEventService or IAnalyticLifecycleTracker gets one shared instance. Koin resolves each
 * constructor's arguments from its other definitions.
 */
package com.normevik.di

import com.galnevex.common.domain.analytic.IAnalytic
import com.galnevex.common.domain.analytic.IAnalyticLifecycleTracker
import com.normevik.analytic.AnalyticEventService
import com.normevik.analytic.AnalyticImpl
import com.normevik.analytic.AnalyticLifecycleTracker
import com.normevik.analytic.IAnalyticsEventService
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val analyticModule = module {
    single<IAnalytic> { AnalyticImpl(get()) }
    single<IAnalyticsEventService> { AnalyticEventService(androidContext(), get(), get(), get(), get()) }
    single<IAnalyticLifecycleTracker> { AnalyticLifecycleTracker(get(), get()) }
}
