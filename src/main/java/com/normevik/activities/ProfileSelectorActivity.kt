package com.normevik.activities

import android.content.Context
import android.content.Intent
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.normevik.R
import com.normevik.databinding.ActivityProfileSelectorBinding
import com.galnevex.common.domain.login.ProfileDomain

/**
 * Who is watching: the profile-selector graph (choose a profile, or edit them); choosing one opens
 * the main screen. The extras it was started with are the selector's arguments.
 */
class ProfileSelectorActivity : ActivityBase<ActivityProfileSelectorBinding>() {

    /** A screen that keeps the profile the user has just signed in with. */
    interface LoginToCompassListener {
        fun loginToCompass()
    }

    lateinit var navController: NavController
        private set

    override fun getResourceLayout(): Int = R.layout.activity_profile_selector

    override fun initializeView() {
        setUpBackToolbar(binding.toolbarBackButton)
        navController = hostNavigation(R.xml.profile_selector_navigation, intent.extras).navController
        // Opened from Settings to manage the profiles: their edition list, which back closes.
        if (intent.getBooleanExtra(PROFILE_EDITION_FROM_SETTINGS, false) && navController.currentDestination?.id == R.id.profile_selector) {
            navController.navigate(R.id.action_selector_to_edition, null, NavOptions.Builder().setPopUpTo(R.id.profile_selector, true).build())
        }
    }

    override fun bindViewModel() {
    }

    override fun loadTexts() {
        binding.toolbarBackButton.toolbarTitle.text = getString(R.string.profile_selector_title)
    }

    override fun subscribe() {
    }

    override fun onResumeActivity() {
        super.onResumeActivity()
        if (ProfileDomain.ProfileLogged.getInstance() != null) {
            val current = supportFragmentManager.primaryNavigationFragment
                ?.childFragmentManager?.primaryNavigationFragment
            (current as? LoginToCompassListener)?.loginToCompass()
        }
    }

    companion object {
        const val PROFILE_EDITION_FROM_SETTINGS = "PROFILE_EDITION_FROM_SETTINGS"

        fun getIntent(context: Context): Intent = Intent(context, ProfileSelectorActivity::class.java)
    }
}
