package com.normevik.start

import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.ProgramFilter
import com.galnevex.common.domain.channel.RecordingType
import com.galnevex.common.domain.search.SearchParams
import com.galnevex.core.usecases.DoProgramRecordingEventUseCase
import com.galnevex.core.usecases.GetChannelUseCase
import com.galnevex.core.usecases.GetDevicesUseCase
import com.galnevex.core.usecases.GetEpgEventsUseCase
import com.galnevex.core.usecases.GetProfileListUseCase
import com.galnevex.core.usecases.GetRecordingsUseCase
import com.galnevex.core.usecases.GetSearchResultsUseCase
import com.normevik.R
import com.normevik.activities.RemoveDevicesActivity
import com.normevik.activities.VideoActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

// From a clean start (App, then the launcher activity) against the stub server.
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val driver = AppDriver {}

    @After
    fun stopApp() = driver.stop()

    @Test
    fun cleanStartGoesFromSplashToLogin() = driver.startToLogin()

    @Test
    fun signingInOpensTheMainScreen() = driver.signIn()

    private val koin get() = GlobalContext.get()

    private fun channels() = runBlocking {
        koin.get<GetChannelUseCase>().execute("LIVE_CHANNELS", false, listOf("LIVE_CHANNELS")).first()
    }

    // The channel's programmes between the two times (the first read fills the local store and reads it).
    private fun programmes(channel: AssetLive, from: Long, to: Long): List<Program> {
        val filter = ProgramFilter(from, to, channel.id.orEmpty(), channel)
        return runBlocking { koin.get<GetEpgEventsUseCase>().execute(filter).first() }
    }

    // Home, signed in, shows the rails of the VOD hub's feeds (discovery), filled from each feed's items; the
    // first of them is on screen.
    @Test
    fun homeShowsTheRailsOfTheHubsFeeds() {
        driver.signIn()
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { "[railTitle] thrillers" in driver.screen() })
    }

    // The guide's own calls, signed in: the channel map with the account's rights (subscriber), then a
    // channel's programmes from the guide files.
    @Test
    fun guideListsTheChannelsWithTheirRightsAndProgrammes() {
        driver.signIn()
        val channels = channels()
        assertEquals((101..108).toList(), channels.map { it.getDial() })
        assertEquals((101..106).toList(), channels.filter { it.isSubscribed == true }.map { it.getDial() })
        val now = System.currentTimeMillis()
        val programmes = programmes(channels[0], now - 3 * 3_600_000, now + 3 * 3_600_000)
        assertTrue(programmes.size >= 3)
        assertTrue(programmes.all { it.title.isNotBlank() && it.start < now + 3 * 3_600_000 && it.end > now - 3 * 3_600_000 })
    }

    // A programme to come, recorded from the guide, is listed among the recordings (DVR service).
    @Test
    fun recordedProgrammeIsListedAmongTheRecordings() {
        driver.signIn()
        val now = System.currentTimeMillis()
        val next = programmes(channels()[0], now, now + 6 * 3_600_000).first { it.start > now }
        runBlocking { koin.get<DoProgramRecordingEventUseCase>().execute(next.id.orEmpty()).first() }
        val recordings = runBlocking {
            koin.get<GetRecordingsUseCase>().execute(GetRecordingsUseCase.Params(0, RecordingType.NONE)).first()
        }
        assertTrue(recordings.map { it.titleAsset }.toString(), next.title in recordings.map { it.titleAsset })
    }

    // A search by a word of a title finds the programmes with that word (search service).
    @Test
    fun searchFindsProgrammesByAWordOfTheirTitle() {
        driver.signIn()
        val found = runBlocking { koin.get<GetSearchResultsUseCase>().execute(SearchParams("Desk")).first() }
        assertTrue(found.isNotEmpty())
        assertTrue(found.all { "Desk" in it.titleAsset })
    }

    // The account's profiles, signed in (subscriber service).
    @Test
    fun signedInAccountHasItsProfiles() {
        driver.signIn()
        val profiles = runBlocking { koin.get<GetProfileListUseCase>().execute(Unit).first() }
        assertEquals(listOf("Anna", "Leo"), profiles.map { it.name })
    }

    // A channel tapped in Live TV plays: the player registers the device and makes the roll call (player
    // backend), which gives the channel's stream on the media origin, and the stream loads and plays live.
    @Test
    fun channelTappedInLiveTvPlaysItsStream() {
        driver.signIn()
        listOf("tap live_tv", "wait 3000", "tap channel_text_view").forEach { driver.run(it) }
        val playing = driver.waitUntil(30_000) {
            (driver.current as? VideoActivity)?.iPlayer?.let { it.isPlaying() && it.isLive() } == true
        }
        assertTrue(driver.screen().toString(), playing)
    }

    // On a device beyond the account's limit (two), signing in shows the account's devices (before its profiles), none
    // of them this one's session; removing one lets this device in (gateway's bootstrap, subscriber's devices), and the
    // removed one is gone.
    @Test
    fun deviceBeyondTheLimitGetsInOnceAnotherIsRemoved() {
        driver.startToLogin()
        listOf("type username omar@home.test", "type password omar1234", "tap OK").forEach { driver.run(it) }
        assertTrue(driver.waitUntil(60_000) { driver.current is RemoveDevicesActivity })
        driver.run("tap MANAGE DEVICES")
        val listed = driver.waitUntil(30_000) { "[device_title] Kitchen tablet" in driver.screen() }
        assertTrue(driver.screen().toString(), listed)
        // neither is this device's session: both can be removed; the Kitchen tablet's (the second) is
        assertEquals(driver.screen().toString(), 2, driver.screen().count { it == "[device_action] Remove" })
        driver.tapAlong(driver.views(driver.current!!.window.decorView).last { it.id == R.id.device_action }, 0.5f)
        listOf("wait 1000", "tap Remove").forEach { driver.run(it) }
        assertTrue(driver.screen().toString(), driver.waitUntil(60_000) { driver.current !is RemoveDevicesActivity })
        val devices = runBlocking { koin.get<GetDevicesUseCase>().execute(true).first() }.devices.map { it.name }
        assertEquals(2, devices.size)
        assertTrue(devices.toString(), "Kitchen tablet" !in devices && "Living room TV" in devices)
    }
}
