/*
 * Koin definition for ProfileFragmentViewModel that gathers eleven dependencies from the scope:
 * eight profile and parental rating use cases, DefaultCheckProfileTypeUseCase and two common
 * domain services. Only the scope is used, and the DefinitionParameters are ignored. Each call to
 * invoke builds a new view model from whatever instances the scope hands back.
 */
package com.galnevex.core

import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.ProfileUtilProvider
import com.galnevex.core.clientUseCases.DefaultCheckProfileTypeUseCase
import com.galnevex.core.usecases.CreateProfileUseCase
import com.galnevex.core.usecases.DeleteProfileUseCase
import com.galnevex.core.usecases.GetAvatarsUseCase
import com.galnevex.core.usecases.GetParentalRatingUseCase
import com.galnevex.core.usecases.GetProfileListUseCase
import com.galnevex.core.usecases.GetProfileUseCase
import com.galnevex.core.usecases.GetSelectedParentalRatingUseCase
import com.galnevex.core.usecases.UpdateProfileUseCase
import com.galnevex.core.viewmodels.ProfileFragmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfileFragmentViewModelDefinition : (Scope, DefinitionParameters) -> ProfileFragmentViewModel {
    override fun invoke(viewModel: Scope, it: DefinitionParameters): ProfileFragmentViewModel {
        // DefaultCheckProfileTypeUseCase is requested by its concrete class, so the scope must
        // offer a definition for that exact class or Koin throws. The remaining lookups are
        // resolved in argument order, and that order has to match the ProfileFragmentViewModel
        // constructor.
        return ProfileFragmentViewModel(
            viewModel.get(GetProfileListUseCase::class, null, null),
            viewModel.get(GetAvatarsUseCase::class, null, null),
            viewModel.get(GetProfileUseCase::class, null, null),
            viewModel.get(GetSelectedParentalRatingUseCase::class, null, null),
            viewModel.get(GetParentalRatingUseCase::class, null, null),
            viewModel.get(UpdateProfileUseCase::class, null, null),
            viewModel.get(DeleteProfileUseCase::class, null, null),
            viewModel.get(CreateProfileUseCase::class, null, null),
            viewModel.get(DefaultCheckProfileTypeUseCase::class, null, null),
            viewModel.get(PreferenceService::class, null, null),
            viewModel.get(ProfileUtilProvider::class, null, null)
        )
    }

}
