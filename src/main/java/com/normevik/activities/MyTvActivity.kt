/*
 * Sets up the back toolbar and hosts a rails fragment for the MYTV section in the container.
 * loadTexts takes the toolbar's title from a string resource.
 */
package com.normevik.activities

import android.content.Context
import android.content.Intent
import com.normevik.R
import com.normevik.databinding.ActivityMytvBinding
import com.normevik.ui.rails.RailsFragment
import com.galnevex.common.domain.home.menu.MenuSectionTypes

/**
 * My TV: the rails of the user's own section (MYTV), under a back toolbar.
 */
class MyTvActivity : ActivityBase<ActivityMytvBinding>() {

    override fun getResourceLayout(): Int = R.layout.activity_mytv

    override fun initializeView() {
        setUpBackToolbar(binding.toolbarBackButton)
        // The fragment is built only while the container is empty, so a recreated activity keeps
        // its restored rails.
        hostFragment { RailsFragment.newInstance(MenuSectionTypes.MYTV, false) }
    }

    override fun bindViewModel() {
    }

    override fun loadTexts() {
        binding.toolbarBackButton.toolbarTitle.text = getString(R.string.my_tv_title)
    }

    override fun subscribe() {
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, MyTvActivity::class.java)
    }
}
