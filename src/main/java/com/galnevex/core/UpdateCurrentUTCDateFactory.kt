/*
 * Returns a new UpdateCurrentUTCDate on every call; it needs nothing from the Koin scope or the
 * parameters, though it keeps the same definition signature as the other factories.
 */
package com.galnevex.core

import com.galnevex.core.usecases.UpdateCurrentUTCDate
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UpdateCurrentUTCDateFactory: (Scope, DefinitionParameters) -> UpdateCurrentUTCDate {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UpdateCurrentUTCDate {
        return UpdateCurrentUTCDate()
    }
}
