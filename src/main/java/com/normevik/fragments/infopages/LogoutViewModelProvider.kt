/*
 * Builds a LogoutViewModel for a fragment through Koin's state-aware view model lookup, so
 * creation waits until invoke is called.
 */
package com.normevik.fragments.infopages

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.galnevex.core.viewmodels.logout.LogoutViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LogoutViewModelProvider(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val state: Function0<Bundle>?,
  private val owner: Function0<ViewModelOwner>,
  private val parameters: Function0<ParametersHolder>?
) : Function0<ViewModel> {
  /**
   * When no state supplier is given, emptyState() is used instead, and owner decides which store
   * and saved-state registry hold the resulting view model.
   */
  public override fun invoke(): ViewModel = fragment.getStateViewModel(qualifier,
      LogoutViewModel::class, state ?: emptyState(), owner, parameters)
}
