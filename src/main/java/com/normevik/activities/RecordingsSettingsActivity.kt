/*
 * Sets up the back toolbar and hosts one settings fragment. The fragment is named by class, built
 * by the fragment factory and given the activity's extras as its arguments.
 */
package com.normevik.activities

import android.content.Context
import android.content.Intent
import com.normevik.R
import com.normevik.databinding.ActivityRecordingsSettingsBinding

/**
 * The recordings' settings: quota, default options, delete all.
 */
class RecordingsSettingsActivity : ActivityBase<ActivityRecordingsSettingsBinding>() {

    override fun getResourceLayout(): Int = R.layout.activity_recordings_settings

    override fun initializeView() {
        setUpBackToolbar(binding.toolbarBackButton)
        // The class is resolved at run time from this string, so renaming or moving it breaks the
        // screen without a compile error.
        hostFragment("com.normevik.fragments.RecordingsSettingsFragment", intent.extras)
    }

    override fun bindViewModel() {
    }

    override fun loadTexts() {
        binding.toolbarBackButton.toolbarTitle.text = getString(R.string.recordings_settings_title)
    }

    override fun subscribe() {
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, RecordingsSettingsActivity::class.java)
    }
}
