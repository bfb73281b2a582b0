/*
 * Produces a ViewModelOwner whose view model store and saved-state registry both come from the
 * same fragment.
 */
package com.normevik.fragments.infopages

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentViewModelOwnerC(
  private val fragment: Fragment
) : Function0<ViewModelOwner> {
  public override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
}
