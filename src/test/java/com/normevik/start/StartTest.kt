package com.normevik.start

import com.normevik.activities.LoginActivity
import com.normevik.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

// From a clean start (App, then the launcher activity) against the stub server.
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val driver = AppDriver {}

    @After
    fun stopApp() = stopKoin()

    // With no token stored, the splash screen reads the ratings, languages and configuration and goes on to the
    // login screen, which shows the sign-in page of the configured environment.
    private fun startToLogin() {
        driver.launch()
        assertTrue(driver.waitUntil(60_000) { driver.current is LoginActivity })
        assertTrue(driver.screen().toString(), "[login_webview] Sign in" in driver.screen())
    }

    @Test
    fun cleanStartGoesFromSplashToLogin() = startToLogin()

    // The sign-in page hands its code back through the callback; the app trades it for the provider's and the
    // gateway's tokens, reads the account and opens the main screen.
    @Test
    fun signingInOpensTheMainScreen() {
        startToLogin()
        listOf("type username anna@home.test", "type password anna1234", "tap OK").forEach { driver.run(it) }
        assertTrue(driver.screen().toString(), driver.waitUntil(60_000) { driver.current is MainActivity })
    }
}
