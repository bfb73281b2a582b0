/*
 * Supplies Koin with a BackFromStoreUseCase, resolving both of its repositories from the scope it
 * is given.
 */
package com.galnevex.core

import com.galnevex.core.usecases.BackFromStoreUseCase
import com.galnevex.network.cloud.repository.DabataseCleanerRepository
import com.galnevex.network.cloud.repository.ExtraInfoRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BackFromStoreUseCaseFactory : Function2<Scope, DefinitionParameters, BackFromStoreUseCase> {
    /**
     * Arguments are positional, with ExtraInfoRepository first and DabataseCleanerRepository
     * second; if either has no definition, Koin's get throws.
     */
    override fun invoke(scope: Scope, holder: DefinitionParameters) = BackFromStoreUseCase(
        scope.get<ExtraInfoRepository>(),
        scope.get<DabataseCleanerRepository>()
    )
}
