/*
 * Builds RailsViewModel for Koin. Unlike the sibling factories, it reads a definition parameter as
 * well as resolving its many collaborators from the scope by parameter type.
 */
package com.galnevex.core

import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.core.viewmodels.RailsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RailsViewModelFactory : (Scope, DefinitionParameters) -> RailsViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): RailsViewModel =
        RailsViewModel(
            menuSectionTypes = params.component1<MenuSectionTypes>(),
            getRailCategoryUseCase = scope.get(),
            userInstalledAppsInterface = scope.get(),
            getChannelsWithFavouritesUseCase = scope.get(),
            getRailsElementsUseCase = scope.get(),
            getBannersUseCase = scope.get(),
            refreshBlocksElementsUseCase = scope.get(),
            getRecordingsUseCase = scope.get(),
            resourceProvider = scope.get(),
            doRegisterEventUseCase = scope.get(),
            getFiltersRailsUseCase = scope.get(),
            getKidsCategoriesUseCase = scope.get(),
            getDynamicHubsUseCase = scope.get(),
            getHubRailsElementsUseCase = scope.get(),
            setStoreUseCase = scope.get(),
            backFromStoreUseCase = scope.get(),
            getBookmarkUseCase = scope.get(),
            getLiveInfoUseCase = scope.get()
        )
}
