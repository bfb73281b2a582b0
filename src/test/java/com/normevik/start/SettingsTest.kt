package com.normevik.start

import com.normevik.activities.LoginActivity
import com.normevik.activities.MainActivity
import com.normevik.activities.SubSettingsActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The Settings tab, signed in, against the stub server.
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val driver = AppDriver {}

    @After
    fun stopApp() = driver.stop()

    // The tab lists the sections of the settings file by their titles (the profiles entry titles the profiles row,
    // the log-out entry is its own button); a section opens its screen; log out, cancelled, stays; confirmed, it
    // shows the login page, and the app opened again goes to login, not Home.
    @Test
    fun settingsListsItsSectionsAndLogOutReturnsToLogin() {
        driver.signIn()
        driver.run("tap settings")
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { "[setting_title] Account" in driver.screen() })
        val shown = driver.screen()
        assertTrue(shown.toString(), listOf("[setting_title] Language", "[manage_profiles_text] Profiles", "[log_out_button] Sign out").all { it in shown })
        // The profiles come after the sections, and a tap on the screen while they load (under its loading overlay)
        // does nothing: Language is tapped until its screen opens, and Sign out until its dialog shows.
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) {
            if (driver.current is MainActivity) driver.run("tap Language")
            driver.current is SubSettingsActivity && "[title_language] Select language" in driver.screen()
        })
        repeat(3) { if (driver.current !is MainActivity) driver.run("back") }
        val signOut = { assertTrue(driver.screen().toString(), driver.waitUntil(10_000) { driver.run("tap log_out_button"); "[btAccept] Accept" in driver.screen() }) }
        signOut()
        driver.run("back")
        assertTrue(driver.screen().toString(), driver.current is MainActivity && "[btAccept] Accept" !in driver.screen())
        signOut()
        driver.run("tap Accept")
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { driver.current is LoginActivity })
        driver.open()
        assertTrue(driver.screen().toString(), driver.waitUntil(60_000) { driver.current is LoginActivity && "[login_webview] Sign in" in driver.screen() })
    }
}
