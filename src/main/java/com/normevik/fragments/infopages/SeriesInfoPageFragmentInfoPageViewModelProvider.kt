/*
 * Wraps the Koin lookup of InfoPageViewModel as a no-argument function, so the saved-state view
 * model is resolved only when invoke is called, in the store that the owner function returns.
 */
package com.normevik.fragments.infopages

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.galnevex.core.viewmodels.infopages.InfoPageViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the InfoPageViewModel for the fragment through Koin.
 */
public class SeriesInfoPageFragmentInfoPageViewModelProvider(
    private val viewModel: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : Function0<InfoPageViewModel> {

    /**
     * A null state is replaced by emptyState(), so in that case the view model starts from an
     * empty Bundle.
     */
    override fun invoke(): InfoPageViewModel =
        viewModel.getStateViewModel(qualifier, InfoPageViewModel::class, state ?: emptyState(), owner, parameters)
}
