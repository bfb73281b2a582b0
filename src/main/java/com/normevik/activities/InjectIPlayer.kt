/*
 * Puts off getting the IPlayer from Koin until invoke, and passes the optional qualifier and
 * parameter supplier straight through.
 */
package com.normevik.activities

import android.content.ComponentCallbacks
import com.normevik.players.IPlayer
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves an [IPlayer] from the Koin root scope.
 */
class InjectIPlayer(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier? = null,
        private val parameters: (() -> ParametersHolder)? = null) : () -> IPlayer {
    override fun invoke(): IPlayer {
        // Each call queries the root scope afresh, and whether the instance is reused follows the
        // Koin definition.
        return callbacks.getKoin().scopeRegistry.rootScope.get(IPlayer::class, qualifier, parameters)
    }

}
