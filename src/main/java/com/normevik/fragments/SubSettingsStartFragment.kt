/*
 * Works as an empty entry point: it reads the Settings_Section argument and immediately navigates
 * to the matching settings screen. onViewCreated gets the NavController from the root view before
 * navigating. onResume later pops the back stack and closes the activity when nothing is left to
 * pop. The CREATE section builds a fresh profile with the first unused image, unless a
 * ProfileDomain is passed as Profile_To_Edit.
 */
package com.normevik.fragments

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.normevik.R
import com.normevik.activities.ActivityBase
import com.normevik.databinding.FragmentEmptyBinding
import com.galnevex.common.domain.ProfileUtilProvider
import com.galnevex.common.domain.login.ProfileDomain
import org.koin.android.ext.android.inject

class SubSettingsStartFragment: FragmentBase<FragmentEmptyBinding>() {

    private lateinit var navController: NavController
    override fun getResourceLayout(): Int =
        R.layout.fragment_empty

    private val profileUtilProvider: ProfileUtilProvider by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The section opens once, from the first view; a view made again on the way back to this
        // entry point leaves it to onResume, which closes the activity.
        val firstView = !::navController.isInitialized
        // This must be set before navToSubSettingFragment and onResume use it.
        navController = binding.root.findNavController()
        if (firstView) navToSubSettingFragment()
    }

    private fun navToSubSettingFragment() {
        val index = arguments?.getString("Settings_Section") ?: ""
        // A section with no matching branch, including a missing argument, navigates nowhere.
        when (index){
            "DEVICES" -> {
                navController.navigate(R.id.action_devices)
            }
            "FAVOURITE_CHANNELS" -> {
                navController.navigate(R.id.action_favourites_channels)
            }
            "DVR_PADDING" -> {
                navController.navigate(R.id.action_to_dvr_padding)
            }
            "COMPANION_APP" -> {
                navController.navigate(R.id.action_companion_app)
            }
            "PROFILES" -> {
                navController.navigate(R.id.action_profile)
            }
            "FAQ" -> {
                navController.navigate(R.id.action_faq)
            }
            "HELP" -> {
                navController.navigate(R.id.action_help)
            }
            "INFO" -> {
                navController.navigate(R.id.action_terms_and_conditions)
            }
            "LANGUAGES" -> {
                navController.navigate(R.id.action_language)
            }
            "PLAYBACK_OPTIONS" -> {
                navController.navigate(R.id.action_playback_options)
            }
            "SUBSCRIPTIONS" -> {
                navController.navigate(R.id.action_to_subscriptions)
            }
            "ACCOUNT_CONFIG" -> {
                navController.navigate(R.id.action_account_settings)
            }
            "ENVIRONMENT" -> {
                navController.navigate(R.id.action_environment)
            }
            "CREATE" -> {
                // Both the tile and its image come from an empty list, so no existing profile is
                // taken into account.
                val newProfile = profileUtilProvider.buildAddMoreProfilesItem(emptyList())
                newProfile.imageName = profileUtilProvider.getUnusedImages(emptyList()).first()
                // A null or non-ProfileDomain argument falls back to newProfile, and
                // profileEdition keeps its false default.
                navController.navigate(SubSettingsStartFragmentDirections.actionProfileCreate(profileCreate = true, profileToEdit = arguments?.getSerializable("Profile_To_Edit").let { profile -> if (profile is ProfileDomain) profile else newProfile }))
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // popBackStack returns false when there is no entry to pop, and in that case the hosting
        // activity is finished.
        if (navController.popBackStack().not()){
            (activity as ActivityBase<*>).finish()
        }

    }

    override fun bindViewModel() {
    }

    override fun subscribe() {
    }

}
