/*
 * Resolves NetworkStatusHelper on demand from the root scope of the Koin container reached through
 * the given component, passing the stored qualifier and parameters on every call.
 */
package com.normevik.activities

import android.content.ComponentCallbacks

import com.normevik.connection.NetworkStatusHelper

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class NetworkStatusHelperInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) :() -> NetworkStatusHelper {
    override fun invoke(): NetworkStatusHelper {
        return callbacks.getKoin().scopeRegistry.rootScope.get(NetworkStatusHelper::class, qualifier, parameters)
    }
}
