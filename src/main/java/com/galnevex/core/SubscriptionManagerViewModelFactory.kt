/*
 * Koin factory that creates a SubscriptionManagerViewModel, resolving the subscribe, unsubscribe
 * and two offer use cases from the given scope by the constructor's parameter types; definition
 * parameters are ignored.
 */
package com.galnevex.core

import com.galnevex.core.viewmodels.subscriptions.SubscriptionManagerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SubscriptionManagerViewModelFactory : (Scope, DefinitionParameters) -> SubscriptionManagerViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): SubscriptionManagerViewModel =
        SubscriptionManagerViewModel(
            subscribeUseCase = scope.get(),
            unsubscribeUseCase = scope.get(),
            getSubscriptionsOfferUseCase = scope.get(),
            getPackageOfferUseCase = scope.get()
        )
}
