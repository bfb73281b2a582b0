/*
 * Shows the account settings screen: a list of setting sections supplied by
 * AccountSettingsViewModel, plus a separate delete-account row. subscribe watches the view state,
 * where IDLE calls getSettings, and the config LiveData then feeds configureRecycler. That method
 * pulls the DELETE_ACCOUNT section into its own row and builds one of two adapters, chosen by the
 * client configuration. onResume resets the state to IDLE, so the settings reload each time the
 * screen returns, and password changes go through an activity-result launcher that reports success
 * with a message.
 */
package com.normevik.fragments

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normevik.R
import com.normevik.activities.SubSettingsActivity
import com.normevik.adapters.AccountConfigAdapter
import com.normevik.adapters.AccountConfigCategoryAdapter
import com.normevik.databinding.FragmentAccountBinding
import com.normevik.dialogs.SimpleMessageDialog
import com.normevik.platform.BaseRecyclerAdapter
import com.normevik.ui.newPassword.NewPasswordActivity
import com.normevik.utils.AccountSettingsHelper
import com.normevik.utils.ParentalRatingCheck
import com.galnevex.common.domain.hide
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.analytic.AnalyticEventSave
import com.galnevex.common.domain.analytic.AnalyticEventType
import com.galnevex.common.domain.analytic.IAnalytic
import com.galnevex.common.domain.login.ProfileDomain
import com.galnevex.common.domain.profile.PermissionTypes
import com.galnevex.common.domain.settings.SectionSettings
import com.galnevex.common.domain.settings.Settings
import com.galnevex.core.event.observeEventAndUnsubscribe
import com.galnevex.core.viewmodels.AccountSettingsViewModel
import com.galnevex.core.viewmodels.ViewState
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Locale

class AccountSettingsFragment : FragmentBase<FragmentAccountBinding>() {

    companion object {
        /**
         * Key of a boolean extra read from the intent returned by NewPasswordActivity; the message
         * appears only when it is true.
         */
        const val PASSWORD_CHANGE_EVENT = "is_password_changed"

        fun newInstance() = AccountSettingsFragment()
    }

    private lateinit var viewManager: RecyclerView.LayoutManager
    private val viewModel: AccountSettingsViewModel by viewModel()
    private val preferences: PreferenceService by inject { parametersOf(activity) }
    private val mkAnalytics: IAnalytic by inject()

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment reaches the STARTED state.
     */
    private val passwordChangeActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A cancelled result, missing data or a false extra shows nothing.
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.let { data ->
                    if (data.getBooleanExtra(PASSWORD_CHANGE_EVENT, false)) {
                        showMessage(getString(R.string.password_changed_notification))
                    }
                }
            }
        }

    override fun getResourceLayout() = R.layout.fragment_account

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showViewDefaultToolbar(R.string.ACCOUNT_CONFIG)

        // In the categorized layout the container's top margin shrinks by
        // settings_layout_top_margin, truncated to whole pixels, and the language title is hidden;
        // for example, a 48px margin with a 16px dimension becomes 32px.
        if (clientConfigurationProvider.hasCategorizedAccountSettings()) {
            val params = binding.containerLinearLayout.layoutParams as FrameLayout.LayoutParams
            val h = params.topMargin - resources.getDimension(R.dimen.settings_layout_top_margin).toInt()
            params.setMargins(params.marginStart, h, params.marginEnd, params.bottomMargin)
            binding.containerLinearLayout.layoutParams = params
            binding.titleLanguage.hide()
        }
    }

    /**
     * Runs on every config emission and rewrites settings.sections in place. The delete section is
     * found before the filter drops it, so it gets its own row and never appears in the list.
     */
    private fun configureRecycler(settings: Settings) {
        val deleteSettings = settings.sections.find {
            it.value == "DELETE_ACCOUNT"
        }
        configureDeleteAccount(deleteSettings)
        settings.sections = settings.sections.filter {
            it.value != "DELETE_ACCOUNT"
        }

        viewManager = LinearLayoutManager(context)
        // Categorized settings use AccountConfigCategoryAdapter with password and Wi-Fi playback
        // callbacks; otherwise AccountConfigAdapter routes taps by the section's value.
        val viewAdapter: BaseRecyclerAdapter<*, *> = when {
            clientConfigurationProvider.hasCategorizedAccountSettings() -> {
                val accountConfigAdapter = AccountConfigCategoryAdapter(
                    preferences,
                    { passwordChangeActivityResult.launch(NewPasswordActivity.getIntent(requireContext())) },
                    { saveChangeWifiPlaybackState() }
                )
                // If no profile is logged in, the adapter is attached without items, because
                // setItems runs only inside the admin observer.
                ProfileDomain.ProfileLogged.getInstance()?.let { profileLogged ->
                    val resourceRequest = permissionProfileViewModel.checkPermissionProfile(
                        profileLogged,
                        PermissionTypes.PROFILE_IS_ADMIN
                    )
                    // Items are set only after the admin permission result arrives, so isAdmin is
                    // assigned before any row is bound.
                    observeEventAndUnsubscribe(
                        resourceRequest,
                        viewLifecycleOwner,
                        Observer { isAdmin: Boolean ->
                            accountConfigAdapter.isAdmin = isAdmin
                            accountConfigAdapter.setItems(settings.sections.toMutableList())
                        }
                    )
                }
                accountConfigAdapter
            }
            else -> {
                AccountConfigAdapter {
                    // Values not listed here are ignored when tapped.
                    when (it.value) {
                        "CHANGE_PASSWORD" -> {
                            passwordChangeActivityResult.launch(NewPasswordActivity.getIntent(requireContext()))
                        }
                        "PARENTAL_RATING" -> binding.root.findNavController()
                            .navigate(R.id.action_from_account_to_parental_rating)
                        "AUDIO_LANGUAGE" -> binding.root.findNavController()
                            .navigate(R.id.action_to_audio_config)
                        "MODIFY_PIN" -> {
                            // Changing the PIN first passes a parental rating check. Navigation
                            // happens only when its callback reports valid, and the failure
                            // callback does nothing.
                            ParentalRatingCheck(
                                viewLifecycleOwner,
                                { isValid: Boolean ->
                                    if (isValid) {
                                        binding.root.findNavController().navigate(R.id.action_to_modify_pin)
                                    }
                                },
                                {}
                            ).checkRating(0, true, requireView(), requireContext())
                        }
                    }
                }.apply {
                    setItems(settings.sections.toMutableList())
                }
            }
        }

        // The recycler gets the freshly built layout manager and adapter each time config emits,
        // replacing the previous ones.
        binding.accountLayout.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
            adapter = viewAdapter
        }
    }

    private fun configureDeleteAccount(settings: SectionSettings?) {
        // The row is hidden when no delete section exists. The click listener below is still
        // attached in either case.
        binding.deleteAccountLayout.visibility = if (null == settings) View.GONE else View.VISIBLE
        settings?.let {
            binding.deleteAccountText.text = it.title.getCurrentLanguage(
                Locale.getDefault().language,
                clientConfigurationProvider.defaultLanguage
            )
        }
        binding.deleteAccountLayout.setOnClickListener {
            // Confirmation dialog with uppercased button labels; only the confirm button calls
            // viewModel.deleteAccount, while cancel runs an empty callback.
            SimpleMessageDialog.createInstance(
                getString(R.string.delete_account_question),
                getString(R.string.delete_account_info),
                null,
                getString(R.string.cancel).uppercase(),
                getString(R.string.delete_account_yes).uppercase(),
                { viewModel.deleteAccount() },
                {},
                true,
                null,
                SimpleMessageDialog.DialogButtonsStyle.ALERT_STYLE,
                R.color.white
            ).show(childFragmentManager, "SimpleMessageDialogTag")
        }
    }

    override fun bindViewModel() {

    }

    /**
     * Resetting to IDLE makes the state observer call getSettings again, so returning from a
     * sub-screen such as parental rating reloads the list.
     */
    override fun onResume() {
        viewModel.refreshState(ViewState.IDLE)
        super.onResume()
    }

    override fun subscribe() {
        viewModel.run {
            // Every state other than LOADING hides the loading indicator after its own action, so
            // an error or logout never leaves the spinner visible.
            state.observe(viewLifecycleOwner, { state ->
                when (state) {
                    ViewState.IDLE -> getSettings()
                    ViewState.ERROR -> showErrorMessage(R.string.process_error)
                    ViewState.LOADING -> showLoading()
                    ViewState.LOG_OUT -> logout()
                    else -> Unit
                }
                if (state !is ViewState.LOADING) {
                    hideLoading()
                }
            })
            config.observe(viewLifecycleOwner, { settings -> configureRecycler(settings!!) })
        }
    }

    /**
     * Broadcasts AccountRemoved before closing the host; the cast throws if the hosting activity
     * is not a SubSettingsActivity.
     */
    private fun logout() {
        AccountSettingsHelper.notify(AccountSettingsHelper.Event.AccountRemoved)
        (activity as SubSettingsActivity).finish()
    }

    /**
     * Launched in lifecycleScope, so the analytics save is cancelled if the fragment's lifecycle
     * ends first; it is only called from the categorized adapter's Wi-Fi playback callback.
     */
    private fun saveChangeWifiPlaybackState() {
        lifecycleScope.launch {
            mkAnalytics.saveSettingsEvent(AnalyticEventSave(analyticType = AnalyticEventType.SETTINGS.eventName))
        }
    }

}
