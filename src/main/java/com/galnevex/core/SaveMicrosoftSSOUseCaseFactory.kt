/*
 * Koin definition function that builds a SaveMicrosoftSSOUseCase from a LoginRepository and a
 * CustomWorkManager, both resolved from the given scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.SaveMicrosoftSSOUseCase
import com.galnevex.core.workManager.CustomWorkManager
import com.galnevex.network.cloud.repository.LoginRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SaveMicrosoftSSOUseCaseFactory : Function2<Scope, DefinitionParameters, SaveMicrosoftSSOUseCase> {
    /**
     * Order matters here: the repository is the first constructor argument and the work manager
     * the second.
     */
    override fun invoke(scope: Scope, holder: DefinitionParameters) = SaveMicrosoftSSOUseCase(
        scope.get<LoginRepository>(),
        scope.get<CustomWorkManager>()
    )
}
