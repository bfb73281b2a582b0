/*
 * Creates a ProfileSelectorFragmentViewModel from six scope lookups: profile listing and
 * selection, the ProfileUtilProvider, the rails cache helper, saving preferences and logout.
 */
package com.galnevex.core

import com.galnevex.common.domain.ProfileUtilProvider
import com.galnevex.core.usecases.DoLogoutUseCase
import com.galnevex.core.usecases.GetProfileListUseCase
import com.galnevex.core.usecases.GetRailsCacheHelperUseCase
import com.galnevex.core.usecases.SavePreferencesUseCase
import com.galnevex.core.usecases.SetProfileUseCase
import com.galnevex.core.viewmodels.ProfileSelectorFragmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfileSelectorFragmentViewModelDefinition :
    Function2<Scope, DefinitionParameters, ProfileSelectorFragmentViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProfileSelectorFragmentViewModel {
        // Order here is positional, with ProfileUtilProvider third and ahead of the cache helper.
        // The first three arguments match ProfileSelectorActivityViewModelDefinition in type and
        // order.
        return ProfileSelectorFragmentViewModel(
            scope.get(GetProfileListUseCase::class, null, null),
            scope.get(SetProfileUseCase::class, null, null),
            scope.get(ProfileUtilProvider::class, null, null),
            scope.get(GetRailsCacheHelperUseCase::class, null, null),

            scope.get(SavePreferencesUseCase::class, null, null),
            scope.get(DoLogoutUseCase::class, null, null)
        )
    }
}
