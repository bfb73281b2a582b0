/*
 * Builds a SettingsFragmentViewModel for Koin by resolving eight collaborators from the given
 * scope and passing them to its constructor in order. The object serves as a definition function,
 * so Koin calls invoke each time it needs an instance of this type.
 */
package com.galnevex.core

import com.galnevex.common.domain.ProfileUtilProvider
import com.galnevex.core.usecases.CurrentProfileIsAdminUseCase
import com.galnevex.core.usecases.DeleteDevicesUseCase
import com.galnevex.core.usecases.DoLogoutUseCase
import com.galnevex.core.usecases.GetProfileListUseCase
import com.galnevex.core.usecases.GetSettingsUseCase
import com.galnevex.core.usecases.SavePreferencesUseCase
import com.galnevex.core.usecases.SetProfileUseCase
import com.galnevex.core.viewmodels.SettingsFragmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SettingsFragmentViewModelDefinition : Function2<Scope, DefinitionParameters, SettingsFragmentViewModel> {
    /**
     * Each scope.get names its type explicitly, so the lookups run top to bottom. The first type
     * with no definition makes resolution fail before the constructor runs.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SettingsFragmentViewModel = SettingsFragmentViewModel(
            scope.get<GetProfileListUseCase>(),
            scope.get<GetSettingsUseCase>(),
            scope.get<DoLogoutUseCase>(),
            scope.get<SetProfileUseCase>(),
            scope.get<ProfileUtilProvider>(),
            scope.get<SavePreferencesUseCase>(),
            scope.get<DeleteDevicesUseCase>(),
            scope.get<CurrentProfileIsAdminUseCase>()
    )

}
