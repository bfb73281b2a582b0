/*
 * Shows the remote-control button and sends its taps to the companion-app destination when either
 * of two preference flags is on; otherwise it hides the button.
 */
package com.normevik.utils

import android.view.View
import androidx.navigation.NavController
import com.normevik.R
import com.galnevex.common.domain.PreferenceService

object RemoteControlUtils {
    fun setupDefaultRemoteControl(button: View, navController: NavController, preferences: PreferenceService) {
        // Both flags default to false when absent, so the button stays hidden unless one is set.
        if (!preferences.getPreference("REMOTE_CONTROL", false) &&
            !preferences.getPreference("SHOUlD_SHOW_REMOTE_CONTROL", false)) {
            button.visibility = View.GONE
        } else {
            button.setOnClickListener {
                navController.navigate(R.id.action_global_companionApp)
            }
            button.visibility = View.VISIBLE
        }
    }
}
