/*
 * Koin factory that builds UserSubscriptionsViewModel from two use cases resolved in the given
 * scope, one for household subscriptions and one for the user's VOD cards.
 */
package com.galnevex.core

import com.galnevex.core.viewmodels.subscriptions.UserSubscriptionsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserSubscriptionsViewModelFactory : (Scope, DefinitionParameters) -> UserSubscriptionsViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): UserSubscriptionsViewModel =
        UserSubscriptionsViewModel(
            getHouseholdSubscriptionsUseCase = scope.get(),
            getUserVodCardsUseCase = scope.get()
        )
}
