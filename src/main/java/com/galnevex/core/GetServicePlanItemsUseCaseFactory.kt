/*
 * Builds a GetServicePlanItemsUseCase for Koin, taking its single SubscriptionsRepository
 * dependency from the resolving scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetServicePlanItemsUseCase
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetServicePlanItemsUseCaseFactory : Function2<Scope, DefinitionParameters, GetServicePlanItemsUseCase> {
    /**
     * Ignores parameters and constructs a new instance on each call; resolution fails if the scope
     * cannot supply the repository.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetServicePlanItemsUseCase {
        return GetServicePlanItemsUseCase(scope.get<SubscriptionsRepository>())
    }
}
