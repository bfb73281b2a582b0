/*
 * Supplies Koin with a GetTermsOfUseUseCase whose single constructor dependency is fetched from
 * the scope. The supplied definition parameters are ignored.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetTermsOfUseUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetTermsOfUseUseCaseFactory : Function2<Scope, DefinitionParameters, GetTermsOfUseUseCase> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): GetTermsOfUseUseCase = GetTermsOfUseUseCase(scope.get())
}
