/*
 * Invoking this object fetches the IPlayerProvider from Koin's root scope, not from any activity
 * scope, using the optional qualifier and parameters.
 */
package com.normevik.activities

import android.content.ComponentCallbacks
import com.normevik.players.manager.IPlayerProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves an [IPlayerProvider] from the Koin root scope.
 */
class InjectIPlayerProvider(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier? = null,
        private val parameters: (() -> ParametersHolder)? = null) : () -> IPlayerProvider {
    override fun invoke(): IPlayerProvider {
        // Koin raises an error here when no matching definition is registered.
        return callbacks.getKoin().scopeRegistry.rootScope.get(IPlayerProvider::class, qualifier, parameters)
    }

}
