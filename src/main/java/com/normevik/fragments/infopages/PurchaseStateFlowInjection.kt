/*
 * Resolves the shared purchase-state event flow from Koin each time it is invoked, using the
 * owner's Koin instance with the given optional qualifier and parameters.
 */
package com.normevik.fragments.infopages

import android.content.ComponentCallbacks

import com.galnevex.core.viewmodels.sharedFlow.PurchaseStateChangedEventFlow

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PurchaseStateFlowInjection(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PurchaseStateChangedEventFlow {
    override fun invoke(): PurchaseStateChangedEventFlow {
        // Looks up the root scope rather than a component scope, so the result does not depend on
        // the owner's own scope.
        return owner.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
    }
}
