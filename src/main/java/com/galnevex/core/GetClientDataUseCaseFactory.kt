/*
 * Creates a GetClientDataUseCase whenever Koin runs this definition. Its one constructor argument
 * comes from the given scope, and the supplied parameters are never read.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetClientDataUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetClientDataUseCaseFactory : Function2<Scope, DefinitionParameters, GetClientDataUseCase> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): GetClientDataUseCase = GetClientDataUseCase(scope.get())
}
