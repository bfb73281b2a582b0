package com.normevik.activities

import android.content.Context
import android.content.Intent
import com.normevik.R
import com.normevik.databinding.ActivitySubSettingsBinding

/**
 * One settings screen out of the main shell: the sub-settings graph starts on the screen that the
 * Settings_Section extra names.
 */
class SubSettingsActivity : ActivityBase<ActivitySubSettingsBinding>() {

    override fun getResourceLayout(): Int = R.layout.activity_sub_settings

    override fun initializeView() {
        setUpBackToolbar(binding.toolbarBackButton)
        hostNavigation(R.xml.subsettings_navigation, intent.extras)
    }

    override fun bindViewModel() {
    }

    override fun loadTexts() {
    }

    override fun subscribe() {
    }

    companion object {
        fun getIntent(context: Context, section: String = ""): Intent =
            Intent(context, SubSettingsActivity::class.java).putExtra("Settings_Section", section)
    }
}
