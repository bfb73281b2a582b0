package com.normevik.start

import com.galnevex.common.domain.channel.ProgramFilter
import com.galnevex.core.usecases.GetChannelUseCase
import com.galnevex.core.usecases.GetEpgEventsUseCase
import com.galnevex.core.usecases.GetProfileListUseCase
import com.normevik.activities.LoginActivity
import com.normevik.activities.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

// From a clean start (App, then the launcher activity) against the stub server.
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val driver = AppDriver {}

    @After
    fun stopApp() = stopKoin()

    // With no token stored, the splash screen reads the ratings, languages and configuration and goes on to the
    // login screen, which shows the sign-in page of the configured environment.
    private fun startToLogin() {
        driver.launch()
        assertTrue(driver.waitUntil(60_000) { driver.current is LoginActivity })
        assertTrue(driver.screen().toString(), "[login_webview] Sign in" in driver.screen())
    }

    @Test
    fun cleanStartGoesFromSplashToLogin() = startToLogin()

    // The sign-in page hands its code back through the callback; the app trades it for the provider's and the
    // gateway's tokens, reads the account and opens the main screen.
    private fun signIn() {
        startToLogin()
        listOf("type username anna@home.test", "type password anna1234", "tap OK").forEach { driver.run(it) }
        assertTrue(driver.screen().toString(), driver.waitUntil(60_000) { driver.current is MainActivity })
    }

    @Test
    fun signingInOpensTheMainScreen() = signIn()

    // The guide's own calls, signed in: the channel map with the account's rights (subscriber), then a
    // channel's programmes from the guide files, which the first call puts in the local store.
    @Test
    fun guideListsTheChannelsWithTheirRightsAndProgrammes() {
        signIn()
        val koin = GlobalContext.get()
        val channels = runBlocking {
            koin.get<GetChannelUseCase>().execute("LIVE_CHANNELS", false, listOf("LIVE_CHANNELS")).first()
        }
        assertEquals((101..108).toList(), channels.map { it.getDial() })
        assertEquals((101..106).toList(), channels.filter { it.isSubscribed == true }.map { it.getDial() })
        val now = System.currentTimeMillis()
        val filter = ProgramFilter(now - 3 * 3_600_000, now + 3 * 3_600_000, channels[0].id.orEmpty(), channels[0])
        val guide = koin.get<GetEpgEventsUseCase>()
        runBlocking { guide.execute(filter).first() }
        val programmes = runBlocking { guide.execute(filter).first() }
        assertTrue(programmes.size >= 3)
        assertTrue(programmes.all { it.title.isNotBlank() && it.start < now + 3 * 3_600_000 && it.end > now - 3 * 3_600_000 })
    }

    // The account's profiles, signed in (subscriber service).
    @Test
    fun signedInAccountHasItsProfiles() {
        signIn()
        val profiles = runBlocking { GlobalContext.get().get<GetProfileListUseCase>().execute(Unit).first() }
        assertEquals(listOf("Anna", "Leo"), profiles.map { it.name })
    }
}
