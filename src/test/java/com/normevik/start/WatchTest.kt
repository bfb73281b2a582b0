package com.normevik.start

import android.view.View
import android.widget.SeekBar
import com.bitmovin.player.PlayerView
import com.galnevex.common.domain.DateUtils
import com.galnevex.core.viewmodels.VideoActivityViewModel
import com.normevik.R
import com.normevik.activities.VideoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.math.abs

// Watching from the start against the stub server: catch-up from the guide, and the player's controls.
@RunWith(RobolectricTestRunner::class)
class WatchTest {
    private val driver = AppDriver {}

    @After
    fun stopApp() = driver.stop()

    private val player get() = (driver.current as? VideoActivity)?.iPlayer

    // [button] tapped until the player opens (a tap under the loading overlay does nothing) plays its asset from the
    // playback backend: not live, with its duration.
    private fun playsNotLiveFrom(button: String) {
        driver.tapUntil(button) { driver.current is VideoActivity }
        val playing = driver.waitUntil(30_000) { player?.let { it.isPlaying() && !it.isLive() && it.getVODDuration() > 0 } == true }
        assertTrue(driver.screen().toString(), playing)
    }

    // Yesterday's programme in the guide offers its catch-up (the mini info's "Watch now"), which plays the
    // whole programme from the playback backend: not live, with its duration. On a phone's height: on the
    // default one, the mini info's actions have none in the tests' own drawing.
    @Test
    @Config(qualifiers = "h800dp")
    fun pastProgrammeFromTheGuidePlaysItsCatchUp() {
        driver.signIn()
        driver.run("tap epg")
        driver.guideRows()
        driver.run("tap ${DateUtils.currentTimeInMillisToMonthAndDayInWeek(DateUtils.getCalendarFromCurrent(-1).timeInMillis)}")
        driver.waitFor(3_000)
        driver.guideRows()
        driver.run("tap ${driver.visibleProgramme()}")
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { "[action_title] Watch now" in driver.screen() })
        // the mini info is set again once the programme's details come, under the loading overlay, which takes taps
        playsNotLiveFrom("Watch now")
    }

    // A programme on air recorded from its page (the guide's mini info, More info) is listed in Live TV's
    // Recordings; its page there plays the recording from the playback backend: not live, with its duration. The
    // account's recordings that other tests made are deleted first.
    @Test
    @Config(qualifiers = "h800dp")
    fun recordingPlaysFromTheRecordings() {
        driver.signIn()
        driver.deleteAllRecordings()
        val title = driver.recordOnAir()
        driver.run("tap $title")
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { "[watch_now_button] Watch series" in driver.screen() })
        playsNotLiveFrom("watch_now_button")
    }

    // A film's Watch on its page plays the film from the playback backend: not live, with its duration.
    @Test
    fun filmPlaysFromItsPage() = playsFilm("The Quiet Station")

    // Signed in, the film [title] on Home opens its page, whose Watch plays it.
    private fun playsFilm(title: String) {
        driver.openFromHome(title)
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { "[watch_now_button] Watch now" in driver.screen() })
        playsNotLiveFrom("watch_now_button")
    }

    // A film left midway offers, on its next Watch, to resume where it was left (the bookmark kept on leaving),
    // and resuming plays from there. Another film than the one above, which so has no bookmark in any order.
    @Test
    fun filmLeftMidwayOffersToResume() {
        playsFilm("Glass Harbor")
        driver.waitFor(4_000)
        driver.run("back")
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { "[watch_now_button] Watch now" in driver.screen() })
        driver.run("tap watch_now_button")
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { driver.screen().any { it.startsWith("[btnBookmark] ") } })
        driver.run("tap btnBookmark")
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { player?.isPlaying() == true })
        assertTrue("${player!!.getVODPosition()}", player!!.getVODPosition() >= 3_000)
    }

    // The player's controls on a film: a tap on the picture shows them; pause and play, ten seconds forward and
    // back, and the quality menu: with none stored the quality is Auto, uncapped, and Low caps the stream at its
    // lowest rendition. Another film than the ones above, which so has no bookmark to resume in any order; its rail
    // lies under the bottom bar on the default height.
    @Test
    @Config(qualifiers = "h800dp")
    fun filmControlsPauseSkipAndChooseTheQuality() {
        playsFilm("Paper Kites")
        control("playback_button")
        assertFalse(player!!.isPlaying())
        control("playback_button")
        assertTrue(player!!.isPlaying())
        val at = player!!.getVODPosition()
        control("exo_fforward")
        val ahead = player!!.getVODPosition()
        assertTrue("$at -> $ahead", ahead >= at + 10_000)
        control("exo_rewind")
        assertTrue("$ahead -> ${player!!.getVODPosition()}", player!!.getVODPosition() <= ahead - 9_000)
        assertEquals("auto", player!!.getQualityListener().getSelectedQuality()?.qualityId)
        driver.run("tap quality_item")
        assertTrue(driver.screen().toString(), driver.waitUntil(10_000) { "[] Low" in driver.screen() })
        driver.run("tap Low")
        assertEquals(800_000, player!!.getQualityListener().getSelectedQuality()?.bitrate)
    }

    // [button] of the player's controls tapped, the controls shown first.
    private fun control(button: String) {
        showControls()
        driver.run("tap $button")
    }

    // The player's controls shown: the picture tapped when they are hidden.
    private fun showControls() {
        if (!driver.current!!.findViewById<View>(R.id.playback_button).isShown) driver.run("tap control_container_parent")
    }

    // Signed in, Live TV's first channel playing.
    private fun playsFirstChannel() {
        driver.signIn()
        listOf("tap live_tv", "wait 3000", "tap channel_text_view").forEach { driver.run(it) }
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { player?.isPlaying() == true })
    }

    // Start over on a playing channel plays the programme on air from its start: the channel is shifted back
    // to the start of the programme that the player shows.
    @Test
    fun startOverPlaysTheProgrammeOnAirFromItsStart() {
        playsFirstChannel()
        driver.run("tap startover_item")
        val start = (driver.current as VideoActivity).getViewModel<VideoActivityViewModel>().program.value!!.start
        assertTrue("${player!!.getLivePosition()} $start", driver.waitUntil(10_000) { abs(player!!.getLivePosition() - start) < 10_000 })
    }

    // An episode plays from its page (the series' page, a season, its episode); the player's episodes list shows
    // the series' seasons and episodes, one tapped plays in its place, and the info sheet tells which.
    @Test
    @Config(qualifiers = "h800dp")
    fun episodesListPlaysAnotherEpisode() {
        playsTheStorm()
        val stormPlayer = driver.views(driver.current!!.window.decorView).filterIsInstance<PlayerView>().single().player!!
        driver.run("tap tvod")
        assertTrue(driver.screen().toString(), listOf("[season] Season 2", "[title] 2. Low Tide").all { it in driver.screen() })
        driver.run("tap 2. Low Tide")
        val playing = { (driver.current as VideoActivity).getViewModel<VideoActivityViewModel>().currentAsset.value?.titleAsset }
        // Until Low Tide's player is made, the one playing is still The Storm's: the wait is for a new player.
        val newPlayer = { driver.views(driver.current!!.window.decorView).filterIsInstance<PlayerView>().lastOrNull()?.player.takeIf { it !== stormPlayer } }
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { playing() == "Low Tide" && newPlayer()?.isPlaying == true })
        assertFalse("The Storm still plays beside Low Tide", stormPlayer.isPlaying)
        driver.run("tap info_item")
        assertTrue(driver.screen().toString(), driver.waitUntil(10_000) { "[infoTitle] Low Tide" in driver.screen() })
    }

    // Harbour Lights' first episode playing from its page (the series' page, Season 1, the episode).
    private fun playsTheStorm() {
        driver.openFromHome("The Quiet Station")
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { "[vod_title] Harbour Lights" in driver.screen() })
        driver.run("tap Harbour Lights")
        driver.pickSeason("Season 1")
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { "[episode_title] 1 - The Storm" in driver.screen() })
        driver.run("tap 1 - The Storm")
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { driver.screen().any { it.startsWith("[watch_now_button] ") } })
        playsNotLiveFrom("watch_now_button")
    }

    // An episode's last seconds (a finger's tap at the end of the seek bar) offer the next episode of its season,
    // counting down; at the end it plays in its place, and the info sheet tells which.
    @Test
    @Config(qualifiers = "h800dp")
    fun episodesEndCountsDownToTheNextEpisode() {
        playsTheStorm()
        showControls()
        driver.tapAlong(driver.current!!.findViewById<SeekBar>(R.id.seekbar), 0.995f)
        assertTrue(driver.screen().toString(), driver.waitUntil(10_000) { "[next_episode_title] S1 E2 | Nets" in driver.screen() })
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { player?.isPlaying() == true && player!!.getVODPosition() < 60_000 })
        driver.run("tap info_item")
        assertTrue(driver.screen().toString(), driver.waitUntil(10_000) { "[infoTitle] Nets" in driver.screen() })
    }

    // The audio menu of a playing channel lists the stream's languages and subtitles; a language tapped
    // becomes the stream's audio.
    @Test
    fun audioMenuSwitchesTheStreamsLanguage() {
        playsFirstChannel()
        driver.run("tap audio_item")
        assertTrue(driver.screen().toString(), driver.waitUntil(10_000) { "French" in driver.screen().joinToString() })
        driver.run("tap French")
        assertEquals("fr", player!!.getAudioListener().getSelectedAudio().code)
    }
}
