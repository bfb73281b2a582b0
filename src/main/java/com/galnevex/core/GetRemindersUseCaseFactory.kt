/*
 * Builds GetRemindersUseCase for Koin by resolving its only constructor argument from the scope,
 * and the definition parameters go unused.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetRemindersUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetRemindersUseCaseFactory : Function2<Scope, DefinitionParameters, GetRemindersUseCase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): GetRemindersUseCase {
        return GetRemindersUseCase(scope.get())
    }
}
