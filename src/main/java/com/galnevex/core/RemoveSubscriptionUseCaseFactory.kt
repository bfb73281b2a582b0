/*
 * Builds a RemoveSubscriptionUseCase for Koin, taking its single SubscriptionsRepository
 * dependency from the calling scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.RemoveSubscriptionUseCase
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoveSubscriptionUseCaseFactory : Function2<Scope, DefinitionParameters, RemoveSubscriptionUseCase> {
    /**
     * The parameters argument is unused, so the result depends only on what the scope resolves,
     * and each call yields a new use case.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RemoveSubscriptionUseCase {
        return RemoveSubscriptionUseCase(scope.get<SubscriptionsRepository>())
    }
}
