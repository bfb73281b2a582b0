/*
 * Builds GetExtraInfoWithoutGlobalRatingListUseCase for Koin, resolving its single constructor
 * dependency from the scope supplied to invoke.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetExtraInfoWithoutGlobalRatingListUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetExtraInfoWithoutGlobalRatingListUseCaseFactory : Function2<Scope, DefinitionParameters, GetExtraInfoWithoutGlobalRatingListUseCase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): GetExtraInfoWithoutGlobalRatingListUseCase {
        // The argument's type comes from the constructor, and the definition parameters are
        // ignored.
        return GetExtraInfoWithoutGlobalRatingListUseCase(
            scope.get()
        )
    }
}
