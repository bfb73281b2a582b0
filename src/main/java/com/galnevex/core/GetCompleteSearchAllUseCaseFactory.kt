/*
 * Creates a GetCompleteSearchAllUseCase for Koin.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetCompleteSearchAllUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetCompleteSearchAllUseCaseFactory : Function2<Scope, DefinitionParameters, GetCompleteSearchAllUseCase> {
    /**
     * The six scope.get() calls map one-to-one onto the constructor's parameters in order, each
     * inferring its own type. Every one of those types needs a binding.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): GetCompleteSearchAllUseCase = GetCompleteSearchAllUseCase(scope.get(), scope.get(), scope.get(),
        scope.get(), scope.get(), scope.get())
}
