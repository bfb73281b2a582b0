/*
 * Acts as a provider function for the FavouriteChannelsFlow, fetching it from the Koin root scope
 * of the given component with the optional qualifier and parameters.
 */
package com.normevik.ui.rails

import android.content.ComponentCallbacks
import com.galnevex.core.viewmodels.sharedFlow.FavouriteChannelsFlow
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@Suppress("UNCHECKED_CAST")
class FavouriteChannelsFlowInjection constructor (val callbacks: ComponentCallbacks,
                                             val qualifier: Qualifier?,
                                             val function: (() -> ParametersHolder)? ): () -> FavouriteChannelsFlow {
    override operator fun invoke(): FavouriteChannelsFlow {
        // Only the root scope is searched, not any narrower scope.
        return callbacks.getKoin().scopeRegistry.rootScope.get<FavouriteChannelsFlow>(FavouriteChannelsFlow::class, qualifier, function)
    }
}
