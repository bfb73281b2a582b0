/*
 * Koin definition function that builds GetDiscountUseCase from one dependency resolved in the
 * scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetDiscountUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetDiscountUseCaseFactory : Function2<Scope, DefinitionParameters, GetDiscountUseCase> {

    override fun invoke(scope: Scope, it: DefinitionParameters): GetDiscountUseCase {
        // The dependency type comes from the constructor and is not stated here.
        return GetDiscountUseCase(
            scope.get()
        )
    }
}
