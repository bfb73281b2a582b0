/*
 * Gives the UISkinMobileManager on request by resolving it from the root scope of the Koin
 * instance attached to the given component.
 */
package com.normevik.ui.rails

import android.content.ComponentCallbacks
import com.normevik.skin.UISkinMobileManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@Suppress("UNCHECKED_CAST")
class UISkinMobileManagerInjection constructor (val callbacks: ComponentCallbacks,
                                    val qualifier: Qualifier?,
                                    val function: (() -> ParametersHolder)? ): () -> UISkinMobileManager {
    override operator fun invoke(): UISkinMobileManager {
        // Each invoke repeats the lookup rather than caching a result.
        return callbacks.getKoin().scopeRegistry.rootScope.get<UISkinMobileManager>(UISkinMobileManager::class, qualifier, function)
    }
}
