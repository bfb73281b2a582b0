/*
 * Provides the MyFavouriteListChangedFlow from the Koin root scope on each invocation, forwarding
 * the qualifier and the parameter supplier unchanged.
 */
package com.normevik.ui.rails

import android.content.ComponentCallbacks
import com.galnevex.core.viewmodels.sharedFlow.MyFavouriteListChangedFlow
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@Suppress("UNCHECKED_CAST")
class MyFavouriteListChangedFlowInjection constructor (val callbacks: ComponentCallbacks,
                                             val qualifier: Qualifier?,
                                             val function: (() -> ParametersHolder)? ): () -> MyFavouriteListChangedFlow {
    override operator fun invoke(): MyFavouriteListChangedFlow {
        // If no definition matches the type and qualifier, Koin throws instead of returning null.
        return callbacks.getKoin().scopeRegistry.rootScope.get<MyFavouriteListChangedFlow>(MyFavouriteListChangedFlow::class, qualifier, function)
    }
}
