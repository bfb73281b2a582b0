/*
 * Builds GetDiscountListUseCase for Koin, taking its one dependency from the scope given to
 * invoke.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetDiscountListUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetDiscountListUseCaseFactory : Function2<Scope, DefinitionParameters, GetDiscountListUseCase> {

    override fun invoke(scope: Scope, it: DefinitionParameters): GetDiscountListUseCase {
        // The definition parameters are not read.
        return GetDiscountListUseCase(
            scope.get()
        )
    }

}
