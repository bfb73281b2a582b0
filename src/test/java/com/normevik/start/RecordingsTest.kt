package com.normevik.start

import android.widget.RadioButton
import com.example.kmmlibrarysample.helper.Controller
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Recordings from the start, against the stub server's recorder.
@RunWith(RobolectricTestRunner::class)
class RecordingsTest {
    private val driver = AppDriver {}

    @After
    fun stopApp() = driver.stop()

    private fun texts(id: String) = driver.screen().filter { it.startsWith("[$id] ") }.map { it.substringAfter("] ") }


    // A programme of tomorrow's guide.
    private fun guideProgramme(): String {
        driver.run("tap epg")
        driver.guideRows()
        // Tomorrow's, to come: the mini info of a programme on air has more actions, and a tap on Record missed it.
        val days = texts("day_text")
        driver.run("tap ${days[days.indexOf("Today") + 1]}")
        driver.waitFor(3000)
        return driver.visibleProgramme()
    }

    // Live TV's Recordings tab: the space used, then the recordings by state.
    private fun recordings(): List<String> {
        driver.run("tap live_tv")
        assertTrue(driver.screen().toString(), driver.waitUntil(10_000) { "[] Recordings" in driver.screen() })
        listOf("wait 1000", "tap Recordings").forEach { driver.run(it) }
        assertTrue(driver.screen().toString(), driver.waitUntil(10_000) { texts("usedInfo").isNotEmpty() })
        // The rails' lists are filled after the space used shows (their items are diffed off the main thread).
        driver.waitFor(2000)
        return texts("recording_title")
    }

    private fun openSetting(section: String, next: String, shows: (List<String>) -> Boolean) {
        driver.run("tap settings")
        driver.openSetting(section, next, shows)
    }

    // A programme recorded from the guide's mini info is listed in the recordings; the recordings settings
    // show the space used, and once all the recordings are deleted there, it is gone from them. The account's
    // recordings that other tests made are deleted first, so that the rails show this one.
    @Test
    fun programmeRecordedFromTheGuideIsListedThenDeleted() {
        driver.signIn()
        driver.deleteAllRecordings()
        val title = guideProgramme()
        driver.run("tap $title")
        // The mini info's actions are set again when the programme's details come: Record is tapped after that.
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { "Record" in texts("action_title") })
        listOf("wait 3000", "tap Record").forEach { driver.run(it) }
        assertTrue(driver.screen().toString(), driver.waitUntil(10_000) { texts("btRecordProgram").isNotEmpty() })
        driver.run("tap btRecordProgram")
        assertTrue(driver.screen().toString(), driver.waitUntil(10_000) { "The recording was scheduled" in texts("custom_snackbar_message") })
        // The record dialog, closed, has left its navigation event (Close) in the analytics queue, as its opening did.
        val events = Controller.getAnalyticsEvent(null, null, null, null, null, null, null, null).orEmpty().map { it.toString() }
        assertTrue(events.toString(), events.any { "RecordProgramTypeDialog" in it && "\"Close\"" in it })
        driver.waitUntil(10_000) { texts("custom_snackbar_message").isEmpty() }
        driver.waitFor(1000)
        assertTrue(driver.screen().toString(), title in recordings())
        driver.deleteAllRecordings()
        assertTrue(driver.screen().toString(), title !in recordings())
    }

    // A recording on air, opened from the recordings, shows its state on its page (Edit recording), where it is
    // cancelled: it is gone from the recordings. The account's recordings that other tests made are deleted first.
    @Test
    @Config(qualifiers = "h800dp")
    fun recordingCancelledFromItsPageIsGone() {
        driver.signIn()
        driver.deleteAllRecordings()
        val title = driver.recordOnAir()
        driver.run("tap $title")
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { "[recording_state_button] Edit recording" in driver.screen() })
        listOf("tap recording_state_button", "tap btCancelRecording").forEach { driver.run(it) }
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { "[recording_state_button] Record" in driver.screen() })
        driver.run("back")
        assertTrue(driver.screen().toString(), title !in recordings())
    }

    private fun margins() = driver.views(driver.current!!.window.decorView).filterIsInstance<RadioButton>()

    private fun openMargins() {
        openSetting("Recording margins", "My devices") { margins().any { it.isChecked } }
    }

    // The recording margin chosen is kept: the margins open again with it chosen.
    @Test
    fun recordingMarginChosenIsKept() {
        driver.signIn()
        openMargins()
        val chosen = margins().first { !it.isChecked }.text.toString()
        listOf("tap $chosen", "wait 2000", "back", "back").forEach { driver.run(it) }
        openMargins()
        assertEquals(listOf(chosen), margins().filter { it.isChecked }.map { it.text.toString() })
    }
}
