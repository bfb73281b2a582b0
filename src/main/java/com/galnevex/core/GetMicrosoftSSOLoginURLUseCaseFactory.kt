/*
 * Creates a GetMicrosoftSSOLoginURLUseCase for Koin, fetching its one dependency, a
 * LoginRepository, from the supplied scope on every invoke.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetMicrosoftSSOLoginURLUseCase
import com.galnevex.network.cloud.repository.LoginRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetMicrosoftSSOLoginURLUseCaseFactory : Function2<Scope, DefinitionParameters, GetMicrosoftSSOLoginURLUseCase> {
    override fun invoke(scope: Scope, holder: DefinitionParameters) = GetMicrosoftSSOLoginURLUseCase(
        scope.get<LoginRepository>()
    )
}
