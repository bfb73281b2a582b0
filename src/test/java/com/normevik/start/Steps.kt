package com.normevik.start

import com.normevik.activities.LoginActivity
import com.normevik.activities.MainActivity
import org.junit.Assert.assertTrue

// The steps that the tests of the start share.

// With no token stored, the splash screen reads the ratings, languages and configuration and goes on to the
// login screen, which shows the sign-in page of the configured environment.
fun AppDriver.startToLogin() {
    launch()
    assertTrue(waitUntil(60_000) { current is LoginActivity })
    assertTrue(screen().toString(), "[login_webview] Sign in" in screen())
}

// The sign-in page hands its code back through the callback; the app trades it for the provider's and the
// gateway's tokens, reads the account and opens the main screen.
fun AppDriver.signIn(user: String = "anna@home.test", password: String = "anna1234") {
    startToLogin()
    listOf("type username $user", "type password $password", "tap OK").forEach { run(it) }
    assertTrue(screen().toString(), waitUntil(60_000) { current is MainActivity })
}
