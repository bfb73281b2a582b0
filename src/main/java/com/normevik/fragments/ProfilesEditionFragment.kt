/*
 * Shows the account's profiles in a grid for editing and sends each tap to profile creation, a
 * refusal message, a PIN check or the edit screen. Each resume resets the view model to IDLE, and
 * the state observer answers that by loading profiles. The profiles observer then fills the
 * adapter, adds an add-more tile when there is room, and starts the admin permission check. Both
 * edit paths end in navigateToEditProfile, which opens the profile's page without choosing it.
 */
package com.normevik.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.normevik.R
import com.normevik.activities.ActivityBase
import com.normevik.activities.ProfileSelectorActivity
import com.normevik.adapters.ProfileSelectorAdapter
import com.normevik.databinding.DialogProfilePinBinding
import com.normevik.databinding.FragmentProfilesEditionBinding
import com.normevik.dialogs.CustomProfilePinDialog
import com.normevik.dialogs.ParentalPinDialog
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.ProfileUtilProvider
import com.galnevex.common.domain.login.ProfileDomain
import com.galnevex.common.domain.login.ProfileDomain.ProfileLogged
import com.galnevex.common.domain.profile.PermissionTypes
import com.galnevex.core.event.observeEventAndUnsubscribe
import com.galnevex.core.viewmodels.ProfileSelectorFragmentViewModel
import com.galnevex.core.viewmodels.ViewState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProfilesEditionFragment : FragmentBase<FragmentProfilesEditionBinding>(),
    ProfileSelectorActivity.LoginToCompassListener {

    /**
     * Koin builds this with the fragment as its parameter, and it is only handed on to
     * ParentalPinDialog.
     */
    private val preferences: PreferenceService by inject { parametersOf(this) }

    private val profileUtilProvider: ProfileUtilProvider by inject()
    private val viewModel: ProfileSelectorFragmentViewModel by viewModel()

    /**
     * Reassigned right before each navigate call, so it holds the last destination requested.
     */
    lateinit var directions: NavDirections

    private lateinit var viewAdapter: ProfileSelectorAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        configureRecycler()
        // Runs once the root view has been attached
        binding.root.post {
            showViewDefaultToolbar("")
        }
    }

    override fun bindViewModel() {
    }

    override fun onResume() {
        super.onResume()
        viewModel.getProfiles()
    }

    private fun configureRecycler() {
        // Taps are checked in order: the add-more tile opens creation, and a profile whose edit
        // flag is false only shows a message. An editable profile opens a PIN dialog when it has a
        // PIN, and goes straight to editing otherwise.
        viewAdapter = ProfileSelectorAdapter(onProfileClick = { profile ->
            if (profile.addMore) {
                directions = ProfilesEditionFragmentDirections.actionEditionToProfileInSettings(
                    profileCreate = true,
                    profileToEdit = profile
                )
                findNavController().navigate(directions)
            } else if (!profile.edit) {
                (context as ActivityBase<*>).showMessage(R.string.not_allowed_editing)
            } else {
                // A null or blank PIN, or one equal to this literal, skips the dialog.
                if (!profile.pin.isNullOrBlank() && profile.pin != "99999"){
                    createParentalPinDialog(profile)
                } else {
                    navigateToEditProfile(profile)
                }
            }
        }, clientConfigurationProvider = clientConfigurationProvider)
        binding.profileContainerEdition.apply {
            setHasFixedSize(true)
            adapter = viewAdapter

            // Only dynamic-content configurations get a wrapping, centred Flexbox grid; otherwise
            // no layout manager is set here.
            if (clientConfigurationProvider.isAppManagerDynamicContent()) {
                layoutManager = FlexboxLayoutManager(binding.root.context).apply {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                    justifyContent = JustifyContent.CENTER
                    alignItems = AlignItems.CENTER
                }
            }
        }
    }

    /**
     * The profile configuration picks either the custom dialog or ParentalPinDialog. In both, only
     * the success callback navigates, and no dashboard callback is given.
     */
    private fun createParentalPinDialog(profile: ProfileDomain){
        if (clientConfigurationProvider.profileConfiguration.getHasCustomDialogs()){
            val customPinDialog = CustomProfilePinDialog(profileName = profile.name, profilePin = profile.pin)
            customPinDialog.createDialog(requireContext(), DialogProfilePinBinding.inflate(layoutInflater, binding.root as ViewGroup, false)){
                navigateToEditProfile(profile)
            }
        } else {
            ParentalPinDialog(preferences, onlyPin = false, profileEnteredPin = profile.pin).createDialog(root = binding.root, context = requireContext(), goToProfile = {
                navigateToEditProfile(profile)
            }, goToDashboard = null)
        }
    }

    private fun navigateToEditProfile(profile: ProfileDomain) {
        // The fragment navigates with the first positional flag set to true; the profile in use stays.
        directions = ProfilesEditionFragmentDirections.actionEditionToProfileInSettings(true, profileToEdit = profile)
        findNavController().navigate(directions)
    }

    override fun subscribe() {

        //PROFILES
        viewModel.state.observe(this) { result ->
            when (result) {
                ViewState.IDLE -> viewModel.getProfiles()
                ViewState.ERROR -> {
                    showErrorMessage(R.string.process_error)
                }
                ViewState.LOADING -> {
                    showLoading()
                }
                else -> {}
            }
            if (result !is ViewState.LOADING)
                hideLoading()
        }
        viewModel.profiles.observe(this) { list ->
            val listNew = list.toMutableList()
            // The add-more tile is appended only below five profiles: three profiles give four
            // items with the tile last, while five give just the five profiles.
            if (list.size < "5".toInt()) {
                listNew.add(profileUtilProvider.buildAddMoreProfilesItem(list))
            }
            viewAdapter.setItems(listNew)
            // The admin check uses the list without the tile and runs only when a profile is
            // logged in. Its observer is tied to the view lifecycle and is detached after the
            // first event.
            ProfileLogged.instance?.let {
                    permissionProfileViewModel.checkPermissionProfile(it, PermissionTypes.PROFILE_IS_ADMIN, list).observeEventAndUnsubscribe(viewLifecycleOwner, profileAdminObserver())
            }
        }
    }

    override fun getResourceLayout(): Int =
        R.layout.fragment_profiles_edition

    // An admin may edit every profile; any other profile only itself.
    private fun profileAdminObserver(): (Boolean) -> Unit = { isAdmin ->
        viewAdapter.items.forEach { profile ->
            profile.edit = isAdmin || profile.id == ProfileLogged.instance?.id
        }
        viewAdapter.notifyDataSetChanged()
    }

    /**
     * Callback from ProfileSelectorActivity that sets the logged-in profile as the selected
     * profile in the view model.
     */
    override fun loginToCompass() {
        viewModel.setProfileId(ProfileLogged.instance!!)
    }
}
