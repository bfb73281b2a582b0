/*
 * Koin definition that constructs UpdateLocalRemindersUseCase with its single dependency looked up
 * in the calling scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.UpdateLocalRemindersUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdateLocalRemindersUseCaseFactory : Function2<Scope, DefinitionParameters, UpdateLocalRemindersUseCase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): UpdateLocalRemindersUseCase {
        // Each invocation returns a newly constructed instance.
        return UpdateLocalRemindersUseCase(
            scope.get()
        )
    }
}
