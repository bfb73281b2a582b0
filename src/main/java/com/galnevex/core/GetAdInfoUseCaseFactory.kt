/*
 * Koin definition that constructs a GetAdInfoUseCase, taking its single dependency from the scope
 * by type and ignoring any parameters.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetAdInfoUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetAdInfoUseCaseFactory : Function2<Scope, DefinitionParameters, GetAdInfoUseCase> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): GetAdInfoUseCase = GetAdInfoUseCase(scope.get())
}
