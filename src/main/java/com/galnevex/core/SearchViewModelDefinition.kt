/*
 * Wires up a SearchViewModel by resolving sixteen dependencies from the Koin scope and handing
 * them to the constructor in declaration order. Most are search, history, suggestion and trending
 * use cases, alongside channel, live info, bookmark and client configuration dependencies.
 * Definition parameters are ignored.
 */
package com.galnevex.core

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.core.usecases.DeleteSearchHistoryElementsUseCase
import com.galnevex.core.usecases.GetBookmarkUseCase
import com.galnevex.core.usecases.GetChannelUseCase
import com.galnevex.core.usecases.GetCompleteSearchAllUseCase
import com.galnevex.core.usecases.GetCompleteSearchUseCase
import com.galnevex.core.usecases.GetLiveInfoUseCase
import com.galnevex.core.usecases.GetSearchChannelUseCase
import com.galnevex.core.usecases.GetSearchGenreListUseCase
import com.galnevex.core.usecases.GetSearchHistoryUseCase
import com.galnevex.core.usecases.GetSearchResultsUseCase
import com.galnevex.core.usecases.GetSearchSuggestUseCase
import com.galnevex.core.usecases.GetTrendingRailCategoryUseCase
import com.galnevex.core.usecases.GetTrendingRailsInfoUseCase
import com.galnevex.core.usecases.RegisterSeachEventUseCase
import com.galnevex.core.usecases.SetSearchHistoryElementUseCase
import com.galnevex.core.viewmodels.SearchViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Typed as a Function2 of Scope and DefinitionParameters so it can stand in for a Koin definition
 * lambda. Being an object, it carries nothing between calls.
 */
internal object SearchViewModelDefinition : Function2<Scope, DefinitionParameters, SearchViewModel> {
    /**
     * Each scope.get runs in turn from top to bottom. If a later type is missing, the earlier
     * dependencies have already been resolved but construction stops with Koin's exception. This
     * list must follow the constructor's parameter order whenever either one changes.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = SearchViewModel(
        scope.get<GetSearchResultsUseCase>(),
        scope.get<GetSearchChannelUseCase>(),
        scope.get<GetLiveInfoUseCase>(),
        scope.get<GetChannelUseCase>(),
        scope.get<GetCompleteSearchUseCase>(),
        scope.get<GetCompleteSearchAllUseCase>(),
        scope.get<GetSearchHistoryUseCase>(),
        scope.get<SetSearchHistoryElementUseCase>(),
        scope.get<DeleteSearchHistoryElementsUseCase>(),
        scope.get<GetSearchSuggestUseCase>(),
        scope.get<GetSearchGenreListUseCase>(),
        scope.get<RegisterSeachEventUseCase>(),
        scope.get<GetTrendingRailsInfoUseCase>(),
        scope.get<GetTrendingRailCategoryUseCase>(),
        scope.get<ClientConfigurationProvider>(),
        scope.get<GetBookmarkUseCase>()
    )
}
