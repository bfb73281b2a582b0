/*
 * Koin definition that returns a new GetSearchAllUseCase wired with one dependency taken from the
 * scope. The parameters argument is unused.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetSearchAllUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetSearchAllUseCaseFactory : Function2<Scope, DefinitionParameters, GetSearchAllUseCase> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): GetSearchAllUseCase = GetSearchAllUseCase(scope.get())
}
