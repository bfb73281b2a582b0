/*
 * Wraps the Koin lookup of LogoutViewModel as a no-argument function; the saved-state view model
 * is created or reused only when invoke runs, in the store that the owner function returns.
 */
package com.normevik.fragments.infopages

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.galnevex.core.viewmodels.logout.LogoutViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the LogoutViewModel for the fragment through Koin.
 */
public class SeriesInfoPageFragmentLogoutViewModelProvider(
    private val viewModel: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : Function0<LogoutViewModel> {

    /**
     * With no state function given, emptyState() supplies an empty Bundle as the saved-state
     * arguments.
     */
    override fun invoke(): LogoutViewModel =
        viewModel.getStateViewModel(qualifier, LogoutViewModel::class, state ?: emptyState(), owner, parameters)
}
