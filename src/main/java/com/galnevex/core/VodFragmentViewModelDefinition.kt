/*
 * Creates a VodFragmentViewModel from the VOD filter and category use cases and the
 * PreferenceService, all looked up in the Koin scope.
 */
package com.galnevex.core

import com.galnevex.common.domain.PreferenceService
import com.galnevex.core.usecases.GetCategoriesVodUseCase
import com.galnevex.core.usecases.GetFiltersVodUseCase
import com.galnevex.core.viewmodels.videoclub.VodFragmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VodFragmentViewModelDefinition :
    Function2<Scope, DefinitionParameters, VodFragmentViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VodFragmentViewModel {
        // The three lookups use no qualifier or parameters and follow constructor order: filters,
        // categories, then preferences.
        return VodFragmentViewModel(
            scope.get(GetFiltersVodUseCase::class, null, null),
            scope.get(GetCategoriesVodUseCase::class, null, null),
            scope.get(PreferenceService::class, null, null)
        )
    }
}
