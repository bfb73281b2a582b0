/*
 * Builds a SubscriptionsViewModel from the active-subscriptions use case and the
 * SettingsRepository taken from the Koin scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetActiveSubscriptionsUseCase
import com.galnevex.core.viewmodels.SubscriptionsViewModel
import com.galnevex.network.cloud.repository.SettingsRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Mixes a use case with a repository resolved directly from the scope. The definition parameters
 * are unused.
 */
val SubscriptionsViewModelDefinition : Function2<Scope, DefinitionParameters, SubscriptionsViewModel> = { scope, _ ->
    SubscriptionsViewModel(scope.get<GetActiveSubscriptionsUseCase>(), scope.get<SettingsRepository>())
}
