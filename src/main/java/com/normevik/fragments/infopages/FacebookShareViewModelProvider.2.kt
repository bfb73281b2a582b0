package com.normevik.fragments.infopages

import android.os.Bundle
import androidx.fragment.app.Fragment

import com.galnevex.core.viewmodels.FacebookShareViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FacebookShareViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> FacebookShareViewModel {
    /**
     * Every call goes through getViewModel. ViewModels live in the owner's store, so repeat calls
     * for the same owner return the existing instance.
     */
    override fun invoke(): FacebookShareViewModel {
        return fragment.getViewModel(
            qualifier,
            state,
            owner,
            FacebookShareViewModel::class,
            parameters
        )
    }
}
