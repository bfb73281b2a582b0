/*
 * Sets up the back toolbar and hosts the search fragment by class name. The intent's extras are
 * passed on as its arguments.
 */
package com.normevik.activities

import android.content.Context
import android.content.Intent
import com.normevik.R
import com.normevik.databinding.ActivitySearchAllBinding

/**
 * Search across live TV, films, series and recordings (the search screen).
 */
class SearchAllActivity : ActivityBase<ActivitySearchAllBinding>() {

    override fun getResourceLayout(): Int = R.layout.activity_search_all

    override fun initializeView() {
        setUpBackToolbar(binding.toolbarBackButton)
        // When intent.extras is null, the fragment gets no arguments.
        hostFragment("com.normevik.fragments.SearchFragment", intent.extras)
    }

    override fun bindViewModel() {
    }

    override fun loadTexts() {
        binding.toolbarBackButton.toolbarTitle.text = getString(R.string.search_title)
    }

    override fun subscribe() {
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, SearchAllActivity::class.java)
    }
}
