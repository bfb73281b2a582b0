/*
 * Koin factory that builds a HeaderFragmentViewModel, pulling its four collaborators from the
 * given scope by the types of the constructor parameters and ignoring the definition parameters.
 */
package com.galnevex.core

import com.galnevex.core.viewmodels.HeaderFragmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HeaderFragmentViewModelFactory : (Scope, DefinitionParameters) -> HeaderFragmentViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): HeaderFragmentViewModel =
        HeaderFragmentViewModel(
            categoryPagingRepository = scope.get(),
            getLiveInfoUseCase = scope.get(),
            getGlobalRatingUseCase = scope.get(),
            getBookmarkUseCase = scope.get()
        )
}
