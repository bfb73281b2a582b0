/*
 * Wraps a Koin lookup as a function value, so callers can put off fetching the
 * ClientConfigurationProvider until they invoke it, for example through lazy.
 */
package com.normevik.activities

import android.content.ComponentCallbacks
import com.galnevex.common.domain.ClientConfigurationProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves a [ClientConfigurationProvider] from the Koin root scope.
 */
class InjectClientConfigurationProvider(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier? = null,
        private val parameters: (() -> ParametersHolder)? = null) : () -> ClientConfigurationProvider {
    override fun invoke(): ClientConfigurationProvider {
        // Looks the provider up again on every call, and Koin throws if no definition matches.
        return callbacks.getKoin().scopeRegistry.rootScope.get(ClientConfigurationProvider::class, qualifier, parameters)
    }

}
