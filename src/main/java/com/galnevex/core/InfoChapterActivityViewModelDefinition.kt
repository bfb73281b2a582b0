/*
 * Builds an InfoChapterActivityViewModel for Koin by pulling its bookmark, live-info and
 * extra-info use cases out of the scope the definition is run in, and hands them to the
 * constructor in that order.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetBookmarkUseCase
import com.galnevex.core.usecases.GetExtraInfoUseCase
import com.galnevex.core.usecases.GetLiveInfoUseCase
import com.galnevex.core.viewmodels.InfoChapterActivityViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InfoChapterActivityViewModelDefinition : Function2<Scope, DefinitionParameters, InfoChapterActivityViewModel> {
    /**
     * Every get passes no qualifier and no parameters, so Koin resolves the default binding of
     * each class. If any of them is not registered, Koin throws and no view model is created.
     */
    override operator fun invoke(
      scope: Scope,
      parameters: DefinitionParameters
    ): InfoChapterActivityViewModel =
        InfoChapterActivityViewModel(
                scope.get(
                        GetBookmarkUseCase::class,
                        null,
                        null
                ),
                scope.get(
                        GetLiveInfoUseCase::class,
                        null,
                        null
                ),
                scope.get(
                        GetExtraInfoUseCase::class,
                        null,
                        null
                )
        )
}
