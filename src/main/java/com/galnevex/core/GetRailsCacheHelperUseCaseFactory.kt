/*
 * Produces a GetRailsCacheHelperUseCase for Koin. Its one constructor argument is looked up in the
 * calling scope, with the type decided by inference.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetRailsCacheHelperUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetRailsCacheHelperUseCaseFactory : Function2<Scope, DefinitionParameters, GetRailsCacheHelperUseCase> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): GetRailsCacheHelperUseCase = GetRailsCacheHelperUseCase(scope.get())
}
