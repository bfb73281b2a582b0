/*
 * Builds a SetStoreUseCase for Koin from the same two dependencies as BackFromStoreUseCaseFactory,
 * an ExtraInfoRepository followed by a DabataseCleanerRepository, both taken from the scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.SetStoreUseCase
import com.galnevex.network.cloud.repository.DabataseCleanerRepository
import com.galnevex.network.cloud.repository.ExtraInfoRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SetStoreUseCaseFactory : Function2<Scope, DefinitionParameters, SetStoreUseCase> {
    override fun invoke(scope: Scope, holder: DefinitionParameters) = SetStoreUseCase(
        scope.get<ExtraInfoRepository>(),
        scope.get<DabataseCleanerRepository>()
    )
}
