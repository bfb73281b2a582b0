/*
 * Sets up the back toolbar and hosts the register fragment by class name. The intent's extras
 * become that fragment's arguments.
 */
package com.normevik.activities

import android.content.Context
import android.content.Intent
import com.normevik.R
import com.normevik.databinding.ActivityRegisterBinding

/**
 * Sign up: the register screen (account form, confirmation mail, terms of use).
 */
class RegisterActivity : ActivityBase<ActivityRegisterBinding>() {

    override fun getResourceLayout(): Int = R.layout.activity_register

    override fun initializeView() {
        setUpBackToolbar(binding.toolbarBackButton)
        // On recreation the restored fragment is kept, and these extras are not applied to it
        // again.
        hostFragment("com.normevik.fragments.RegisterFragment", intent.extras)
    }

    override fun bindViewModel() {
    }

    override fun loadTexts() {
        binding.toolbarBackButton.toolbarTitle.text = getString(R.string.register_title)
    }

    override fun subscribe() {
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, RegisterActivity::class.java)
    }
}
