/*
 * Builds a PurchaseSeasonUseCase from the SubscriptionsRepository in the supplied Koin scope, one
 * new instance per call, using the same repository type as the pricing-options factory.
 */
package com.galnevex.core

import com.galnevex.core.usecases.PurchaseSeasonUseCase
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PurchaseSeasonUseCaseFactory: (Scope, DefinitionParameters) -> PurchaseSeasonUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PurchaseSeasonUseCase {
        return PurchaseSeasonUseCase(scope.get<SubscriptionsRepository>())
    }
}
