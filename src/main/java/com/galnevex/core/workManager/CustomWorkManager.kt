/*
 * Schedules a repeating background job that runs RefreshTokenWorkManager before a token expires,
 * and cancels jobs by tag. startTokenRefreshWork treats the expiry as a number of seconds, turns
 * it into a repeat interval and enqueues a tagged periodic request. stopWork cancels all work that
 * carries a given tag.
 */
package com.galnevex.core.workManager

import android.app.Application

import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import java.util.concurrent.TimeUnit

import timber.log.Timber

class CustomWorkManager(application: Application) {
    private val workManager: WorkManager = WorkManager.getInstance(application.applicationContext)

    fun startTokenRefreshWork(expirationTime: Long?) {
        if (expirationTime != null) {
            val offset = 1200L // 20 minutes in seconds
            Timber.d("CustomWorkManager_startTokenRefreshWork: expirationTime = $expirationTime, offset = $offset")

            val minPeriodicIntervalInSeconds =
                TimeUnit.MILLISECONDS.toSeconds(PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS) // Minimum periodic interval in seconds

            // Example: an expirationTime of 3600 gives 3600 − 1200 = 2400 s, or 40 minutes. An
            // expiry near or below 1200 gives a small or negative value, which is raised to
            // WorkManager's minimum periodic interval. The same value is used as the initial
            // delay, so the first run waits one full interval.
            val periodicIntervalInSeconds =
                minPeriodicIntervalInSeconds.coerceAtLeast(expirationTime - offset) // Use the larger of the offset expiration time and the minimum interval

            // Schedule the periodic refresh work
            val refreshWorkRequest = PeriodicWorkRequest.Builder(
                RefreshTokenWorkManager::class.java, periodicIntervalInSeconds, TimeUnit.SECONDS,
            )
                .setInitialDelay(periodicIntervalInSeconds, TimeUnit.SECONDS)
                .addTag(REFRESH_TOKEN_WORK_MANAGER)
                .build()

            // Enqueue the refresh work
            workManager.enqueue(refreshWorkRequest)
            // The logged interval is truncated to whole minutes, so 2400 s shows as 40m.
            Timber.d(
                "CustomWorkManager_startTokenRefreshWork: Refresh work has started, " +
                        "repeat Interval = ${TimeUnit.SECONDS.toMinutes(periodicIntervalInSeconds)}m",
            )
        } else {
            Timber.e(
                "CustomWorkManager_startTokenRefreshWork: Refresh work could not be started because token expiration time is NULL",
            )
        }
    }


    /**
     * Refresh work is tagged with the private value "RefreshTokenWorkManager", so callers must
     * pass that same string to cancel it.
     */
    fun stopWork(workTag: String) {
        workManager.cancelAllWorkByTag(workTag)
    }

    private companion object {
        const val REFRESH_TOKEN_WORK_MANAGER = "RefreshTokenWorkManager"
    }
}
