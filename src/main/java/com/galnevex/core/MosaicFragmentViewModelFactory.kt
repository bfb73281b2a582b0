/*
 * Koin factory for MosaicFragmentViewModel: each constructor argument is looked up in the passed
 * scope by the type its named parameter expects, and the definition parameters go unused.
 */
package com.galnevex.core

import com.galnevex.core.viewmodels.MosaicFragmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MosaicFragmentViewModelFactory : (Scope, DefinitionParameters) -> MosaicFragmentViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): MosaicFragmentViewModel =
        MosaicFragmentViewModel(
            railsRepository = scope.get(),
            getLiveInfoUseCase = scope.get(),
            searchUseCase = scope.get(),
            getChannelUseCase = scope.get(),
            findFilterBySectionTypeUseCase = scope.get(),
            getChannelsWithFavouritesUseCase = scope.get(),
            getListByFilterExternalIdUseCase = scope.get(),
            addMosaicAssetsUseCase = scope.get(),
            getVodFiltersVodUseCase = scope.get(),
            getCastAssociatedAssetUseCase = scope.get(),
            getDvrInfoUseCase = scope.get(),
            getTrendingRailsInfoUseCase = scope.get(),
            getTrendingRailCategoryUseCase = scope.get(),
            clientConfigurationProvider = scope.get(),
            getBookmarkUseCase = scope.get()
        )
}
