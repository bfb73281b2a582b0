package com.normevik.start

import android.view.View
import androidx.appcompat.view.menu.ActionMenuItemView
import com.normevik.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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

    // The row of [channel] in Settings' Favourite channels: its switch, ON or OFF.
    private fun switchOf(channel: String) = driver.screen().let { it[it.indexOf("[setting_title] $channel") + 1] }

    // The subscribed channels are listed, the favourites switched on; the first one's switch turned is kept on the
    // next open, and turned back.
    @Test
    fun favouriteChannelSwitchIsKeptOnTheNextOpen() {
        driver.signIn("lena@home.test", "lena1234")
        driver.openSettings()
        open("Favourite channels", "Recording margins", "[setting_title] Kids Planet")
        assertEquals(driver.screen().toString(), listOf("[setting_switch] ON", "[setting_switch] OFF"), listOf(switchOf("Sport Arena"), switchOf("Kids Planet")))
        val first = switchOf("City One")
        driver.run("tap setting_switch")
        driver.waitFor(2000)
        driver.run("back")
        open("Favourite channels", "Recording margins", "[setting_title] Kids Planet")
        assertNotEquals(driver.screen().toString(), first, switchOf("City One"))
        driver.run("tap setting_switch")
        driver.waitFor(2000)
    }

    // A channel that is not a favourite, played, shows the player's heart empty; a tap adds it (Settings' Favourite
    // channels has it switched on), a second tap takes it off.
    @Test
    fun playerHeartAddsAndRemovesTheChannel() {
        driver.signIn("lena@home.test", "lena1234")
        val heart = { driver.current?.findViewById<ActionMenuItemView>(R.id.fav_item)?.let { shadowOf(it.itemData.icon).createdFromResId } }
        // the first channel played; its heart, once it shows, tapped (the controls shown first) turns to [turns]
        val tapHeart = { shows: Int, turns: Int ->
            listOf("tap live_tv", "wait 3000", "tap channel_text_view").forEach { driver.run(it) }
            assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { heart() == shows })
            if (driver.current?.findViewById<View>(R.id.fav_item)?.isShown != true) driver.run("tap control_container_parent")
            driver.run("tap fav_item")
            assertEquals(turns, heart())
            listOf("wait 2000", "back").forEach { driver.run(it) }
        }
        tapHeart(R.drawable.ic_heart_line, R.drawable.ic_heart)
        driver.openSettings()
        open("Favourite channels", "Recording margins", "[setting_title] Kids Planet")
        assertEquals(driver.screen().toString(), "[setting_switch] ON", switchOf("City One"))
        driver.run("back")
        tapHeart(R.drawable.ic_heart, R.drawable.ic_heart_line)
    }
}
