/*
 * Creates UpdateRemindersUseCase for Koin, resolving both constructor dependencies from the
 * supplied scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.UpdateRemindersUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdateRemindersUseCaseFactory : Function2<Scope, DefinitionParameters, UpdateRemindersUseCase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): UpdateRemindersUseCase {
        // Both get() calls take their target types from the constructor's parameter types.
        return UpdateRemindersUseCase(
            scope.get(),
            scope.get()
        )
    }
}
