/*
 * Builds a GetBottomBarElementsUseCase from three dependencies resolved from the scope: the
 * MenuElementsRepository, the ClientConfigurationProvider and the PreferenceService.
 */
package com.galnevex.core

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.core.usecases.GetBottomBarElementsUseCase
import com.galnevex.network.cloud.repository.MenuElementsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetBottomBarElementsUseCaseFactory: (Scope, DefinitionParameters) -> GetBottomBarElementsUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetBottomBarElementsUseCase {
        // The arguments follow the constructor's order, and Koin throws if any one of the three is
        // not bound in this scope.
        return GetBottomBarElementsUseCase(scope.get<MenuElementsRepository>(), scope.get<ClientConfigurationProvider>(),scope.get<PreferenceService>())
    }
}
