package com.normevik.activities

import android.content.Context
import android.content.Intent
import com.normevik.R
import com.normevik.databinding.ActivityPasswordRecoveryBinding

/**
 * Forgotten password: the recovery graph (ask for a code by mail, then the code and the new
 * password); its last screens go back to login.
 */
class PasswordRecoveryActivity : ActivityBase<ActivityPasswordRecoveryBinding>() {

    override fun getResourceLayout(): Int = R.layout.activity_password_recovery

    override fun initializeView() {
        setUpBackToolbar(binding.toolbarBackButton)
        hostNavigation(R.xml.password_recovery_navigation)
    }

    override fun bindViewModel() {
    }

    override fun loadTexts() {
        binding.toolbarBackButton.toolbarTitle.text = getString(R.string.password_recovery_title)
    }

    override fun subscribe() {
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, PasswordRecoveryActivity::class.java)
    }
}
