package com.normevik.fragments.infopages

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Uses the fragment as both the ViewModel store owner and the saved-state registry owner.
 */
public class SeriesInfoPageFragmentViewModelOwner3(
    private val viewModel: Fragment
) : Function0<ViewModelOwner> {

    /**
     * The fragment is both owner arguments, so the ViewModel lives and is cleared with this
     * fragment, not its activity.
     */
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(viewModel, viewModel)
}
