/*
 * Creates a RegisterSeachEventUseCase for Koin, filling its only constructor parameter through
 * scope.get() and leaving the given DefinitionParameters unused.
 */
package com.galnevex.core

import com.galnevex.core.usecases.RegisterSeachEventUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RegisterSeachEventUseCaseFactory : Function2<Scope, DefinitionParameters, RegisterSeachEventUseCase> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): RegisterSeachEventUseCase = RegisterSeachEventUseCase(scope.get())
}
