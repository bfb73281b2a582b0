/*
 * Function value that returns the SessionManagerInterface bound in Koin, looked up only when
 * invoked and optionally narrowed by a qualifier.
 */
package com.normevik.activities

import android.content.ComponentCallbacks
import com.galnevex.core.sessionmanager.SessionManagerInterface
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves a [SessionManagerInterface] from the Koin root scope.
 */
class InjectSessionManagerInterface(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier? = null,
        private val parameters: (() -> ParametersHolder)? = null) : () -> SessionManagerInterface {
    override fun invoke(): SessionManagerInterface {
        // Koin must be started before the first call, since nothing is resolved at construction.
        return callbacks.getKoin().scopeRegistry.rootScope.get(SessionManagerInterface::class, qualifier, parameters)
    }

}
