package com.normevik.start

import android.view.View
import android.widget.ImageView
import com.normevik.R
import com.normevik.activities.InfoCustomImageActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The info pages, signed in: a film's and a series' from Home, a programme's from the guide, a package's from Settings.
@RunWith(RobolectricTestRunner::class)
class InfoPageTest {
    private val driver = AppDriver {}

    @After
    fun stopApp() = driver.stop()

    private fun shows(vararg lines: String) = driver.waitUntil(30_000) { lines.all { it in driver.screen() } }

    private fun myList(): View = driver.current!!.findViewById(R.id.add_to_my_list_button)

    // The film of Home's first rail, its page once the service's details are on it.
    private fun openFilm() {
        driver.openFromHome("The Quiet Station")
        val details = arrayOf("[info_title] The Quiet Station", "[info_extra] 16 | 2021 | Thriller, Drama | 110 min",
            "[description] A night guard hears trains that no longer run.")
        assertTrue(driver.screen().toString(), shows(*details, "[watch_now_button] Watch now", "[vod_title] Harbour Lights"))
    }

    // A film's page shows its title, rating, year, genres, length, synopsis and Watch; the wishlist toggle shows its new state, which the
    // page opened again (through a related title) still shows, and a second tap takes it back.
    @Test
    fun filmPageShowsItsDetailsAndKeepsItsWishlistState() {
        openFilm()
        assertTrue(driver.waitUntil(10_000) { myList().isClickable })
        assertFalse(myList().isSelected)
        driver.run("tap add_to_my_list_button")
        assertTrue(driver.waitUntil(10_000) { myList().isSelected })
        driver.run("tap Harbour Lights")
        assertTrue(driver.screen().toString(), shows("[info_title] Harbour Lights", "[vod_title] The Quiet Station"))
        driver.run("tap The Quiet Station")
        assertTrue(driver.screen().toString(), shows("[info_title] The Quiet Station"))
        assertTrue(driver.waitUntil(10_000) { myList().isSelected && myList().isClickable })
        driver.run("tap add_to_my_list_button")
        assertTrue(driver.waitUntil(10_000) { !myList().isSelected })
    }

    // A series' page (a title related to the film) lists its seasons; the season picked lists its episodes.
    @Test
    fun seriesPageListsItsSeasonsAndASeasonsEpisodes() {
        openFilm()
        driver.run("tap Harbour Lights")
        assertTrue(driver.screen().toString(), shows("[info_title] Harbour Lights", "[info_extra] 2 Seasons"))
        driver.pickSeason("Season 2")
        val episodes = arrayOf("[episode_title] 1 - New Owners", "[episode_title] 2 - Low Tide")
        assertTrue(driver.screen().toString(), shows("[seasons_deployable_title] Season 2", *episodes))
    }

    // A programme of the guide, through its mini info's More info, has its page with its channel's logo and
    // its time, and Record, which records it. On a phone's height: the tests' text sizes push the mini info's
    // actions below the default 470dp screen (the start, drawn natively, has them on it).
    @Test
    @Config(qualifiers = "h800dp")
    fun programmePageFromTheGuideShowsItsChannelAndTimeWithRecord() {
        driver.signIn()
        listOf("tap epg", "wait 5000", "tap home", "tap epg").forEach { driver.run(it) }
        driver.guideRows()
        driver.run("tap " + driver.visibleProgramme())
        val miniInfo = { prefix: String -> driver.screen().firstOrNull { it.startsWith(prefix) }?.removePrefix(prefix) }
        assertTrue(driver.screen().toString(), driver.waitUntil(10_000) { miniInfo("[epg_mini_info_date_time] ") != null })
        val title = miniInfo("[epg_mini_info_title] ")
        val time = miniInfo("[epg_mini_info_date_time] ")!!.takeLast("00:00 - 00:00".length)
        listOf("wait 2000", "tap More info").forEach { driver.run(it) }
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) {
            driver.current is InfoCustomImageActivity && "[info_title] $title" in driver.screen() &&
                driver.screen().any { it.startsWith("[date_info]") && it.endsWith(time) }
        })
        val logo = driver.current!!.findViewById<View>(R.id.logo).findViewById<ImageView>(R.id.channel_logo)
        assertTrue(driver.waitUntil(10_000) { logo.isShown && logo.drawable != null })
        assertTrue(driver.screen().toString(), shows("[recording_state_button] Record"))
        driver.run("tap recording_state_button")
        assertTrue(driver.screen().toString(), shows("[btRecordProgram] Record this programme"))
        driver.run("tap btRecordProgram")
        assertTrue(driver.screen().toString(), shows("[recording_state_text] Scheduled", "[recording_state_button] Edit recording"))
    }

    // A package of Settings' subscriptions that the account lacks: its page shows its name, price and Subscribe, which
    // goes to the billing provider's checkout; the stand-in answers unpaid, and the app says the subscription failed.
    @Test
    fun packagePageShowsItsOfferWithSubscribe() {
        openLenasSubscriptions()
        driver.run("tap Plus monthly")
        assertTrue(driver.screen().toString(), shows("[info_title] Plus monthly", "[price_tag] €4.99", "[offer_button] Subscribe"))
        driver.run("tap offer_button")
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { driver.screen().any { it.endsWith("] The subscription failed") } })
    }

    // The account's active package: its page offers Cancel subscription, whose confirmation ends it with the billing
    // provider; the subscriptions list, opened again, no longer shows it active.
    @Test
    fun activePackageIsCancelledFromItsPage() {
        openLenasSubscriptions()
        assertTrue(driver.screen().toString(), shows("[subscription_name] Basic monthly", "[subscription_status] Active"))
        driver.run("tap Basic monthly")
        assertTrue(driver.screen().toString(), shows("[info_title] Basic monthly", "[secondary_action_button] Cancel subscription"))
        driver.run("tap secondary_action_button")
        driver.run("tap YES, CANCEL")
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) {
            driver.screen().any { it.endsWith("] The subscription was cancelled") }
        })
        repeat(2) { driver.run("back") }
        openSubscriptions()
        assertTrue(driver.screen().toString(), "[subscription_status] Active" !in driver.screen())
    }

    private fun openLenasSubscriptions() {
        driver.signIn("lena@home.test", "lena1234")
        openSubscriptions()
    }

    private fun openSubscriptions() {
        driver.openSettings()
        driver.openSetting("Subscriptions", "Companion app") { "[subscription_name] Plus monthly" in it }
    }
}
