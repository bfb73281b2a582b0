/*
 * Builds a GetAssetsByUriCategoryUseCase for Koin by pulling all three of its constructor
 * dependencies from the given scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetAssetsByUriCategoryUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetAssetsByUriCategoryUseCaseFactory: Function2<Scope, DefinitionParameters, GetAssetsByUriCategoryUseCase>  {
    override fun invoke(scope: Scope, it: DefinitionParameters): GetAssetsByUriCategoryUseCase {
        // Each get() takes its type from the matching constructor parameter.
        return GetAssetsByUriCategoryUseCase(
            scope.get(), scope.get(), scope.get()
        )
    }
}
