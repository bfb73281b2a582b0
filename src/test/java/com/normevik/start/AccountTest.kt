package com.normevik.start

import android.widget.RadioButton
import com.normevik.activities.LoginActivity
import com.normevik.activities.MainActivity
import com.normevik.activities.ProfileSelectorActivity
import com.normevik.activities.SubSettingsActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

// The account and language sections of Settings, signed in, against the stub server; laid out as the start lays out.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountTest {
    private val driver = AppDriver {}

    @After
    fun stopApp() = driver.stop()

    private fun openSection(title: String, shown: String) {
        if (driver.current is SubSettingsActivity) driver.run("back")
        driver.run("tap settings")
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { "[setting_title] $title" in driver.screen() })
        driver.tapUntil(title) { driver.current is SubSettingsActivity && shown in driver.screen() }
    }


    private fun checked() = driver.views(driver.current!!.window.decorView).filterIsInstance<RadioButton>().filter { it.isChecked }.map { it.text.toString() }

    // The service's languages by their names; the one chosen is checked on the next open.
    @Test
    fun languageChosenIsCheckedOnTheNextOpen() {
        driver.signIn()
        openSection("Language", "[language_name] Français")
        assertTrue(driver.screen().toString(), "[language_name] English" in driver.screen() && checked() == listOf("English"))
        driver.run("tap Français")
        driver.waitFor(2000)
        openSection("Language", "[language_name] Français")
        assertTrue(checked().toString(), checked() == listOf("Français"))
    }

    // A wrong current password is refused; a new one that meets the rules is taken, and the account then signs in
    // with it and no longer with the old one.
    @Test
    fun changedPasswordSignsInAndTheOldOneIsRefused() {
        driver.signIn("paul@home.test", "Paul+1234")
        openSection("Account", "[setting_title] Change password")
        driver.run("tap Change password")
        listOf("type et_old_password Wrong+1234", "type et_new_password Paul+5678", "type et_confirm_password Paul+5678", "tap bt_reset_password").forEach { driver.run(it) }
        assertTrue(driver.screen().toString(), driver.waitUntil(10_000) { "The current password is wrong." in driver.screen().joinToString() })
        listOf("type et_old_password Paul+1234", "tap bt_reset_password").forEach { driver.run(it) }
        assertTrue(driver.screen().toString(), driver.waitUntil(10_000) { driver.current is SubSettingsActivity })
        repeat(3) { if (driver.current !is MainActivity) driver.run("back") }
        driver.signOut()
        listOf("type username paul@home.test", "type password Paul+1234", "tap OK").forEach { driver.run(it) }
        assertTrue(driver.screen().toString(), driver.waitUntil(10_000) { "[login_webview] Wrong user name or password." in driver.screen() })
        listOf("type username paul@home.test", "type password Paul+5678", "tap OK").forEach { driver.run(it) }
        assertTrue(driver.screen().toString(), driver.waitUntil(60_000) { driver.current is ProfileSelectorActivity })
    }

    // Deleting the account, confirmed, logs out to the login page, where the account no longer signs in.
    @Test
    fun deletedAccountLogsOutAndNoLongerSignsIn() {
        driver.signIn("mira@home.test", "mira1234")
        openSection("Account", "[delete_account_text] Delete account")
        listOf("tap delete_account_text", "tap Yes, delete").forEach { driver.run(it) }
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { driver.current is LoginActivity && "[login_webview] Sign in" in driver.screen() })
        listOf("type username mira@home.test", "type password mira1234", "tap OK").forEach { driver.run(it) }
        assertTrue(driver.screen().toString(), driver.waitUntil(10_000) { "[login_webview] Wrong user name or password." in driver.screen() })
    }
}
