/*
 * Builds a GetVodCardsUseCase on the SubscriptionsRepository resolved from the Koin scope, the
 * same repository type that PurchaseVodCardUseCaseFactory asks for.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetVodCardsUseCase
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetVodCardsUseCaseFactory :
    (Scope, DefinitionParameters) -> GetVodCardsUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetVodCardsUseCase {
        // Resolution is by type only, and the incoming parameters are unused.
        return GetVodCardsUseCase(
            scope.get<SubscriptionsRepository>(SubscriptionsRepository::class, null, null),
        )
    }
}
