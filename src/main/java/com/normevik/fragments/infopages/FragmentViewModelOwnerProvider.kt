/*
 * Supplies Koin a view model owner built from the fragment, passing it in both roles of
 * ViewModelOwner.from.
 */
package com.normevik.fragments.infopages

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentViewModelOwnerProvider(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment, fragment)
    }
}
