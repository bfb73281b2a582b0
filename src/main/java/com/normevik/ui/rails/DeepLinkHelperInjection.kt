/*
 * Obtains the DeepLinkHelper when invoked by looking it up in the Koin root scope reached through
 * the given component.
 */
package com.normevik.ui.rails

import android.content.ComponentCallbacks
import com.normevik.utils.DeepLinkHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@Suppress("UNCHECKED_CAST")
class DeepLinkHelperInjection constructor (val callbacks: ComponentCallbacks,
                                    val qualifier: Qualifier?,
                                    val function: (() -> ParametersHolder)? ): () -> DeepLinkHelper {
    override operator fun invoke(): DeepLinkHelper {
        // A null function means the lookup runs without parameters.
        return callbacks.getKoin().scopeRegistry.rootScope.get<DeepLinkHelper>(DeepLinkHelper::class, qualifier, function)
    }

}
