package com.normevik.start

import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.login.DeleteProfileParams
import com.galnevex.core.usecases.DeleteProfileUseCase
import com.galnevex.core.usecases.GetProfileListUseCase
import com.normevik.activities.MainActivity
import com.normevik.activities.ProfileSelectorActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
        driver.run("tap Leo")
        assertTrue(driver.screen().toString(), driver.waitUntil(60_000) { driver.current is MainActivity })
        assertEquals("Leo", koin.get<PreferenceService>().profileDomain?.name)
    }

    // From Settings' profiles (Edit): a profile made there is renamed, then deleted once confirmed.
    @Test
    fun profileIsRenamedAndDeletedFromSettings() {
        driver.signIn()
        driver.run("tap settings")
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { "[btn_manage_profiles] Edit" in driver.screen() })
        driver.run("tap btn_manage_profiles")
        assertTrue(driver.screen().toString(), driver.waitUntil(30_000) { listed("Leo") })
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

    // The profiles' list (not a profile's screen, whose name field has the same id) shows this one.
    private fun listed(name: String) =
        driver.current is ProfileSelectorActivity && "[profile_save] Save" !in driver.screen() && "[profile_name] $name" in driver.screen()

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
