package com.normevik.start

import com.normevik.activities.InfoCustomImageActivity
import com.normevik.ui.mosaic.MosaicViewActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The Films and series tab from the start, signed in, against the stub server's catalogue.
@RunWith(RobolectricTestRunner::class)
class VodTest {
    private val driver = AppDriver {}

    @After
    fun stopApp() = driver.stop()

    private fun shows(vararg texts: String) = driver.waitUntil(30_000) { driver.screen().containsAll(texts.toList()) }

    // The tab lists the VOD hub's rails with their films; a rail's see-all opens the grid of all its items, the
    // genre filter shows that genre's films instead, and a film tapped opens its page.
    @Test
    fun vodTabListsRailsWhoseSeeAllGridFiltersAndOpensAnItem() {
        driver.signIn()
        driver.run("tap vod")
        assertTrue(driver.screen().toString(), shows("[railTitle] thrillers", "[vod_title] The Quiet Station", "[railTitle] family"))
        driver.run("tap More")
        assertTrue(driver.screen().toString(), driver.waitUntil(10_000) { driver.current is MosaicViewActivity })
        assertTrue(driver.screen().toString(), shows("[vod_title] The Quiet Station", "[vod_title] Glass Harbor"))
        listOf("tap filterButtonToolbar", "tap Action", "tap button_apply").forEach { driver.run(it) }
        assertTrue(driver.screen().toString(), shows("[vod_title] Iron Meadow"))
        assertTrue(driver.screen().toString(), "[vod_title] The Quiet Station" !in driver.screen())
        driver.run("tap Iron Meadow")
        assertTrue(driver.screen().toString(), driver.waitUntil(10_000) { driver.current is InfoCustomImageActivity })
    }
}
