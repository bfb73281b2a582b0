/*
 * Builds an AuthenticationViewModel for Koin from the configuration and silent-authentication use
 * cases, the device utilities and the PreferenceService, all taken from the current scope.
 */
package com.galnevex.core

import com.galnevex.common.domain.PreferenceService
import com.galnevex.core.usecases.GetConfigurationUseCase
import com.galnevex.core.usecases.SilentAuthenticationUseCase
import com.galnevex.core.viewmodels.AuthenticationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationViewModelDefinition : Function2<Scope, DefinitionParameters, AuthenticationViewModel> {
    /**
     * DeviceUtilsInterface is resolved without an import, so it is a type in this same package.
     * Like the others it is looked up with no qualifier, and a missing binding throws.
     */
    override operator fun invoke(
      scope: Scope,
      parameters: DefinitionParameters
    ): AuthenticationViewModel = AuthenticationViewModel(
        scope.get(GetConfigurationUseCase::class, null, null)
        ,scope.get(SilentAuthenticationUseCase::class, null, null),
        scope.get(DeviceUtilsInterface::class, null, null),
        scope.get(PreferenceService::class, null, null)
    )
}
