/*
 * Creates a SetClientDataUseCase each time Koin invokes this definition. Its sole argument comes
 * from scope.get(), so a missing binding for that type makes resolution fail.
 */
package com.galnevex.core

import com.galnevex.core.usecases.SetClientDataUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SetClientDataUseCaseFactory : Function2<Scope, DefinitionParameters, SetClientDataUseCase> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): SetClientDataUseCase = SetClientDataUseCase(scope.get())
}
