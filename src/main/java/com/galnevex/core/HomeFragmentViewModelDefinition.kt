/*
 * Creates a HomeFragmentViewModel by pulling its four dependencies out of the Koin scope by type,
 * including a CategoryPagingRepository from the network layer, and ignores the definition
 * parameters.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetBookmarkUseCase
import com.galnevex.core.usecases.GetCarouselElementsUseCase
import com.galnevex.core.usecases.GetLiveInfoUseCase
import com.galnevex.core.viewmodels.home.HomeFragmentViewModel
import com.galnevex.network.cloud.repository.CategoryPagingRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeFragmentViewModelDefinition : Function2<Scope, DefinitionParameters, HomeFragmentViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = HomeFragmentViewModel(
        scope.get<GetCarouselElementsUseCase>(),
        scope.get<CategoryPagingRepository>(),
        scope.get<GetLiveInfoUseCase>(),
        scope.get<GetBookmarkUseCase>()
    )
}
