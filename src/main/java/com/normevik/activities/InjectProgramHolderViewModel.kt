/*
 * Gets the ProgramHolderViewModel from the Koin root scope when invoked, so it is not tied to an
 * Android ViewModelStore the way the wish-list provider is.
 */
package com.normevik.activities

import android.content.ComponentCallbacks
import com.galnevex.core.viewmodels.ProgramHolderViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves a [ProgramHolderViewModel] from the Koin root scope.
 */
class InjectProgramHolderViewModel(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier? = null,
        private val parameters: (() -> ParametersHolder)? = null) : () -> ProgramHolderViewModel {
    override fun invoke(): ProgramHolderViewModel {
        // A fresh lookup runs on every call, and a missing definition makes Koin throw.
        return callbacks.getKoin().scopeRegistry.rootScope.get(ProgramHolderViewModel::class, qualifier, parameters)
    }

}
