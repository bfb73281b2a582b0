/*
 * Yields a GetPricingOptionsBySeasonUseCase whose only dependency, the SubscriptionsRepository,
 * comes from the given Koin scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetPricingOptionsBySeasonUseCase
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetPricingOptionsBySeasonUseCaseFactory: (Scope, DefinitionParameters) -> GetPricingOptionsBySeasonUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetPricingOptionsBySeasonUseCase {
        // Nothing is cached in the object, so every invoke constructs a new use case.
        return GetPricingOptionsBySeasonUseCase(scope.get<SubscriptionsRepository>())
    }
}
