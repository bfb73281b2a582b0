package com.normevik.start

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Settings' devices and favourite channels of Lena's account (two other devices, two favourite channels),
// signed in, against the stub server.
@RunWith(RobolectricTestRunner::class)
class DevicesAndFavouritesTest {
    private val driver = AppDriver {}

    @After
    fun stopApp() = driver.stop()

    private fun open(section: String, next: String, shows: String) = driver.openSetting(section, next) { shows in it }

    // The account's devices, this one the current session; one removed from its detail is gone, removing all
    // the others leaves this one, and the next open shows the same.
    @Test
    fun devicesAreListedAndRemoved() {
        driver.signIn("lena@home.test", "lena1234")
        driver.openSettings()
        open("My devices", "Subscriptions", "[device_title] Office laptop")
        assertTrue(driver.screen().toString(), listOf("[device_title] Bedroom TV", "[device_action] Current session").all { it in driver.screen() })
        listOf("tap device_action", "tap Delete").forEach { driver.run(it) }
        assertTrue(driver.screen().toString(), driver.waitUntil(20_000) {
            "[device_title] Office laptop" in driver.screen() && "[device_title] Bedroom TV" !in driver.screen()
        })
        driver.run("tap removeAllDevices")
        assertTrue(driver.screen().toString(), driver.waitUntil(20_000) {
            "[device_action] Current session" in driver.screen() && "[device_title] Office laptop" !in driver.screen()
        })
        driver.run("back")
        open("My devices", "Subscriptions", "[device_action] Current session")
        assertFalse(driver.screen().toString(), driver.screen().any { it.startsWith("[device_action] Remove") })
    }

    // The favourite channels are listed, each switched on; one switched off is gone on the next open.
    @Test
    fun favouriteChannelRemovedIsGoneOnTheNextOpen() {
        driver.signIn("lena@home.test", "lena1234")
        driver.openSettings()
        open("Favourite channels", "Recording margins", "[setting_title] World News 24")
        assertTrue(driver.screen().toString(), "[setting_title] Sport Arena" in driver.screen() && "[setting_switch] OFF" !in driver.screen())
        driver.run("tap setting_switch")
        driver.waitFor(2000)
        driver.run("back")
        open("Favourite channels", "Recording margins", "[setting_title] World News 24")
        assertFalse(driver.screen().toString(), "[setting_title] Sport Arena" in driver.screen())
    }
}
