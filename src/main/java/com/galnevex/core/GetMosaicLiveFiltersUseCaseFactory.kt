/*
 * Supplies Koin with a GetMosaicLiveFiltersUseCase that depends only on the IAssetFilterRepository
 * held by the resolving scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetMosaicLiveFiltersUseCase
import com.galnevex.network.cloud.repository.IAssetFilterRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetMosaicLiveFiltersUseCaseFactory : Function2<Scope, DefinitionParameters, GetMosaicLiveFiltersUseCase> {
    /**
     * The null qualifier and null parameters request the default binding and pass nothing on to
     * it.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetMosaicLiveFiltersUseCase = GetMosaicLiveFiltersUseCase(scope.get<IAssetFilterRepository>(IAssetFilterRepository::class, null, null))
}
