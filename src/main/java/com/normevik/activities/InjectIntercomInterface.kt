/*
 * Provides the IntercomInterface on demand: construction stores only the callbacks, qualifier and
 * parameter supplier, and the lookup runs when the object is invoked.
 */
package com.normevik.activities

import android.content.ComponentCallbacks
import com.galnevex.common.domain.IntercomInterface
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves an [IntercomInterface] from the Koin root scope.
 */
class InjectIntercomInterface(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier? = null,
        private val parameters: (() -> ParametersHolder)? = null) : () -> IntercomInterface {
    override fun invoke(): IntercomInterface {
        // Koin, not this class, decides whether to call the parameters lambda.
        return callbacks.getKoin().scopeRegistry.rootScope.get(IntercomInterface::class, qualifier, parameters)
    }

}
