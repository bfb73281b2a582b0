/*
 * Function object that returns the FavouriteChannelsFlow registered in Koin, using an optional
 * qualifier and parameter supplier when it is invoked.
 */
package com.normevik.activities

import android.content.ComponentCallbacks
import com.galnevex.core.viewmodels.sharedFlow.FavouriteChannelsFlow
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves a [FavouriteChannelsFlow] from the Koin root scope.
 */
class InjectFavouriteChannelsFlow(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier? = null,
        private val parameters: (() -> ParametersHolder)? = null) : () -> FavouriteChannelsFlow {
    override fun invoke(): FavouriteChannelsFlow {
        // Resolution happens at call time rather than at construction, so Koin must already be
        // started by then.
        return callbacks.getKoin().scopeRegistry.rootScope.get(FavouriteChannelsFlow::class, qualifier, parameters)
    }

}
