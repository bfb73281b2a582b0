/*
 * Creates a PurchaseVodCardUseCase backed by the SubscriptionsRepository that the Koin scope
 * resolves by type.
 */
package com.galnevex.core

import com.galnevex.core.usecases.PurchaseVodCardUseCase
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PurchaseVodCardUseCaseFactory :
    (Scope, DefinitionParameters) -> PurchaseVodCardUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PurchaseVodCardUseCase {
        // Nothing from the definition parameters reaches the use case, so callers cannot vary it
        // per request.
        return PurchaseVodCardUseCase(
            scope.get<SubscriptionsRepository>(SubscriptionsRepository::class, null, null),
        )
    }
}
