/*
 * Supplies the analytics implementation on demand: each call resolves IAnalytic from Koin's root
 * scope, reached through the given component, using the qualifier and parameter definition stored
 * at construction.
 */
package com.normevik.activities

import android.content.ComponentCallbacks

import com.galnevex.common.domain.analytic.IAnalytic

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AnalyticInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) :() -> IAnalytic {

    override fun invoke(): IAnalytic {
        return callbacks.getKoin().scopeRegistry.rootScope.get(IAnalytic::class, qualifier, parameters)
    }
}
