/*
 * Builds the settings screen: a list of settings entries and a rail of profiles, both filled from
 * SettingsFragmentViewModel LiveData observed in subscribe. onViewCreated sets up the adapters,
 * the remote control and the toolbar, then moves the view model to IDLE, whose observer asks for
 * settings and, where profiles apply, the profile list. Tapping a setting dispatches on its name
 * in performNavigation. Tapping a profile may first pass a PIN dialog before viewModel.setProfile,
 * whose navigation event ends in navigate(). shouldRefresh is set in onStop and cleared in
 * onResume, so profiles reload after the screen comes back, and logout clears cookies, records a
 * session end and returns either to home or to login.
 */
package com.normevik.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.normevik.R
import com.normevik.activities.ActivityBase
import com.normevik.activities.MainActivity
import com.normevik.adapters.ProfileSelectorAdapter
import com.normevik.adapters.SettingsAdapter
import com.normevik.databinding.DialogProfilePinBinding
import com.normevik.databinding.FragmentSettingsBinding
import com.normevik.dialogs.CustomProfilePinDialog
import com.normevik.dialogs.LogoutDialog
import com.normevik.dialogs.ParentalPinDialog
import com.normevik.platform.ProfileRailDecorator
import com.normevik.utils.AccountSettingsHelper
import com.normevik.utils.bindImageFromUrl
import com.normevik.utils.RemoteControlUtils
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.ConfigurationProviderInstance
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.ProfileUtilProvider
import com.galnevex.common.domain.analytic.AnalyticEventSave
import com.galnevex.common.domain.analytic.AnalyticEventType
import com.galnevex.common.domain.analytic.IAnalytic
import com.galnevex.common.domain.cms.toEnvironmentItem
import com.galnevex.common.domain.login.ProfileDomain
import com.galnevex.common.domain.settings.Settings
import com.galnevex.core.authentication.HaloAuthInterface
import com.galnevex.core.event.observeEvent
import com.galnevex.core.viewmodels.SettingsFragmentViewModel
import com.galnevex.core.viewmodels.ViewState
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Locale

class SettingsFragment : FragmentBase<FragmentSettingsBinding>() {
    //************* Properties *************//

    private val preferences: PreferenceService by inject { parametersOf(activity) }
    internal val viewModel by viewModel<SettingsFragmentViewModel>()
    private val profileUtilProvider: ProfileUtilProvider by inject()
    private val configurationProvider: ClientConfigurationProvider by inject()
    private val mkAnalytics: IAnalytic by inject()
    /**
     * Assigned in configureRecycler; reading either adapter before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewAdapter: SettingsAdapter
    private lateinit var viewAdapterProfiles: ProfileSelectorAdapter
    /**
     * True only between onStop and the next onResume, so the first onResume after creation does
     * not refetch profiles; the IDLE path already does that.
     */
    private var shouldRefresh = false
    /**
     * Starts false, so until the isAdminProfile observer reports true the MODIFY_PIN section is
     * stripped from ACCOUNT_CONFIG.
     */
    private var isAdminProfile = false

    override fun getResourceLayout() = R.layout.fragment_settings
    override fun bindViewModel() {
        binding.appResource = appResource
    }

    //************* overriding methods *************//

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        configureRecycler()
        configureActionButtons()
        configureClickListeners()

        // The same version text is written again in onResume.
        binding.versionDisplay.text = resources.getString(R.string.version) + " 1.10.8.2"

        setToolbarLogo()
        setCheckedNavigation(R.id.settings)
        changeTopBar("menu_settings")
        displayProfiles()

        // Runs once the lifecycle reaches RESUMED; forcing IDLE makes the state observer request
        // settings and profiles.
        lifecycleScope.launchWhenResumed {
            viewModel.refreshState(ViewState.IDLE)
            displayProfiles()
        }

    }

    /**
     * Only ever reveals the rail and its button. Hiding happens in the profiles observer when the
     * list is empty. A null or empty token counts as signed out, but login bypass shows the rail
     * regardless.
     */
    private fun displayProfiles() {
        val token = preferences.getPreference("token")
        val isAuthenticated = token.isNullOrEmpty().not()
        if ((clientConfigurationProvider.hasProfile() && isAuthenticated) || clientConfigurationProvider.hasLoginBypass()) {
            binding.profilesContainer.visibility = View.VISIBLE
            binding.btnManageProfiles.visibility = View.VISIBLE
        }
    }

    private fun configureClickListeners() = with(binding) {
        btnManageProfiles.setOnClickListener {
            navigator.goToProfileSelector("PROFILE_EDITION_FROM_SETTINGS", true, false)
        }
    }

    private fun configureActionButtons() = with(binding) {
        fakeCastButton.isVisible = false
        castButton.isVisible = false
        // Cast buttons are always hidden on this screen, while the remote control is set up here
        // and again in onResume when its preferences are on.
        RemoteControlUtils.setupDefaultRemoteControl(settingsRemoteControl, findNavController(), ConfigurationProviderInstance.preferenceService)
    }

    private fun configureRecycler() {
        val layoutManager = LinearLayoutManager(context)
        // The adapter gets the stored PLAYBACK_WIFI flag (false when unset) as its starting state,
        // and each tapped entry goes to performNavigation.
        viewAdapter = SettingsAdapter(
            preferences.getPreference("PLAYBACK_WIFI", false)
        ) { performNavigation(it) }
        viewAdapterProfiles = ProfileSelectorAdapter(
            clientConfigurationProvider,
            isSettings = true,
            isUserList = true
        ) { profile ->
            if (!profile.addMore) {
                // A null or blank pin, or the literal "99999", selects the profile straight away;
                // any other pin must be confirmed in a dialog first.
                if (profile.pin.isNullOrBlank().not() && profile.pin != "99999") {
                    // The client configuration picks the dialog type. Both call setProfile only on
                    // success, and cancelling leaves the current profile unchanged.
                    if (clientConfigurationProvider.profileConfiguration.hasCustomDialogs) {
                        CustomProfilePinDialog(
                            name = profile.name,
                            pin = profile.pin
                        ).createDialog(requireContext(), DialogProfilePinBinding.inflate(layoutInflater, binding.root as ViewGroup, false)) {
                            viewModel.setProfile(profile)
                        }
                    } else {
                        ParentalPinDialog(preferences, logoutProfileBack = false, pin = profile.pin).createDialog(
                            binding.root,
                            requireContext(),
                            onSuccess = {
                                viewModel.setProfile(profile)
                            },
                            onCancel = null
                        )
                    }
                } else {
                    viewModel.setProfile(profile)
                }
            } else {
                // The add-more item appended by the profiles observer opens profile creation with
                // that item as its argument.
                binding.root.findNavController().navigate(
                    SettingsFragmentDirections.actionSelectorToCreateProfile(
                        profile = profile
                    )
                )
            }
        }
        with(binding.profilesContainer) {
            // The spacing dimension is converted to pixels and truncated to an Int.
            addItemDecoration(ProfileRailDecorator(resources.getDimension(R.dimen.profile_containers_spacing).toInt()))
            setHasFixedSize(true)
            adapter = viewAdapterProfiles
        }
        with(binding.settingsContainer) {
            setHasFixedSize(true)
            setLayoutManager(layoutManager)
            adapter = viewAdapter
        }
    }

    /**
     * Called whenever the view model emits a navigation event after a profile switch. With a start
     * event, it flags a first load and opens live TV. Otherwise it resets the bottom navigation
     * back to home.
     */
    private fun navigate() {
        if (clientConfigurationProvider.profileConfiguration.hasStartEvent) {
            MainActivity.setFirstLoad(true)
            findNavController().navigate(R.id.live_tv)
        } else {
            (activity as MainActivity).navigationUtils.changeBottomIcon()
            (activity as MainActivity).navigationUtils.resetGoToHome()
        }
    }


    private fun performNavigation(settingsSection: Settings) {
        // Names not listed here do nothing, and DOWNLOADS and NOTIFICATIONS are empty branches.
        // WIFI saves the state of the first view with id setting_switch found under the root.
        when (settingsSection.name) {
            "INFO" -> binding.root.findNavController().navigate(R.id.action_to_terms_and_conditions)
            "HELP" -> binding.root.findNavController().navigate(R.id.action_to_help)
            "FAQ" -> binding.root.findNavController().navigate(R.id.action_to_faq)
            "WIFI" -> preferences.savePreference(
                "PLAYBACK_WIFI",
                binding.root.findViewById<AppCompatToggleButton>(R.id.setting_switch).isChecked
            )

            "PROFILES" -> {
                // A PIN is asked only if a profile is logged in, askPinOnEdit is on, and its pin
                // is set and is not "99999". Every other case opens the profile screen directly.
                val currentProfile = ProfileDomain.ProfileLogged.getInstance()
                if (currentProfile != null && clientConfigurationProvider.profileConfiguration.askPinOnEdit) {
                    if (currentProfile.pin.isNullOrBlank().not() && currentProfile.pin != "99999") {
                        CustomProfilePinDialog(
                            name = currentProfile.name,
                            pin = currentProfile.pin
                        ).createDialog(requireContext(), DialogProfilePinBinding.inflate(layoutInflater, binding.root as ViewGroup, false)) {
                            binding.root.findNavController().navigate(R.id.action_to_profile)
                        }
                    } else {
                        binding.root.findNavController().navigate(R.id.action_to_profile)
                    }
                } else {
                    binding.root.findNavController().navigate(R.id.action_to_profile)
                }
            }

            "LANGUAGES" -> binding.root.findNavController().navigate(R.id.action_to_language)

            "ENVIRONMENT" -> binding.root.findNavController().navigate(R.id.action_to_environment)

            "LOGIN" -> navigator.goToLogin(null)

            "LOGOUT" -> showLogoutDialog()

            "REGISTER" -> navigator.goToWebView(null)

            "SUBSCRIPTIONS" -> binding.root.findNavController().navigate(R.id.action_to_subscriptions)

            "DEVICES" -> binding.root.findNavController().navigate(R.id.action_to_devices)

            "DOWNLOADS" -> {

            }

            "NOTIFICATIONS" -> {

            }

            "PLAYBACK_OPTIONS" -> binding.root.findNavController().navigate(R.id.action_to_playback_options)
            "COMPANION_APP" -> binding.root.findNavController().navigate(R.id.action_to_companion_app)
            "FAVOURITE_CHANNELS" -> binding.root.findNavController().navigate(R.id.action_to_favourites_channels)
            "DVR_PADDING" -> binding.root.findNavController().navigate(R.id.action_to_dvr_padding)

            "SUPPORT_LINK" -> {
                // A null uri launches nothing.
                launchSupportIntent(settingsSection.uri)
            }

            "ACCOUNT_CONFIG" -> binding.root.findNavController().navigate(R.id.action_to_account_settings)
            "RECORDINGS" -> navigator.goToGeneralRecordings()
        }
    }

    private fun launchSupportIntent(uri: String?) {
        uri?.let { url ->
            startActivity(
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                }
            )
        }
    }

    /**
     * The dialog's Cancel button is shown only when hasProfileSaveButtonInToolbar is set.
     */
    private fun showLogoutDialog() {
        val logoutDialog = LogoutDialog().createDialog(requireContext())
        logoutDialog.findViewById<View>(R.id.btCancel).isVisible =
            configurationProvider.profileConfiguration.hasProfileSaveButtonInToolbar
        logoutDialog.findViewById<Button>(R.id.btAccept).setOnClickListener {
            // Evergent login logs out only when the current environment has a non-empty SSO URL.
            // If no login branch matches, Accept just closes the dialog without logging out.
            if (
                clientConfigurationProvider.hasEvergentLogin() &&
                preferences.environment
                    ?.value?.let { toEnvironmentItem(it) }
                    ?.SSOUrl.isNullOrEmpty().not()
            ) {
                viewModel.doLogout()
            } else if (clientConfigurationProvider.hasMicrosoftLogin()) {
                viewModel.doLogout()
            } else if (clientConfigurationProvider.hasHaloLogin()) {
                // Resolved from Koin only when Halo login is configured, and signed out of before
                // the view model logout.
                val haloAuth: HaloAuthInterface by inject()
                haloAuth.logout()
                viewModel.doLogout()
            }
            // The dialog is dismissed on every Accept, whichever branch ran.
            logoutDialog.dismiss()
        }

        logoutDialog.findViewById<LinearLayout>(R.id.layoutTitle).run {
            // Fixes the title area at 200 pixels.
            layoutParams.height = 200
        }

        logoutDialog.show()
        // The style is applied after show().
        styles.applyAlertButtonStyle(logoutDialog.findViewById(R.id.btAccept))
    }

    private fun setToolbarLogo() {
        if (clientConfigurationProvider.logoOnlyVisibleOnHome().not()) {
            // The toolbar string is used as a key for appResource.getImage. With no context or no
            // image, nothing is bound and the logo keeps its layout default.
            val logoImage = context?.getString(R.string.toolbar)?.let { appResource.getImage(it) }
            if (logoImage.isNullOrEmpty().not()) {
                binding.toolbarLogo.bindImageFromUrl(logoImage)
            }
        } else {
            binding.toolbarLogo.visibility = View.INVISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        val token = preferences.getPreference("token")
        val isAuthenticated = token.isNullOrEmpty().not()
        // Profiles are refetched only when returning from a stop, and only when profiles are
        // enabled and a token exists. Unlike the IDLE path, login bypass alone is not enough here.
        if ((clientConfigurationProvider.hasProfile() && isAuthenticated) && shouldRefresh) {
            viewModel.getProfiles()
        }
        // Either preference enables the remote control; the keys are read exactly as stored.
        if (preferences.getPreference("REMOTE_CONTROL", false) || preferences.getPreference(
                "SHOUlD_SHOW_REMOTE_CONTROL", false
            )
        ) {
            RemoteControlUtils.setupDefaultRemoteControl(binding.settingsRemoteControl, findNavController(), ConfigurationProviderInstance.preferenceService)
        }
        binding.versionDisplay.text = resources.getString(R.string.version) + " 1.10.8.2"
        // update layout direction
        rtlUtils.refreshDirection(binding.root)
        // Cleared so a resume without an intervening stop does not refetch.
        shouldRefresh = false
    }

    override fun onStop() {
        super.onStop()
        shouldRefresh = true
    }

    override fun subscribe() {
        // Any emitted profile, null included, triggers navigate().
        viewModel.navigation.observe(viewLifecycleOwner) { _: ProfileDomain? -> navigate() }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                ViewState.IDLE -> {
                    val token = preferences.getPreference("token")
                    val isAuthenticated = token.isNullOrEmpty().not()
                    viewModel.getSettings()
                    if ((clientConfigurationProvider.hasProfile() && isAuthenticated) || clientConfigurationProvider.hasLoginBypass()) {
                        viewModel.getProfiles()
                    }
                }
                ViewState.ERROR -> {
                    // The generic error message is suppressed when a dedicated no-Wi-Fi screen is
                    // configured.
                    if (clientConfigurationProvider.hasNoWifiScreen().not()) (activity as ActivityBase<*>).showErrorMessage(R.string.process_error)
                }
                ViewState.LOADING -> showLoading()
                ViewState.LOG_OUT -> logout()
                else -> {
                }
            }
            // LOADING keeps the spinner visible, and so does LOG_OUT while logout() runs; every
            // other state hides it.
            if (state !is ViewState.LOADING && state !is ViewState.LOG_OUT) {
                hideLoading()
            }
        }
        // Works on a mutable copy. For a non-admin, ACCOUNT_CONFIG loses its MODIFY_PIN section;
        // if that leaves it empty, it is dropped further down.
        viewModel.settings.observe(viewLifecycleOwner) { items ->
            with(items.toMutableList()) {
                if (!isAdminProfile) {
                    firstOrNull { it.name == "ACCOUNT_CONFIG" }?.let { setting ->
                        indexOf(setting).let { index ->
                            setting.copy(sections = setting.sections.filter { it.value != "MODIFY_PIN" }).also { newSetting ->
                                this[index] = newSetting
                            }
                        }
                    }
                }
                // Must run before PROFILES is removed below, because it reads that entry's title
                // for the manage-profiles label.
                configureManageProfiles(this)
                removeIf { it.name == "ACCOUNT_CONFIG" && it.sections.isEmpty() }
                removeIf { it.name == "PROFILES" }
                // When configured and a LOGOUT entry exists, logout moves to its own button and
                // leaves the list. Otherwise the list is shown as is.
                if (configurationProvider.hasSettingsLogoutSeparateOption() && any { it.name == "LOGOUT" }) {
                    setLogoutButtonSeparateFromList(this)
                } else {
                    viewAdapter.setItems(this)
                }
            }
        }
        // A new admin result re-requests settings so the MODIFY_PIN filter above is applied again
        // with the new value.
        viewModel.isAdminProfile().observe(viewLifecycleOwner) { result ->
            isAdminProfile = result
            viewModel.getSettings()
        }

        viewModel.profiles.observe(viewLifecycleOwner) { profileList ->
            with(profileList.toMutableList()) {
                // With four profiles an add-more item is appended, making five items. With five or
                // more, none is added.
                if (clientConfigurationProvider.profileConfiguration.hasAddProfilesInSettingsAdapter && profileList.size < "5".toInt()) {
                    add(profileUtilProvider.buildAddMoreProfilesItem(profileList))
                }
                viewAdapterProfiles.setItems(this)
                // Hides the rail and its button only when nothing, add-more item included, is left
                // to show.
                if (isEmpty()) {
                    binding.profilesContainer.visibility = View.GONE
                    binding.btnManageProfiles.visibility = View.GONE
                }
            }
        }

        // A removed account logs out with the DeleteAccount reason, so the login screen shows the
        // deletion message.
        AccountSettingsHelper.events.observeEvent(viewLifecycleOwner) {
            when (it) {
                is AccountSettingsHelper.Event.AccountRemoved -> logout(LogoutReason.DeleteAccount)
                else -> {}
            }
        }
    }

    /**
     * The cookie callback runs only after all cookies are removed. The flush, the analytics event
     * and the session-id clear below run right away, without waiting for it.
     */
    private fun logout(logoutReason: LogoutReason = LogoutReason.Regular) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookies {
            (activity as MainActivity).navigationUtils.changeBottomIcon()
            val guestMode = preferences.getPreference("guestMode")
            // Guest mode is stored as a string and compared to "true". A guest returns to home,
            // while any other user finishes the activity and opens login with a cleared back
            // stack.
            if (guestMode.equals("true")) {
                setCheckedNavigation(R.id.home)
                (activity as MainActivity).navigationUtils.resetGoToHome()
            } else {
                (activity as MainActivity).finish()
                val message = when (logoutReason) {
                    // Only DeleteAccount carries a message to the login screen; the regular reason
                    // passes null.
                    LogoutReason.DeleteAccount -> getString(R.string.delete_account_message)
                    else -> null
                }
                navigator.goToLogin(
                    null,
                    cleanStack = true,
                    errorMessage = message
                )
            }
        }
        cookieManager.flush()
        // The session-end event is saved in a coroutine on the fragment's lifecycleScope.
        lifecycleScope.launch {
            mkAnalytics.saveSessionEndEvent(
                AnalyticEventSave(eventData = AnalyticEventType.SESSION_END.eventName)
            )
        }
        // Clearing the session id marks the app session as over.
        preferences.savePreference("APP_SESSION_ID", null)
    }

    /**
     * Shows a standalone logout button using the LOGOUT entry's title for the device language,
     * falling back to the default language. The list adapter gets every other entry.
     */
    private fun setLogoutButtonSeparateFromList(settings: List<Settings>) {
        binding.logOutButton.run {
            val logoutEntry = settings.firstOrNull { it.name == "LOGOUT" }
            val logoutTitle = logoutEntry?.title?.let {
                it.getCurrentLanguage(
                    Locale.getDefault().language,
                    clientConfigurationProvider.defaultLanguage
                )
            }
            text = logoutTitle
            isVisible = true
            setOnClickListener {
                showLogoutDialog()
            }
        }
        viewAdapter.setItems(settings.filter { it.name != "LOGOUT" }.toMutableList())
    }

    /**
     * Only sets the manage-profiles label. With no PROFILES entry, the label keeps its current
     * text.
     */
    private fun configureManageProfiles(settings: List<Settings>) {
        settings.firstOrNull { it.name == "PROFILES" }?.let { setting ->
            binding.manageProfilesText.text = setting.title.getCurrentLanguage(
                Locale.getDefault().language,
                configurationProvider.defaultLanguage
            )
        }
    }

    //************* creation of instances *************//

    companion object {
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }
}
