package com.normevik.start

import com.normevik.activities.LoginActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

// From a clean start (App, then the launcher activity) against the stub server: with no token stored, the splash
// screen reads the ratings, languages and configuration and goes on to the login screen, which shows the sign-in
// page of the configured environment.
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun stopApp() = stopKoin()

    @Test
    fun cleanStartGoesFromSplashToLogin() {
        val driver = AppDriver {}
        driver.launch()
        assertTrue(driver.waitUntil(60_000) { driver.current is LoginActivity })
        assertTrue(driver.screen().toString(), "[login_webview] Sign in" in driver.screen())
    }
}
