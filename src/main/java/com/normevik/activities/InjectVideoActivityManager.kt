/*
 * Lets callers hold a deferred reference to the VideoActivityManager; invoking it queries Koin's
 * root scope with the optional qualifier and parameters.
 */
package com.normevik.activities

import android.content.ComponentCallbacks
import com.normevik.players.manager.VideoActivityManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves a [VideoActivityManager] from the Koin root scope.
 */
class InjectVideoActivityManager(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier? = null,
        private val parameters: (() -> ParametersHolder)? = null) : () -> VideoActivityManager {
    override fun invoke(): VideoActivityManager {
        // Koin throws when the class and qualifier match no registered definition.
        return callbacks.getKoin().scopeRegistry.rootScope.get(VideoActivityManager::class, qualifier, parameters)
    }

}
