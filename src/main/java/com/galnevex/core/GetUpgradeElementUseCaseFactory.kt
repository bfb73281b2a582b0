/*
 * Returns a GetUpgradeElementUseCase that depends only on the UpgradeRepository resolved from the
 * given Koin scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetUpgradeElementUseCase
import com.galnevex.network.cloud.repository.UpgradeRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetUpgradeElementUseCaseFactory: (Scope, DefinitionParameters) -> GetUpgradeElementUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetUpgradeElementUseCase {
        // No state is kept between calls, so each invoke constructs a separate instance.
        return GetUpgradeElementUseCase(scope.get<UpgradeRepository>())
    }
}
