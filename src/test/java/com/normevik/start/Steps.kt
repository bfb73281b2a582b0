package com.normevik.start

import android.graphics.Rect
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.normevik.R
import com.normevik.activities.LoginActivity
import com.normevik.activities.MainActivity
import com.normevik.activities.ProfileSelectorActivity
import org.junit.Assert.assertTrue
import java.time.LocalTime

// The steps that the tests of the start share.

// With no token stored, the splash screen reads the ratings, languages and configuration and goes on to the
// login screen, which shows the sign-in page of the configured environment.
fun AppDriver.startToLogin() {
    launch()
    assertTrue(waitUntil(60_000) { current is LoginActivity })
    assertTrue(screen().toString(), "[login_webview] Sign in" in screen())
}

// The sign-in page hands its code back through the callback; the app trades it for the provider's and the
// gateway's tokens, reads the account and, as this client has profiles, shows the account's profiles.
fun AppDriver.signInToProfiles(user: String = "anna@home.test", password: String = "anna1234") {
    startToLogin()
    listOf("type username $user", "type password $password", "tap OK").forEach { run(it) }
    val listed = waitUntil(60_000) { current is ProfileSelectorActivity && screen().any { it.startsWith("[profile_name] ") } }
    assertTrue(screen().toString(), listed)
}

// Signed in, the account's first profile chosen: the main screen.
fun AppDriver.signIn(user: String = "anna@home.test", password: String = "anna1234") {
    signInToProfiles(user, password)
    run("tap profile_name")
    assertTrue(screen().toString(), waitUntil(60_000) { current is MainActivity })
}

// Settings' Sign out (tapped until its dialog shows: a tap under the loading overlay does nothing), confirmed: the
// login page.
fun AppDriver.signOut() {
    assertTrue(screen().toString(), waitUntil(10_000) { run("tap log_out_button"); "[btAccept] Accept" in screen() })
    run("tap Accept")
    assertTrue(screen().toString(), waitUntil(30_000) { current is LoginActivity && "[login_webview] Sign in" in screen() })
}

// Signed in, the title [title] of Home's rails tapped (its page opens).
fun AppDriver.openFromHome(title: String) {
    signIn()
    assertTrue(screen().toString(), waitUntil(30_000) { "[vod_title] $title" in screen() })
    run("tap $title")
}

// On a series' page with two seasons: the seasons' list, opened once the seasons came, shows both; [season] picked.
fun AppDriver.pickSeason(season: String) {
    val seasons = { current!!.findViewById<AdapterView<*>>(R.id.seasons_deployable_list)?.adapter?.count ?: 0 }
    assertTrue(screen().toString(), waitUntil(30_000) { seasons() == 2 })
    run("tap seasons_deployable_layout")
    assertTrue(screen().toString(), waitUntil(30_000) { listOf("[season_title] Season 1", "[season_title] Season 2").all { it in screen() } })
    listOf("wait 2000", "tap $season").forEach { run(it) }
}

// The title of a programme of the guide, shown once on the screen, its cell with a part inside the programme rows (a tap
// there lands on its programme, not on the channel column or the bottom bar; a programme on air long since has its title
// scrolled off to the left); waited for while the rows are set again.
// [pick] chooses by the title and the time as the guide shows it ("04:00 - 04:30").
fun AppDriver.visibleProgramme(pick: (String, String) -> Boolean = { _, _ -> true }): String {
    var found: String? = null
    assertTrue(screen().toString(), waitUntil(10_000) {
        val titles = screen().filter { it.startsWith("[event_title] ") }.map { it.substringAfter("] ") }
        found = views(current!!.findViewById(R.id.eventsLayout)).filterIsInstance<TextView>()
            .filter { it.id == R.id.event_title && it.isShown && (it.parent as View).getGlobalVisibleRect(Rect()) }
            .filter { pick(it.text.toString(), (it.parent as View).findViewById<TextView>(R.id.event_time).text.toString()) }
            .map { it.text.toString() }
            .firstOrNull { title -> title != "No information" && titles.count(title::equals) == 1 }
        found != null
    })
    return found!!
}

// The guide's programme rows shown: five titles at least.
fun AppDriver.guideRows() = assertTrue(screen().toString(), waitUntil(30_000) { screen().count { it.startsWith("[event_title] ") } >= 5 })

// [target] tapped until [opens] holds, six times at most: a tap under the loading overlay does nothing.
fun AppDriver.tapUntil(target: String, opens: () -> Boolean) =
    assertTrue(screen().toString(), (1..6).any { run("tap $target"); waitUntil(5_000, opens) })

// The programmes of the channels the account does not subscribe to (107, 108), which it cannot record.
private val unrecordable = listOf("Top Twenty", "Live Session", "Night Mix", "Case File", "Courtroom Seven")

// Signed in: a programme on air now (not an episode: a series' recordings open the series' page; not ending within
// minutes, so that it is still recording when opened again) recorded from its page (the guide's mini info, More info),
// then Live TV's Recordings listing it. Its title.
fun AppDriver.recordOnAir(): String {
    listOf("tap epg", "wait 5000", "tap home", "tap epg").forEach { run(it) }
    guideRows()
    val title = visibleProgramme { title, time ->
        title !in listOf("Harbour Lights", "Pip and the Paper Boat", "Deep Blue Valleys") && title !in unrecordable &&
            time.split(" - ").map(LocalTime::parse).let { (start, end) ->
                LocalTime.now().let { it >= start && (it < end.minusMinutes(3) || end <= start) }
            }
    }
    tapUntil(title) { "[action_title] More info" in screen() }
    tapUntil("More info") { "[recording_state_button] Record" in screen() }
    listOf("tap recording_state_button", "tap btRecordProgram").forEach { run(it) }
    assertTrue(screen().toString(), waitUntil(30_000) { "[recording_state_button] Edit recording" in screen() })
    listOf("back", "tap live_tv", "wait 1000", "tap Recordings").forEach { run(it) }
    assertTrue(screen().toString(), waitUntil(30_000) { "[recording_title] $title" in screen() })
    return title
}

// The recordings settings: the space used shows, then all the account's recordings are deleted (other tests' too: a
// recording made next then shows in Live TV's Recordings, not beside theirs, off the screen).
fun AppDriver.deleteAllRecordings() {
    run("tap settings")
    openSetting("Recordings", "Help") { it.any { line -> line.startsWith("[quota_used] ") } }
    assertTrue(screen().toString(), screen().single { it.startsWith("[quota_used] ") }.startsWith("[quota_used] Used "))
    listOf("tap delete_all_button", "tap Delete", "wait 3000", "back").forEach { run(it) }
}

// The Settings tab, its list of sections shown.
fun AppDriver.openSettings() {
    run("tap settings")
    assertTrue(screen().toString(), waitUntil(30_000) { "[setting_title] Account" in screen() })
    waitFor(3000)
}

// A section opened from Settings' list, scrolled until the entry after it shows (its row then shows whole); the list
// loads again now and then, so this goes on until the section's screen shows what [shows] looks for.
fun AppDriver.openSetting(section: String, next: String, shows: (List<String>) -> Boolean) {
    assertTrue(screen().toString(), waitUntil(60_000) {
        when {
            current !is MainActivity -> {}
            "[setting_title] $next" !in screen() -> run("scroll settings_container")
            "[setting_title] $section" in screen() -> run("tap $section")
        }
        shows(screen())
    })
}
