package com.normevik.start

import com.normevik.activities.InfoCustomImageActivity
import com.normevik.activities.MainActivity
import com.normevik.activities.SearchAllActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The search screen from the start, signed in, against the stub server's search.
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val driver = AppDriver {}

    @After
    fun stopApp() = driver.stop()

    private fun openSearch() {
        driver.run("tap home_search_button")
        assertTrue(driver.waitUntil(10_000) { driver.current is SearchAllActivity })
    }

    private fun search(word: String) {
        listOf("type search_input $word", "enter search_input").forEach { driver.run(it) }
    }

    private fun shows(text: String) = driver.waitUntil(30_000) { text in driver.screen() }

    // "Desk" lists the programmes with that word in their title, and a programme tapped opens its page.
    @Test
    fun wordListsTheMatchingProgrammesAndOneOpensItsPage() {
        driver.signIn()
        openSearch()
        search("Desk")
        assertTrue(driver.screen().toString(), shows("[vod_title] Morning Desk"))
        assertTrue(driver.screen().toString(), "[category_title] Coming up" in driver.screen())
        driver.run("tap Morning Desk")
        assertTrue(driver.screen().toString(), driver.waitUntil(10_000) { driver.current is InfoCustomImageActivity })
    }

    // A search with results stands in the history on the next open; clearing the history empties it.
    @Test
    fun searchStandsInTheHistoryOnTheNextOpenUntilCleared() {
        driver.signIn()
        openSearch()
        search("Desk")
        assertTrue(driver.screen().toString(), shows("[vod_title] Morning Desk"))
        driver.run("back")
        assertTrue(driver.waitUntil(10_000) { driver.current is MainActivity })
        openSearch()
        assertTrue(driver.screen().toString(), shows("[suggestion_text] Desk"))
        driver.run("tap Clear history")
        assertTrue(driver.screen().toString(), driver.waitUntil(10_000) { "[suggestion_text] Desk" !in driver.screen() })
    }

    // A word that matches nothing shows the empty result, and is not kept in the history.
    @Test
    fun wordWithNoMatchShowsTheEmptyResult() {
        driver.signIn()
        openSearch()
        search("Zyxw")
        assertTrue(driver.screen().toString(), shows("[] There is nothing here yet"))
        assertTrue(driver.screen().toString(), driver.screen().none { "[vod_title]" in it })
    }

    // Before typing, the trending rail of the search section shows.
    @Test
    fun trendingRailShowsBeforeTyping() {
        driver.signIn()
        openSearch()
        assertTrue(driver.screen().toString(), shows("[category_title] Trending"))
    }
}
