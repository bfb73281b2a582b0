/*
 * Inflates four navigation graphs from their XML and checks that chosen actions, looked up on
 * their source destination, resolve to the expected destination ids. Each graph gets its own
 * navigator provider. Fragment elements are inflated as plain destinations, so no fragment classes
 * take part.
 */
package com.normevik.navigation

import android.app.Application
import android.os.Bundle
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import com.normevik.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// Each action id that the code navigates with leads, from the screen that calls it, to a destination of the same graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationGraphsTest {

    /**
     * The inflater picks a navigator by each XML tag's name, so one registered as "fragment" lets
     * fragment elements inflate. Its navigate hands back the destination unchanged, and
     * popBackStack reports success.
     */
    @Navigator.Name("fragment")
    class FragmentDestinations : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?) = destination
        override fun popBackStack() = true
    }

    /**
     * Robolectric's application supplies the resources, the compiled navigation XML and the ids'
     * entry names.
     */
    private val context: Application get() = RuntimeEnvironment.getApplication()

    private fun graph(id: Int): NavGraph {
        // Graph elements need the graph navigator, activity elements the activity navigator; a tag
        // with no navigator registered fails inflation.
        val provider = NavigatorProvider()
        provider.addNavigator(NavGraphNavigator(provider))
        provider.addNavigator(ActivityNavigator(context))
        provider.addNavigator(FragmentDestinations())
        return NavInflater(context, provider).inflate(id)
    }

    /**
     * Resolves an action on its source node. It fails with the action's entry name if the source
     * has no such action, or if the action's destination id isn't a node of the graph.
     */
    private fun destination(graph: NavGraph, from: Int, action: Int): Int {
        val name = context.resources.getResourceEntryName(action)
        // The source node must exist, or the !! throws. getAction also checks the parent graphs'
        // actions, so global actions resolve from any screen.
        val to = graph.findNode(from)!!.getAction(action)?.destinationId ?: error("no $name")
        return graph.findNode(to)?.id ?: error("$name leads nowhere")
    }

    @Test
    fun mainGraphSendsSettingsSectionsToSubSettings() {
        val main = graph(R.xml.main_navigation)
        // The action's default arguments tell sub-settings which section to open.
        val section = main.findNode(R.id.settings)!!.getAction(R.id.action_to_faq)!!.defaultArguments!!.getString("Settings_Section")
        assertEquals("FAQ", section)
        // A global action resolves from epg through the enclosing graph.
        assertEquals(R.id.sub_settings_activity, destination(main, R.id.epg, R.id.global_action_to_favourites))
        assertEquals(R.id.home, destination(main, R.id.settings, R.id.action_to_home))
        // This action leads back to the settings screen itself.
        assertEquals(R.id.settings, destination(main, R.id.settings, R.id.reset_settings_navigation))
        assertEquals(R.id.catalog, destination(main, R.id.home, R.id.action_rails_to_catalog))
    }

    @Test
    fun subSettingsGraphReachesEachSection() {
        val sub = graph(R.xml.subsettings_navigation)
        assertEquals(R.id.devices, destination(sub, R.id.sub_settings_start, R.id.action_devices))
        assertEquals(R.id.profile_in_settings, destination(sub, R.id.sub_settings_start, R.id.action_profile_create))
        assertEquals(R.id.modifyPinFragment, destination(sub, R.id.navaccount_settings, R.id.action_to_modify_pin))
        assertEquals(R.id.profile_pin_edition, destination(sub, R.id.parental_rating, R.id.action_profile_pin_edition))
        assertEquals(R.id.playback_options_selector, destination(sub, R.id.playback_options, R.id.action_from_playback_options_to_playback_options_selector))
    }

    @Test
    fun profileSelectorAndPasswordRecoveryGraphs() {
        val selector = graph(R.xml.profile_selector_navigation)
        assertEquals(R.id.profiles_edition, destination(selector, R.id.profile_selector, R.id.action_selector_to_edition))
        // Here the destination is an activity element of the same graph.
        assertEquals(R.id.main_activity, destination(selector, R.id.profile_selector, R.id.action_selector_to_main))
        val recovery = graph(R.xml.password_recovery_navigation)
        assertEquals(R.id.emailSentFragment, destination(recovery, R.id.askPasswordRecoveryFragment, R.id.action_askPasswordRecoveryFragment_to_emailSentFragment))
        assertEquals(R.id.validateCodeFragment, destination(recovery, R.id.emailSentFragment, R.id.action_emailSentFragment_to_validateCodeFragment))
    }
}
