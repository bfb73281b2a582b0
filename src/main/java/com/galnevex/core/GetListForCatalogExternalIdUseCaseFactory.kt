/*
 * Koin definition function that creates a GetListForCatalogExternalIdUseCase from one dependency
 * resolved in the scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetListForCatalogExternalIdUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetListForCatalogExternalIdUseCaseFactory : Function2<Scope, DefinitionParameters, GetListForCatalogExternalIdUseCase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): GetListForCatalogExternalIdUseCase {
        // The definition parameters passed as it are never read.
        return GetListForCatalogExternalIdUseCase(
            scope.get()
        )
    }
}
