/*
 * Creates a ProfileSelectorActivityViewModel from the profile-list and set-profile use cases plus
 * ProfileUtilProvider, the same three types in the same order as the start of the fragment-level
 * definition.
 */
package com.galnevex.core

import com.galnevex.common.domain.ProfileUtilProvider
import com.galnevex.core.usecases.GetProfileListUseCase
import com.galnevex.core.usecases.SetProfileUseCase
import com.galnevex.core.viewmodels.ProfileSelectorActivityViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfileSelectorActivityViewModelDefinition :
    Function2<Scope, DefinitionParameters, ProfileSelectorActivityViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProfileSelectorActivityViewModel {
        // None of the lookups takes a qualifier, so this definition uses whatever unqualified
        // bindings the modules declare for these three types.
        return ProfileSelectorActivityViewModel(
            scope.get(GetProfileListUseCase::class, null, null),
            scope.get(SetProfileUseCase::class, null, null),
            scope.get(ProfileUtilProvider::class, null, null)

        )
    }
}
