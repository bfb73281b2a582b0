/*
 * Resolves the SessionManagerViewModel as a plain root-scope Koin dependency rather than through a
 * ViewModelStore, and puts the lookup off until invoke.
 */
package com.normevik.activities

import android.content.ComponentCallbacks
import com.galnevex.core.viewmodels.SessionManagerViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves a [SessionManagerViewModel] from the Koin root scope.
 */
class InjectSessionManagerViewModel(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier? = null,
        private val parameters: (() -> ParametersHolder)? = null) : () -> SessionManagerViewModel {
    override fun invoke(): SessionManagerViewModel {
        // Whether repeat calls share one instance depends on the Koin definition, not on this
        // class.
        return callbacks.getKoin().scopeRegistry.rootScope.get(SessionManagerViewModel::class, qualifier, parameters)
    }

}
