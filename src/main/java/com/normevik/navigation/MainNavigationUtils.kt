/*
 * Connects a bottom navigation bar to the nav host's controller and drives it from outside the
 * bar. It sets up item selection and reselection, jumps to home or to the EPG view of live TV, and
 * picks the icon of the settings item. showMenu has to run first, because only after
 * setupWithNavController does changing the selected item in goToEpg navigate.
 */
package com.normevik.navigation

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.normevik.MenuResResources
import com.normevik.R
import com.normevik.ui.liveTv.LiveTvFragment
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.home.menu.MenuType
import com.galnevex.common.domain.login.ProfileDomain

class MainNavigationUtils(
    private val navHostFragment: NavHostFragment,
    private val bottomNavigation: BottomNavigationView,
    private val clientConfigurationProvider: ClientConfigurationProvider,
) {
    fun showMenu() {
        NavigationUI.setupWithNavController(
            bottomNavigation,
            navHostFragment.navController,
        )
        // Reselecting the settings item resets the settings navigation
        bottomNavigation.setOnItemReselectedListener {
            if (it.itemId == R.id.settings) navHostFragment.navController.navigate(R.id.reset_settings_navigation)
        }
    }

    fun resetGoToHome() {
        bottomNavigation.visibility = View.VISIBLE
        // The bar is made visible again before navigating, so home always appears with the bar
        // shown.
        navHostFragment.navController.navigate(R.id.action_to_home)
    }

    fun goToEpg() {
        // The initial resource is set before the selection changes, so it is already in place when
        // selecting the live TV item navigates there.
        LiveTvFragment.setInitialResource(MenuType.EPG)
        bottomNavigation.selectedItemId = MenuResResources.getId(MenuType.LIVE_TV)
    }

    fun changeBottomIcon() {
        // There are three outcomes. A logged-in profile with replacement not ignored gets the
        // profile image. Otherwise the settings item gets the more icon if configured, and the
        // settings icon if not.
        if (ProfileDomain.ProfileLogged.getInstance() != null && !clientConfigurationProvider.ignoreSettingsIconReplacement()) {
            // findItem returns null when the menu has no settings item, so the safe call leaves
            // the menu unchanged.
            val item = bottomNavigation.menu.findItem(R.id.settings)
            item?.setIcon(ProfileDomain.ProfileLogged.getInstance()!!.image)
        } else {
            // Use the more icon when the configuration asks for it
            if (clientConfigurationProvider.setSettingsIconAsMoreIcon()) {
                val item = bottomNavigation.menu.findItem(R.id.settings)
                item?.setIcon(R.drawable.ic_more)


            } else {
                val item = bottomNavigation.menu.findItem(R.id.settings)
                item?.setIcon(R.drawable.ic_settings)
            }
        }
    }
}
