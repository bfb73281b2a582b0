package com.normevik.start

import androidx.fragment.app.FragmentActivity
import com.galnevex.common.domain.DateUtils
import com.galnevex.common.domain.wishlist.WishlistTypes
import com.galnevex.core.usecases.RemoveContentFromFavouritesUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import com.normevik.R
import com.normevik.activities.VideoActivity
import com.normevik.fragments.EpgFragment
import com.normevik.widgets.QuickFilterButton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

// The guide and the Live TV list, signed in from the start, against the stub server's guide.
@RunWith(RobolectricTestRunner::class)
class GuideTest {
    private val driver = AppDriver {}

    @After
    fun stopApp() = driver.stop()

    private fun lines(id: String) = driver.screen().filter { it.startsWith("[$id] ") }.map { it.substringAfter("] ") }

    private fun openGuide() {
        driver.signIn()
        driver.run("tap epg")
        driver.guideRows()
    }


    // The first open shows the programmes of the stub server's guide at the current hour: no gap. Its now line
    // moves on with the clock.
    @Test
    fun guideShowsItsProgrammesOnTheFirstOpen() {
        openGuide()
        assertTrue(driver.screen().toString(), lines("event_title").none { it == "No information" })
        val hour = DateUtils.currentTimeInMillisToHoursMinutes(System.currentTimeMillis()).take(2) + ":00"
        assertTrue(driver.screen().toString(), hour in lines("hour_text"))
        val guide = (driver.current as FragmentActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments + it }.filterIsInstance<EpgFragment>().single()
        val nowSeconds = { guide.barPosition * 3600 / guide.resources.getDimension(R.dimen.hour_width) }
        val before = nowSeconds()
        driver.waitFor(5_000)
        val moved = nowSeconds() - before
        assertTrue("the now line moved $moved s in 5 s", moved in 1f..30f)
    }

    // The Live TV list shows each channel's programme on air, and its channels again after the player.
    @Test
    fun liveTvListShowsTheProgrammesOnAirAndItsChannelsAfterThePlayer() {
        driver.signIn()
        driver.run("tap live_tv")
        val onAir = { lines("channel_text_view").let { it.isNotEmpty() && "No information" !in it } }
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000, onAir))
        driver.run("tap channel_text_view")
        assertTrue(driver.waitUntil(30_000) { driver.current is VideoActivity })
        driver.run("back")
        driver.waitFor(5_000)
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000, onAir))
    }

    // Another day shows that day's programmes; a jump goes to its channels.
    @Test
    fun anotherDayAndAJumpMoveTheGrid() {
        openGuide()
        val tomorrow = DateUtils.currentTimeInMillisToMonthAndDayInWeek(DateUtils.getCalendarFromCurrent(1).timeInMillis)
        assertTrue(driver.screen().toString(), driver.waitUntil(10_000) { "Today" in lines("day_text") && tomorrow in lines("day_text") })
        driver.run("tap $tomorrow")
        driver.waitFor(3_000)
        driver.guideRows()
        driver.run("tap ${driver.visibleProgramme()}")
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) {
            lines("epg_mini_info_date_time").any { it.startsWith(tomorrow) }
        })
        driver.run("tap epg_mini_info_close")
        driver.run("tap layout_channel")
        assertTrue(driver.screen().toString(), driver.waitUntil(10_000) { "Channels 105-108" in lines("jump_title") })
        driver.run("tap Channels 105-108")
        assertTrue(driver.screen().toString(), driver.waitUntil(10_000) { lines("epg_channel_dial").firstOrNull() == "105" })
    }

    // The profile's favourite channels, removed through the app's own calls (the stub server keeps them between tests).
    private fun clearFavourites() = runBlocking {
        val koin = GlobalContext.get()
        koin.get<ChannelRepository>().getProfileFavouritesList().first().mapNotNull { it.id }.forEach {
            koin.get<RemoveContentFromFavouritesUseCase>().execute(it to WishlistTypes.LIVE_TV_CHANNEL).first()
        }
    }

    // The favourites filter (its quick filter shows a heart, no title) shows the empty favourites, then the
    // channel whose heart was tapped, only it.
    @Test
    fun favouritesFilterNarrowsTheChannels() {
        openGuide()
        clearFavourites()
        val favourites = {
            driver.views(driver.current!!.findViewById(R.id.recycler_view_quick_filter))
                .first { it is QuickFilterButton && it.text.isEmpty() }.performClick()
            driver.waitFor(1_000)
        }
        favourites()
        assertTrue(driver.screen().toString(), driver.waitUntil(10_000) { "Choose your favourite channels" in lines("bt_go_to_favourite") })
        favourites()
        assertTrue(driver.waitUntil(10_000) { "102" in lines("epg_channel_dial") })
        driver.run("tap 102")
        driver.waitFor(3_000)
        favourites()
        assertTrue(driver.screen().toString(), driver.waitUntil(10_000) { lines("epg_channel_dial") == listOf("102") })
        clearFavourites()
    }

    // A programme tapped shows its mini info: its title, its time and the actions offered.
    @Test
    fun programmeTappedShowsItsMiniInfo() {
        openGuide()
        val title = driver.visibleProgramme()
        driver.run("tap $title")
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { lines("epg_mini_info_title") == listOf(title) })
        assertTrue(driver.screen().toString(), "More info" in lines("action_title"))
        assertEquals(1, lines("epg_mini_info_date_time").size)
    }
}
