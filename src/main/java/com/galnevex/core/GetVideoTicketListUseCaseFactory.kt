/*
 * Koin definition function that builds a GetVideoTicketListUseCase from the scope it is invoked
 * with.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetVideoTicketListUseCase
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetVideoTicketListUseCaseFactory : (Scope, DefinitionParameters) -> GetVideoTicketListUseCase {
    override fun invoke(factory: Scope, params: DefinitionParameters): GetVideoTicketListUseCase {
        // Each call makes a new instance, and the lookup throws if no SubscriptionsRepository can
        // be resolved from that scope.
        return GetVideoTicketListUseCase(factory.get<SubscriptionsRepository>())
    }
}
