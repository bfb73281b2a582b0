/*
 * Supplies an AdManager on demand, resolved from the component's Koin root scope with the optional
 * qualifier and parameter supplier passed through unchanged.
 */
package com.normevik.ui.rails

import android.content.ComponentCallbacks
import com.normevik.advertising.AdManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@Suppress("UNCHECKED_CAST")
class AdManagerInjection constructor (val callbacks: ComponentCallbacks,
                                             val qualifier: Qualifier?,
                                             val function: (() -> ParametersHolder)? ): () -> AdManager {
    override operator fun invoke(): AdManager {
        // The lookup runs again on each call, and Koin throws if no matching definition exists.
        return callbacks.getKoin().scopeRegistry.rootScope.get<AdManager>(AdManager::class, qualifier, function)
    }
}
