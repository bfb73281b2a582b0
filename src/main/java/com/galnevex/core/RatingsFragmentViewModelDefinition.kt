/*
 * Builds a RatingsFragmentViewModel for Koin from use cases that read the available and the
 * selected parental ratings, one that sets a rating, and the PreferenceService, all resolved from
 * the supplied scope.
 */
package com.galnevex.core

import com.galnevex.common.domain.PreferenceService
import com.galnevex.core.usecases.GetParentalRatingUseCase
import com.galnevex.core.usecases.GetSelectedParentalRatingUseCase
import com.galnevex.core.usecases.SetParentalRatingUseCase
import com.galnevex.core.viewmodels.RatingsFragmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RatingsFragmentViewModelDefinition : (Scope, DefinitionParameters) -> RatingsFragmentViewModel {
    override fun invoke(viewModel: Scope, it: DefinitionParameters): RatingsFragmentViewModel {
        // The setter is passed second, between the two getters, following the constructor's
        // parameter order rather than the import order.
        return RatingsFragmentViewModel(
            viewModel.get(GetParentalRatingUseCase::class, null, null),
            viewModel.get(SetParentalRatingUseCase::class, null, null),
            viewModel.get(GetSelectedParentalRatingUseCase::class, null, null),
            viewModel.get(PreferenceService::class, null, null)
        )
    }

}
