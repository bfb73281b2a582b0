/*
 * Builds a PermissionProfileViewModel for Koin by resolving the profile permission check use case
 * from the scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.CheckProfilePermissionUseCase
import com.galnevex.core.viewmodels.profile.PermissionProfileViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PermissionProfileViewModelDefinition : Function2<Scope, DefinitionParameters, PermissionProfileViewModel> {
    /**
     * This single lookup is the view model's only dependency on the scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PermissionProfileViewModel = PermissionProfileViewModel(
            scope.get<CheckProfilePermissionUseCase>()
    )

}
