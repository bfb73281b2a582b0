/*
 * Wraps the Koin lookup of FacebookShareViewModel as a no-argument function, so the lookup runs
 * only when invoke is called, against the view model store that the owner function returns at that
 * moment.
 */
package com.normevik.fragments.infopages

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.galnevex.core.viewmodels.FacebookShareViewModel
import kotlin.jvm.functions.Function0
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the FacebookShareViewModel for the fragment through Koin.
 */
public class SeriesInfoPageFragmentFacebookShareViewModelProvider(
    private val viewModel: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : Function0<FacebookShareViewModel> {

    /**
     * The state function is passed through unchanged, even when it is null, while qualifier and
     * parameters select and build the Koin definition.
     */
    override fun invoke(): FacebookShareViewModel =
        viewModel.getViewModel(qualifier, state, owner, FacebookShareViewModel::class, parameters)
}
