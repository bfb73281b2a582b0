/*
 * Runs app startup as a chain of observers. The IDLE state resets the cache and requests ratings
 * and languages. The language result settles the locale and then requests the configuration. The
 * configuration goes through library initialisation when a token is stored, or straight to
 * handleInitialization otherwise. That step either loads profiles, navigates on, or sends the user
 * to login. A loaded profile list selects a profile, and its status picks the device-removal,
 * profile-selector or main screen, always after a delay.
 */
package com.normevik.activities

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.normevik.R
import com.normevik.databinding.ActivitySplashBinding
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.hide
import com.galnevex.common.domain.analytic.AnalyticEventSave
import com.galnevex.common.domain.analytic.AnalyticEventType
import com.galnevex.common.domain.cms.ConfigurationItem
import com.galnevex.common.domain.login.ProfileDomain
import com.galnevex.core.viewmodels.ProfileSelectorFragmentViewModel
import com.galnevex.core.viewmodels.SplashActivityViewModel
import com.galnevex.core.viewmodels.ViewState
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity: ActivityBase<ActivitySplashBinding>() {

    private val viewModel: SplashActivityViewModel by viewModel()
    private val profilesSelectorViewModel: ProfileSelectorFragmentViewModel by viewModel()
    private val clientConfigurationProvider: ClientConfigurationProvider by inject()

    override fun getResourceLayout(): Int = R.layout.activity_splash

    override fun bindViewModel() {
    }

    override fun loadTexts() {
    }

    /**
     * Without a layered splash, the background image shows the logo drawable itself and the
     * separate logo view is hidden, so only one logo is drawn.
     */
    override fun initializeView() {
        with(binding) {
            if (!clientConfigurationProvider.hasLayeredSplashScreen()) {
                splashBackground.setImageResource(R.drawable.logo_splash)
                splashLogo.hide()
            }
        }
    }

    override fun subscribe() {
        viewModel.state.observe(this) { viewState ->
            when (viewState) {
                // Only IDLE starts the loading chain; states other than IDLE and LOADING are
                // ignored here.
                ViewState.IDLE -> {
                    viewModel.resetCache()
                    viewModel.getRatings()
                    viewModel.getLanguages()
                }
                ViewState.LOADING -> showLoading()
                else -> {}
            }
        }

        // The locale is changed only when no language was selected before. For example, with
        // device language "fr", CMS sections containing "fr" and custom languages enabled, "fr" is
        // set; if either check fails, "en" is set. The configuration is requested in every case,
        // so it always loads after the language decision.
        viewModel.languages.observe(this) { languages ->
                val defaultLanguage = Locale.getDefault().language
                val hasMultipleLanguages = clientConfigurationProvider.hasCustomLanguage()
                with (provideLocale) {
                    if (!getHasLanguageSelected(binding.root.context)) {
                        if (viewModel.cmsContainLanguage(languages.sections, defaultLanguage) && hasMultipleLanguages) {
                            provideLocale.setNewLocale(this@SplashActivity, defaultLanguage)
                        } else {
                            provideLocale.setNewLocale(this@SplashActivity, "en")
                        }
                    }
                }
                viewModel.getConfiguration()
            }

        profilesSelectorViewModel.restart.observe(this) {
            navigator.goToLogin(null)
        }

        viewModel.stateConfigurations.observe(this) { configuration ->
            val isTokenAvailable = !preferenceService.getPreference("token").isNullOrEmpty()

            when (isTokenAvailable) {
                true -> {
                    viewModel.initLibrary(configuration)
                }
                false -> {
                    handleInitialization(configuration)
                }
            }
        }

        viewModel.stateInit.observe(this) { configurationItem ->
            handleInitialization(configurationItem)
        }

        profilesSelectorViewModel.profiles.observe(this) { profiles ->
                if (profiles.isEmpty()) {
                    navigator.goToProfileSelector("", false, true)
                } else {
                    setProfile(profiles)
                }
        }

        profilesSelectorViewModel.setProfileIdMobileStatus.observe(this) { status ->
                if (status == null) return@observe
                profilesSelectorViewModel.setSingleton(status)
                profilesSelectorViewModel.refreshState(ViewState.IDLE)
                // Reaching the device limit takes priority. Otherwise the profile flag is read
                // from the last configuration emitted, and a null configuration falls through to
                // the main screen.
                if (hasMaxDevices()) {
                    navigateWithDelay { navigator.goToRemoveDevices() }
                } else {
                    if (viewModel.stateConfigurations.value?.profile == true) {
                        navigateWithDelay { navigator.goToProfileSelector("", false, true) }
                    } else {
                        navigateWithDelay { navigator.goToMain() }
                    }
                }
            }
    }

    private fun handleInitialization(configuration: ConfigurationItem) {
        val isTokenAvailable = isLogged()
        // Guest access needs both the server configuration flag and the client setting.
        val isGuestModeAvailable = configuration.guestMode && clientConfigurationProvider.guestModeEnabled

        when {
            // With a token and hasProfile true, profiles are loaded. With a token but no
            // hasProfile, they load only if useProfile is true, and otherwise chooseNavigation
            // decides. Guest mode without a token goes to main. Each of these branches records a
            // session-start event, but the login branch does not.
            isGuestModeAvailable || isTokenAvailable -> {
                when {
                    clientProvider.hasProfile() && isTokenAvailable -> profilesSelectorViewModel.getProfiles()
                    !clientProvider.hasProfile() && isTokenAvailable -> {
                        when {
                            clientProvider.useProfile() -> profilesSelectorViewModel.getProfiles()
                            else -> navigateWithDelay { chooseNavigation() }
                        }
                    }
                    else -> navigateWithDelay { navigator.goToMain() }
                }
                lifecycleScope.launch {
                    val eventSave = AnalyticEventSave(
                        eventType = AnalyticEventType.SESSION_START.eventName
                    )
                    mkAnalytic.saveSessionStartEvent(eventSave)
                }
            }
            else -> {
                navigateWithDelay { navigator.goToLogin(null) }
            }
        }
    }

    private fun setProfile(profiles: List<ProfileDomain>) {
        // Prefers the profile whose id matches the stored one and falls back to the first in the
        // list; the caller ensures the list is not empty.
        val lastProfileId = preferenceService.profileDomain?.id
        val selectedProfile = profiles.find { it.id == lastProfileId }
        val defaultProfile = selectedProfile ?: profiles.first()
        profilesSelectorViewModel.setProfileId(defaultProfile)
    }

    private fun isLogged(): Boolean {
        val token = preferenceService.getPreference("token")
        return !token.isNullOrEmpty()
    }

    private fun hasMaxDevices(): Boolean {
        // An absent preference reads as false.
        return preferenceService.getPreference("MAX_DEVICES_REACHED", false)
    }

    /**
     * Checked in order: the device limit, then profiles, then main. The device limit counts only
     * when the client enables the device-count check, unlike the status observer, which checks
     * hasMaxDevices alone.
     */
    internal fun chooseNavigation() {
        when {
            clientProvider.hasDeviceCountCheck() && hasMaxDevices() -> navigator.goToRemoveDevices()
            clientConfigurationProvider.useProfile() -> navigator.goToProfileSelector("", false, true)
            else -> navigator.goToMain()
        }
    }

    /**
     * The action runs in lifecycleScope after the delay (1000 ms by default), so it is dropped if
     * the activity is destroyed first.
     */
    private fun navigateWithDelay(duration: Long = NAVIGATE_TIMEOUT, action: () -> Unit) {
        lifecycleScope.launch {
            delay(duration)
            action.invoke()
        }
    }

    companion object {
        const val TOKEN = "TOKEN"
        const val NAVIGATE_TIMEOUT = 1000L
        /**
         * Builds an intent for this activity that carries the token under TOKEN; it defaults to an
         * empty string.
         */
        fun getIntent(context: Context, token: String = ""): Intent =
            Intent(context, SplashActivity::class.java).apply {
                putExtra(TOKEN, token)
            }
    }
}
