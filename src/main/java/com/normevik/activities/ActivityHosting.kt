package com.normevik.activities

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.normevik.R
import com.normevik.databinding.ToolbarBackButtonBinding

/**
 * The shells that show one screen or one graph in their nav_host_fragment container; on a
 * configuration change the fragment manager keeps what is there.
 */
internal fun FragmentActivity.hostNavigation(graphId: Int, startArgs: Bundle? = null): NavHostFragment =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
        ?: NavHostFragment.create(graphId, startArgs).also {
            supportFragmentManager.beginTransaction()
                .replace(R.id.nav_host_fragment, it)
                .setPrimaryNavigationFragment(it)
                .commitNow()
        }

internal fun FragmentActivity.hostFragment(fragment: () -> Fragment) {
    if (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) == null) {
        supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment, fragment()).commitNow()
    }
}

// A screen the graph of another part names by class, made through the fragment factory.
internal fun FragmentActivity.hostFragment(className: String, args: Bundle?) = hostFragment {
    supportFragmentManager.fragmentFactory.instantiate(classLoader, className).apply { arguments = args }
}

internal fun FragmentActivity.setUpBackToolbar(toolbar: ToolbarBackButtonBinding, title: String = "") {
    toolbar.toolbarTitle.text = title
    toolbar.backButtonToolbar.setOnClickListener { onBackPressed() }
}
