package com.normevik.start

import android.os.Bundle
import com.normevik.activities.InfoCustomImageActivity
import com.normevik.activities.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// What reaches the app from outside, signed in: the duplex service's messages, a link from another app, a push message.
@RunWith(RobolectricTestRunner::class)
class OutsideTest {
    private val driver = AppDriver {}

    @After
    fun stopApp() = driver.stop()

    private fun shows(text: String) = driver.waitUntil(30_000) { text in driver.screen() }

    // A notification of the duplex service shows on top of the screen; its link opens the film's page.
    @Test
    fun duplexBannerShowsAndItsLinkOpensThePage() {
        driver.signIn()
        driver.run("duplex banner")
        assertTrue(driver.screen().toString(), shows("[duplex_notification_title] New this week"))
        driver.run("tap More info")
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { driver.current is InfoCustomImageActivity })
        assertTrue(driver.screen().toString(), shows("[info_title] The Quiet Station"))
    }

    // Another app opens an app:// info link: the main screen reads it and opens the asset's page.
    @Test
    fun appInfoLinkOpensTheAssetsPage() {
        driver.signIn()
        driver.run("link app://mediakind?section=app.info&type=Movie&externalId=mv-lake-ora")
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { driver.current is InfoCustomImageActivity })
        assertTrue(driver.screen().toString(), shows("[info_title] Summer at Lake Ora"))
    }

    // The device removed from the account (the duplex service says so) is signed out to the login screen.
    @Test
    fun deviceDeletedLogsOut() {
        driver.signIn()
        driver.run("duplex device-deleted")
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { driver.current is LoginActivity })
    }

    // A push message shows its notification on the app's default channel; one with data alone shows one too.
    @Test
    fun pushMessageShowsItsNotification() {
        driver.startToLogin()
        driver.run("push Tonight|The final starts at 21:00")
        assertTrue(driver.notifications().toString(), "DEFAULT Tonight: The final starts at 21:00" in driver.notifications())
        driver.push(Bundle().apply { putString("kind", "refresh") })
        assertEquals(listOf("DEFAULT null: null"), driver.notifications())
    }
}
