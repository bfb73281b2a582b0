/*
 * Builds a ComposedFragmentViewModel for Koin. Unlike the other definitions, it depends on a
 * caller-supplied MenuSectionTypes as well as on eight scope lookups, which cover blocks,
 * subscription offers, VOD cards, channels, rail categories, live info, bookmarks and the client
 * configuration. The section value therefore decides which view model instance a caller gets, and
 * the rest is shared wiring.
 */
package com.galnevex.core

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.core.usecases.GetBlocksElementsUseCase
import com.galnevex.core.usecases.GetBookmarkUseCase
import com.galnevex.core.usecases.GetChannelUseCase
import com.galnevex.core.usecases.GetLiveInfoUseCase
import com.galnevex.core.usecases.GetRailCategoryUseCase
import com.galnevex.core.usecases.GetSubscriptionsOfferUseCase
import com.galnevex.core.usecases.GetVodCardsUseCase
import com.galnevex.core.viewmodels.ComposedFragmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ComposedFragmentViewModelDefinition : Function2<Scope, DefinitionParameters, ComposedFragmentViewModel> {
    /**
     * elementAt(0, MenuSectionTypes::class) reads the first definition parameter as a
     * MenuSectionTypes, so a caller must pass one, for example through parametersOf(section). If
     * no parameter is given, or the first one has another type, Koin fails before any use case is
     * resolved. The trailing comma after the last argument is valid Kotlin and changes nothing.
     */
    override operator fun invoke(
      scope: Scope,
      parameters: DefinitionParameters
    ): ComposedFragmentViewModel =
        ComposedFragmentViewModel(
                parameters.elementAt(0, MenuSectionTypes::class),
                scope.get(GetBlocksElementsUseCase::class, null, null),
                scope.get(GetSubscriptionsOfferUseCase::class, null, null),
                scope.get(GetVodCardsUseCase::class, null, null),
                scope.get(GetChannelUseCase::class, null, null),
                scope.get(GetRailCategoryUseCase::class, null, null),
                scope.get(GetLiveInfoUseCase::class, null, null),
                scope.get(ClientConfigurationProvider::class, null, null),
                scope.get(GetBookmarkUseCase::class, null, null),
        )
}
