/*
 * Builds a GetMenuSectionsUseCase for Koin from the menu elements repository and the preference
 * service, both taken from the resolving scope.
 */
package com.galnevex.core

import com.galnevex.common.domain.PreferenceService
import com.galnevex.core.usecases.GetMenuSectionsUseCase
import com.galnevex.network.cloud.repository.MenuElementsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetMenuSectionsUseCaseFactory : Function2<Scope, DefinitionParameters, GetMenuSectionsUseCase> {
    /**
     * The repository is resolved before the preference service, matching the constructor's
     * parameter order, and a failure in either lookup stops the creation.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetMenuSectionsUseCase = GetMenuSectionsUseCase(scope.get<MenuElementsRepository>(MenuElementsRepository::class, null, null), scope.get<PreferenceService>(PreferenceService::class, null, null))
}
