/*
 * Supplies Koin with a GetSubscriptionsSettingsUseCase backed by the
 * SubscriptionSettingsRepository, which is a different repository type from the one the household
 * subscription factories use.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetSubscriptionsSettingsUseCase
import com.galnevex.network.cloud.repository.SubscriptionSettingsRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetSubscriptionsSettingsFactory : Function2<Scope, DefinitionParameters, GetSubscriptionsSettingsUseCase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): GetSubscriptionsSettingsUseCase {
        // Resolution throws if the scope has no SubscriptionSettingsRepository definition.
        return GetSubscriptionsSettingsUseCase(scope.get(SubscriptionSettingsRepository::class))
    }
}
