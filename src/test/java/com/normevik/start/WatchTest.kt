package com.normevik.start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galnevex.common.domain.DateUtils
import com.normevik.R
import com.normevik.activities.VideoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

// Watching from the start against the stub server: catch-up from the guide, and the player's controls.
@RunWith(RobolectricTestRunner::class)
class WatchTest {
    private val driver = AppDriver {}

    @After
    fun stopApp() = stopKoin()

    private fun lines(id: String) = driver.screen().filter { it.startsWith("[$id] ") }.map { it.substringAfter("] ") }

    private val player get() = (driver.current as? VideoActivity)?.iPlayer

    private fun views(root: View): List<View> = listOf(root) +
        ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    // The title of a programme whose title lies inside the programme rows, shown once on the screen.
    private fun visibleProgramme(): String {
        val rows = driver.current!!.findViewById<View>(R.id.eventsLayout)
        val left = IntArray(2).also(rows::getLocationInWindow)[0]
        return views(rows).filterIsInstance<TextView>().filter { it.id == R.id.event_title && it.isShown }
            .filter { IntArray(2).also(it::getLocationInWindow)[0] >= left }
            .map { it.text.toString() }
            .first { title -> title != "No information" && lines("event_title").count { it == title } == 1 }
    }

    // Yesterday's programme in the guide offers its catch-up (the mini info's "Watch now"), which plays the
    // whole programme from the playback backend: not live, with its duration.
    @Test
    fun pastProgrammeFromTheGuidePlaysItsCatchUp() {
        driver.signIn()
        driver.run("tap epg")
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { lines("event_title").size >= 5 })
        driver.run("tap ${DateUtils.currentTimeInMillisToMonthAndDayInWeek(DateUtils.getCalendarFromCurrent(-1).timeInMillis)}")
        driver.waitFor(3_000)
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { lines("event_title").size >= 5 })
        driver.run("tap ${visibleProgramme()}")
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { "Watch now" in lines("action_title") })
        driver.waitFor(3_000) // the mini info is set again once the programme's details come
        driver.run("tap Watch now")
        val playing = driver.waitUntil(30_000) { player?.let { it.isPlaying() && !it.isLive() && it.getVODDuration() > 0 } == true }
        assertTrue(driver.screen().toString(), playing)
    }

    // The audio menu of a playing channel lists the stream's languages and subtitles; a language tapped
    // becomes the stream's audio.
    @Test
    fun audioMenuSwitchesTheStreamsLanguage() {
        driver.signIn()
        listOf("tap live_tv", "wait 3000", "tap channel_text_view").forEach { driver.run(it) }
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { player?.isPlaying() == true })
        driver.run("tap audio_item")
        assertTrue(driver.screen().toString(), driver.waitUntil(10_000) { "French" in driver.screen().joinToString() })
        driver.run("tap French")
        assertEquals("fr", player!!.getAudioListener().getSelectedAudio().code)
    }
}
