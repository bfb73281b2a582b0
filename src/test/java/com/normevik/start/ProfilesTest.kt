package com.normevik.start

import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.login.DeleteProfileParams
import com.galnevex.core.usecases.DeleteProfileUseCase
import com.galnevex.core.usecases.GetProfileListUseCase
import com.normevik.activities.MainActivity
import com.normevik.activities.ProfileSelectorActivity
import com.normevik.activities.VideoActivity
import com.normevik.ui.mosaic.MosaicViewActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

// The account's profiles, signed in as Anna (profiles Anna and Leo), against the stub server.
@RunWith(RobolectricTestRunner::class)
class ProfilesTest {
    private val driver = AppDriver()
    private val koin get() = GlobalContext.get()

    // The profiles a test made go again, so that the account keeps its own two for the other tests.
    @After
    fun stopApp() {
        runBlocking {
            koin.get<GetProfileListUseCase>().execute(Unit).first().filter { it.name !in listOf("Anna", "Leo") }
                .forEach { koin.get<DeleteProfileUseCase>().execute(DeleteProfileParams(profileId = it.id)).first() }
        }
        driver.stop()
    }

    // Signing in shows the account's profiles; one made from the add tile is listed with them; Leo chosen, Home
    // opens as Leo.
    @Test
    fun createdProfileIsListedAndTheChosenOneOpensHome() {
        driver.signInToProfiles()
        assertTrue(driver.screen().toString(), listOf("[profile_name] Anna", "[profile_name] Leo").all { it in driver.screen() })
        create("Mia")
        choose("Leo")
        assertEquals("Leo", koin.get<PreferenceService>().profileDomain?.name)
    }

    // From Settings' profiles (Edit): a profile made there is renamed, then deleted once confirmed.
    @Test
    fun profileIsRenamedAndDeletedFromSettings() {
        driver.signIn()
        openProfilesToEdit("Leo")
        create("Noa")
        edit("Noa")
        listOf("type profile_name Nora", "tap profile_save").forEach { driver.run(it) }
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { listed("Nora") && !listed("Noa") })
        edit("Nora")
        driver.run("tap profile_delete")
        assertTrue(driver.screen().toString(), "[message] Delete this profile?" in driver.screen())
        driver.run("tap btAccept")
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { listed("Leo") && !listed("Nora") })
    }

    // A profile given a PIN asks for it when chosen: a wrong one is refused, the right one opens Home.
    @Test
    fun profileWithAPinAsksForIt() {
        driver.signInToProfiles()
        driver.run("tap Add profile")
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { "[profile_save] Save" in driver.screen() })
        listOf("tap profile_pin", "type pin_input 2468", "type pin_confirm 2468", "tap pin_save").forEach { driver.run(it) }
        listOf("type profile_name Ivy", "tap profile_save").forEach { driver.run(it) }
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { listed("Ivy") })
        listOf("tap Ivy", "type et_pin 1111", "tap dialog_pin_accept").forEach { driver.run(it) }
        assertTrue(driver.screen().toString(), "[message_dialog_pin] Wrong PIN" in driver.screen())
        listOf("type et_pin 2468", "tap dialog_pin_accept").forEach { driver.run(it) }
        assertTrue(driver.screen().toString(), driver.waitUntil(60_000) { driver.current is MainActivity })
        assertEquals("Ivy", koin.get<PreferenceService>().profileDomain?.name)
    }

    // Leo (a kids profile, allowed up to 7) chosen, Iron Meadow (16) asks for the parental PIN on Watch: a wrong one is
    // refused and nothing plays, the right one plays it.
    @Test
    fun filmRatedAboveTheProfileAsksForTheParentalPin() {
        driver.signInToProfiles()
        choose("Leo")
        watchIronMeadow()
        assertTrue(driver.screen().toString(), asksForThePin())
        listOf("type et_pin 0000", "tap dialog_pin_accept").forEach { driver.run(it) }
        assertTrue(driver.screen().toString(), driver.waitUntil(10_000) { "[description] Wrong PIN" in driver.screen() })
        assertFalse(driver.current is VideoActivity)
        listOf("type et_pin 1234", "tap dialog_pin_accept").forEach { driver.run(it) }
        assertTrue(driver.screen().toString(), plays())
    }

    // A profile's Allowed content is kept by the service and read back when the profile is chosen next: one made here
    // (allowed up to 18) plays Iron Meadow (16) with no PIN; its Allowed content set to 12 (Settings' profiles, Edit),
    // chosen again after signing in anew, it asks for the PIN.
    @Test
    fun allowedContentSetOnAProfileIsKeptForItsNextChoice() {
        driver.signInToProfiles()
        create("Zoe")
        choose("Zoe")
        watchIronMeadow()
        assertTrue(driver.screen().toString(), plays())
        assertTrue(driver.waitUntil(30_000) { (driver.current is MainActivity).also { if (!it) driver.run("back") } })
        openProfilesToEdit("Zoe")
        edit("Zoe")
        driver.run("tap profile_allowed_content")
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { "[radio_button] 12" in driver.screen() })
        driver.run("tap 12")
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { listed("Zoe") })
        driver.run("back")
        driver.signOut()
        listOf("type username anna@home.test", "type password anna1234", "tap OK").forEach { driver.run(it) }
        assertTrue(driver.screen().toString(), driver.waitUntil(60_000) { listed("Zoe") })
        choose("Zoe")
        watchIronMeadow()
        assertTrue(driver.screen().toString(), asksForThePin())
    }

    // Another profile's page opened from Settings' profiles (Edit) leaves the profile in use: as Anna, Leo's avatar changed
    // there and saved is kept by the service, Anna stays the profile that requests name, and she still plays Iron Meadow
    // (16) with no PIN.
    @Test
    fun editingAnotherProfileKeepsTheProfileInUse() {
        driver.signIn()
        val preferences = koin.get<PreferenceService>()
        val leosAvatar = { runBlocking { koin.get<GetProfileListUseCase>().execute(Unit).first() }.first { it.name == "Leo" }.imageName }
        val before = leosAvatar()
        openProfilesToEdit("Leo")
        edit("Leo")
        driver.tapUntil("profile_avatar") { "[section_title] Choose an avatar" in driver.screen() }
        driver.tapUntil("profile_image") { "[profile_save] Save" in driver.screen() }
        driver.run("tap profile_save")
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { listed("Leo") })
        assertNotEquals(before, leosAvatar())
        assertEquals("Anna", preferences.profileDomain?.name)
        assertEquals(preferences.profileDomain?.id, preferences.getPreference("PROFILE_ID"))
        listOf("back", "tap home").forEach { driver.run(it) }
        watchIronMeadow()
        assertTrue(driver.screen().toString(), plays())
    }

    // Iron Meadow (rated 16) found from Home (the thrillers rail's see-all, the Action genre): its page's Watch tapped
    // until it asks for the PIN or plays, from the start.
    private fun watchIronMeadow() {
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { "[railTitle] thrillers" in driver.screen() })
        driver.tapUntil("More") { driver.current is MosaicViewActivity }
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { "[vod_title] Glass Harbor" in driver.screen() })
        // the filters come after the grid, and a tap before them opens none
        driver.tapUntil("filterButtonToolbar") { "[pivot_name] Action" in driver.screen() }
        listOf("tap Action", "tap button_apply").forEach { driver.run(it) }
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { "[vod_title] Iron Meadow" in driver.screen() })
        driver.run("tap Iron Meadow")
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { "[watch_now_button] Watch now" in driver.screen() })
        val fromStart = "[btnFromStart] Watch from the start"
        driver.tapUntil("watch_now_button") { listOf("[title] Parental PIN", fromStart).any { it in driver.screen() } || driver.current is VideoActivity }
        // a film played before (another test's) offers to resume first
        if (fromStart in driver.screen()) driver.run("tap btnFromStart")
    }

    private fun asksForThePin() = driver.waitUntil(30_000) { "[title] Parental PIN" in driver.screen() }

    private fun plays() = driver.waitUntil(30_000) { driver.current is VideoActivity }

    // The profiles' list (not a profile's screen, whose name field has the same id) shows this one.
    private fun listed(name: String) =
        driver.current is ProfileSelectorActivity && "[profile_save] Save" !in driver.screen() && "[profile_name] $name" in driver.screen()

    // The profile [name] tapped in the profiles' list: the main screen opens as it.
    private fun choose(name: String) {
        driver.run("tap $name")
        assertTrue(driver.screen().toString(), driver.waitUntil(60_000) { driver.current is MainActivity })
    }

    // Settings' profiles (Edit), listing [name].
    private fun openProfilesToEdit(name: String) {
        driver.run("tap settings")
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { "[btn_manage_profiles] Edit" in driver.screen() })
        driver.run("tap btn_manage_profiles")
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { listed(name) })
    }

    private fun create(name: String) {
        driver.run("tap Add profile")
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { "[profile_save] Save" in driver.screen() })
        listOf("type profile_name $name", "tap profile_save").forEach { driver.run(it) }
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { listed(name) })
    }

    private fun edit(name: String) {
        driver.run("tap $name")
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { "[profile_save] Save" in driver.screen() })
    }
}
