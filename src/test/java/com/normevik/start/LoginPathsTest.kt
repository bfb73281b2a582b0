package com.normevik.start

import com.normevik.activities.LoginActivity
import com.normevik.activities.ProfileSelectorActivity
import io.flutter.embedding.android.FlutterActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The login screen's other paths, from a clean start against the stub server.
@RunWith(RobolectricTestRunner::class)
class LoginPathsTest {
    private val driver = AppDriver {}

    @After
    fun stopApp() = driver.stop()

    // A wrong password is refused on the sign-in page, and the app stays on the login screen.
    @Test
    fun wrongPasswordIsRefusedOnTheLoginScreen() {
        driver.startToLogin()
        listOf("type username anna@home.test", "type password wrong", "tap OK", "wait 2000").forEach { driver.run(it) }
        assertTrue(driver.screen().toString(), "[login_webview] Wrong user name or password." in driver.screen())
        assertTrue(driver.current is LoginActivity)
    }

    // Password recovery, opened as the login screen's forgot-password link does (this client's login screen is the
    // sign-in page, which hides the link): an email without an account is refused; the account's email is sent a
    // code by the sign-in provider, and the screen says so before it goes back to login.
    @Test
    fun passwordRecoveryMailsACodeToTheAccountsEmail() {
        driver.startToLogin()
        (driver.current as LoginActivity).navigator.goToRememberPassword()
        listOf("wait 1000", "type user_et nobody@home.test", "tap get_code_button").forEach { driver.run(it) }
        assertTrue(driver.waitUntil(10_000) { "[custom_snackbar_message] The email address is not valid" in driver.screen() })
        listOf("type user_et anna@home.test", "tap get_code_button").forEach { driver.run(it) }
        assertTrue(driver.screen().toString(), driver.waitUntil(10_000) { "[tv_code_sent_title] Check your email" in driver.screen() })
        driver.run("tap continue_button")
        assertTrue(driver.waitUntil(5_000) { driver.current is LoginActivity })
    }

    // An environment with a tutorial (the configuration's Staging): chosen in Settings, it logs out to its sign-in
    // page; the sign-in there shows the tutorial (the flutter stand-in shows its route), and leaving it goes on
    // with the login's navigation to the profiles.
    @Test
    fun signInOnAnEnvironmentWithATutorialShowsItFirst() {
        driver.signIn()
        driver.openSettings()
        driver.openSetting("Environment", "Environment") { screen -> screen.any { it.endsWith("] Staging") } }
        driver.run("tap Staging")
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { driver.current is LoginActivity && "[login_webview] Sign in" in driver.screen() })
        listOf("type username anna@home.test", "type password anna1234", "tap OK").forEach { driver.run(it) }
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { driver.current is FlutterActivity && driver.screen().any { it.endsWith("] /tutorial") } })
        driver.run("back")
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { driver.current is ProfileSelectorActivity })
    }
}
