package com.normevik.start

import com.normevik.activities.VideoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

// Watching from the start against the stub server: the player's controls.
@RunWith(RobolectricTestRunner::class)
class WatchTest {
    private val driver = AppDriver {}

    @After
    fun stopApp() = stopKoin()

    private val player get() = (driver.current as? VideoActivity)?.iPlayer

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
