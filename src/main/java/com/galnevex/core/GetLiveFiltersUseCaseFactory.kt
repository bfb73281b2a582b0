/*
 * Builds a GetLiveFiltersUseCase for Koin from the asset filter repository, the favourite channels
 * repository and the preference service, all taken from the resolving scope.
 */
package com.galnevex.core

import com.galnevex.common.domain.PreferenceService
import com.galnevex.core.usecases.GetLiveFiltersUseCase
import com.galnevex.network.cloud.repository.FavouriteChannelsRepository
import com.galnevex.network.cloud.repository.IAssetFilterRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetLiveFiltersUseCaseFactory : Function2<Scope, DefinitionParameters, GetLiveFiltersUseCase> {
    /**
     * The filter repository is looked up by its interface type, so it must be bound under
     * IAssetFilterRepository; lookups run in constructor order and the parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetLiveFiltersUseCase = GetLiveFiltersUseCase(scope.get<IAssetFilterRepository>(IAssetFilterRepository::class, null, null), scope.get<FavouriteChannelsRepository>(FavouriteChannelsRepository::class, null, null), scope.get<PreferenceService>(PreferenceService::class, null, null))
}
