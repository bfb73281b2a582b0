/*
 * Shows the user's profiles in a list, lets one be picked (behind a PIN dialog when the profile
 * has a PIN), and opens profile creation from an extra add-profile tile. Every onStart sets the
 * view model's state to IDLE, and the state observer answers that by calling loadProfiles. The
 * profiles observer fills the adapter and appends the add tile when there are fewer than five
 * profiles. A confirmed pick calls setProfileId, and its result observer stores the profile with
 * setSingleton, navigates to the main screen and finishes the activity.
 */
package com.normevik.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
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
import com.normevik.databinding.FragmentProfileSelectorBinding
import com.normevik.dialogs.CustomProfilePinDialog
import com.normevik.dialogs.ParentalPinDialog
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.ProfileUtilProvider
import com.galnevex.common.domain.login.ProfileDomain
import com.galnevex.core.viewmodels.ProfileSelectorFragmentViewModel
import com.galnevex.core.viewmodels.ViewState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProfileSelectorFragment : FragmentBase<FragmentProfileSelectorBinding>() {
    /**
     * The host activity's back dispatcher, set in onViewCreated; each time the profiles observer
     * runs it adds a callback here that finishes the activity.
     */
    lateinit var backCallBack: OnBackPressedDispatcher
    /**
     * Created in configureRecycler; the profiles observer calls setItems on it, so it must exist
     * before profiles are delivered.
     */
    private lateinit var viewAdapter: ProfileSelectorAdapter
    /**
     * Injected with this fragment as its parameter; only used to build ParentalPinDialog.
     */
    private val preferences:PreferenceService by inject{ parametersOf(this)}
    private val viewModel: ProfileSelectorFragmentViewModel by viewModel()
    private val profileUtilProvider: ProfileUtilProvider by inject()

    companion object {
        fun newInstance() = ProfileSelectorFragment()
    }

    override fun getResourceLayout() = R.layout.fragment_profile_selector
    /**
     * Nothing to do here; all view-model observation is set up in subscribe.
     */
    override fun bindViewModel() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        configureRecycler()
        configureListeners()
        configureLayout()
        backCallBack = requireActivity().onBackPressedDispatcher
    }

    private fun configureLayout() {
        with(binding){
            // The manage-profiles button is hidden entirely (GONE, not INVISIBLE) unless the
            // client configuration enables it.
            btnManageProfiles.visibility = if (clientConfigurationProvider.profileConfiguration.hasManageProfilesInSelector) View.VISIBLE else View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // Resetting to IDLE on every start makes the state observer call loadProfiles, so the list
        // is reloaded whenever the fragment returns to the foreground.
        viewModel.refreshState(ViewState.IDLE)
    }

    private fun configureListeners(){
       binding.btnManageProfiles.setOnClickListener {
           (requireActivity() as ProfileSelectorActivity).navController.navigate(R.id.action_selector_to_edition)
       }
    }

    private fun configureRecycler() {
        viewAdapter = ProfileSelectorAdapter(clientConfigurationProvider, onClickClosure = { profile ->
            if (!profile.addMore) {
                // A null or blank PIN, or the literal "99999", selects the profile at once without
                // asking for a PIN.
                if(profile.pin.isNullOrBlank() == true || profile.pin == "99999") {
                    viewModel.setProfileId(profile)
                }
                else{
                    // In both dialog branches, setProfileId runs only through the success callback
                    // passed to the dialog, never directly.
                    if(clientConfigurationProvider.profileConfiguration.hasCustomDialogs){
                        CustomProfilePinDialog(
                            profileName = profile.name,
                            pinValue = profile.pin
                        ).createDialog(
                            requireContext(), DialogProfilePinBinding.inflate(
                                layoutInflater,
                                binding.root as ViewGroup,
                                false
                            )
                        ) { viewModel.setProfileId(profile) }
                    }
                    else{
                        // Receives the preferences, a false flag and the profile's PIN to check
                        // against; the final callback argument is null.
                        ParentalPinDialog(preferences, false, profile.pin).createDialog(
                            binding.root,
                            requireContext(),
                            { viewModel.setProfileId(profile) },
                            null
                        )
                    }
                }
            }
            else {
                // Runs only once ownProfiles holds a value, which the profiles observer sets from
                // a non-empty list; otherwise the tile keeps its own image.
                viewModel.ownProfiles.value?.let { ownProfiles ->
                    val usedImages = profileUtilProvider.getUnusedImages(ownProfiles)
                    // The image id and image name both come from the first entry returned by
                    // getUnusedImages, so they always refer to the same image.
                    profile.image = profileUtilProvider.defineImageIdSource(usedImages.first())
                    profile.imageName = usedImages.first()
                }
                // The tile's profile object, possibly with its image fields just updated, is
                // passed on as the profile to create.
                val action = ProfileSelectorFragmentDirections.actionSelectorToCreateProfile(
                    profileCreate = true,
                    profileToEdit = profile
                )
                findNavController().navigate(action)
            }
        })
        with(binding.profileContainer) {
            // The list's own size is fixed, so changes to the items do not force a new layout pass
            // of the RecyclerView.
            setHasFixedSize(true)
            adapter = viewAdapter
            // Only dynamic-content configurations get a wrapping, centred flexbox layout manager;
            // otherwise the layout manager is not changed here.
            if (clientConfigurationProvider.isAppManagerDynamicContent()) {
                val layoutManager =
                    FlexboxLayoutManager(binding.root.context).apply {
                        flexDirection = FlexDirection.ROW
                        flexWrap = FlexWrap.WRAP
                        justifyContent = JustifyContent.CENTER
                        alignItems = AlignItems.CENTER
                    }
                this.layoutManager = layoutManager
            }
        }
    }

    override fun subscribe() {
        viewModel.state.observe(this) { state ->
            when (state) {
                is ViewState.IDLE -> viewModel.loadProfiles()
                is ViewState.ERROR -> (activity as ActivityBase<*>).showErrorMessage(R.string.process_error)
                is ViewState.LOADING -> showLoading()
                else -> {}
            }
            // Every state other than LOADING hides the loader, including the IDLE and ERROR states
            // handled above.
            when(state){
                !is ViewState.LOADING -> hideLoading()
                else -> {}
            }
        }

        viewModel.profiles.observe(this) { ownProfiles ->
            if(ownProfiles.isNotEmpty()) {
                // An empty list does not overwrite ownProfiles, so a value stored earlier remains
                // available to the add-profile tile.
                viewModel.setOwnProfiles(ownProfiles)
            }
            val profiles:MutableList<ProfileDomain> = ownProfiles.toMutableList()
            // Example: three profiles give four items, with the add tile last; five profiles give
            // five items and no tile.
            if ((ownProfiles.size) < "5".toInt()) {
                profiles.add(profileUtilProvider.buildAddMoreProfilesItem(ownProfiles))
            }
            viewAdapter.setItems(profiles)
            // setItems replaces the whole list, so the adapter is told to redraw everything.
            viewAdapter.notifyDataSetChanged()
            // Bound to this fragment's lifecycle; after profiles have been shown, pressing back
            // closes the activity instead of going back.
            backCallBack.addCallback(this) {
                requireActivity().finish()
            }
        }
        // Any emission sends the user to the login screen with the generic process error.
        viewModel.restart.observe(this) {
            navigator.goToLogin(
                null,
                cleanStack = true,
                errorMessage = getString(R.string.process_error)
            )
        }
        // Null results are ignored. Before leaving, the state is set back to IDLE, and navigation
        // goes through the activity's own navController.
        viewModel.setProfileIdMobileStatus.observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe
            viewModel.setSingleton(result)
            viewModel.refreshState(ViewState.IDLE)
            (requireActivity() as ProfileSelectorActivity).navController.navigate(R.id.action_selector_to_main)
            (requireActivity() as ProfileSelectorActivity).finish()
        }
    }

}
