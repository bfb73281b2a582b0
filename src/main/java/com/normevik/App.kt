/*
 * Sets up the app's dependency container and process-wide hooks when the process starts. onCreate
 * starts Koin with the module list before any injected property is read, because the `by inject()`
 * delegates resolve lazily from the global Koin context on first access. It then enables crash
 * handling, registers the lifecycle tracker for activity callbacks, and initialises Stetho. Last,
 * it adds a process lifecycle observer that launches the cache reset in a coroutine once the
 * process lifecycle reaches CREATED.
 */
package com.normevik

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.multidex.MultiDexApplication
import com.facebook.stetho.Stetho
import com.normevik.analytic.IAnalyticsEventService
import com.normevik.di.analyticModule
import com.normevik.di.applicationModule
import com.normevik.di.languageModule
import com.normevik.di.playerModule
import com.normevik.di.skinModule
import com.normevik.di.stylesModule
import com.normevik.di.univisionAppModule
import com.normevik.notifications.fcmNotificationDisableModule
import com.galnevex.common.domain.analytic.IAnalyticLifecycleTracker
import com.galnevex.core.clientUseCases.clientModule
import com.galnevex.core.commonsModule
import com.galnevex.core.preferenceModule
import com.galnevex.core.sessionmanager.sessionManagerDisabledModule
import com.galnevex.core.useCaseModule
import com.galnevex.core.usecases.ResetCacheUseCase
import com.galnevex.core.viewModelModule
import com.galnevex.network.cloud.remoteModule
import com.galnevex.network.cloud.univisionCloudMobile
import com.galnevex.network.db.dbModule
import com.galnevex.network.mediakind.mediakindModule
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : MultiDexApplication() {

    /**
     * Delegate
     */
    private val analyticsEventService: IAnalyticsEventService by inject()
    /**
     * Resolved on first access; registration in onCreate casts it to ActivityLifecycleCallbacks,
     * which throws ClassCastException if the bound implementation does not implement that
     * interface.
     */
    private val analyticLifecycleTracker: IAnalyticLifecycleTracker by inject()
    /**
     * First read inside the process observer's coroutine, well after Koin has started.
     */
    internal val resetCacheUseCase: ResetCacheUseCase by inject()
    var token: String? = null

    /**
     * Creation of application
     */
    override fun onCreate() {
        super.onCreate()
        // Must come first: reading analyticsEventService on the next line before this would fail,
        // since no Koin context exists yet.
        startKoinConfiguration()
        analyticsEventService.handleCrashes()
        // The cast is unchecked at compile time, so a bound tracker that lacks this interface
        // fails here at startup.
        registerActivityLifecycleCallbacks(analyticLifecycleTracker as Application.ActivityLifecycleCallbacks)

        Stetho.initializeWithDefaults(this)

        // Adding an observer replays events up to the owner's current state, so onCreate is still
        // delivered if the process lifecycle has already passed CREATED; it fires once per
        // process.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                owner.lifecycleScope.launch {
                    // Runs in the process lifecycle scope, which outlives any single activity;
                    // both callbacks are empty, so success and failure are ignored.
                    resetCacheUseCase.invoke(Unit, { }, { })
                }
                super.onCreate(owner)
            }
        })
    }

    /**
     * Start Koin Module
     */
    private fun startKoinConfiguration() {
        // startKoin sets a global context and may only run once per process; a second call throws.
        startKoin {
            // Makes this Application available to module definitions that request the Android
            // context.
            androidContext(this@App)
            modules(listOf(
                appModule,
                preferenceModule,
                applicationModule,
                viewModelModule,
                playerModule,
                stylesModule,
                mediakindModule,
                dbModule,
                remoteModule,
                useCaseModule,
                clientModule,
                skinModule,
                sessionManagerDisabledModule,
                univisionAppModule,
                fcmNotificationDisableModule,
                languageModule,
                univisionCloudMobile,
                commonsModule,
                analyticModule
            ))
        }
    }
}
