/*
 * Builds a GetHouseholdSubscriptionsUseCase for Koin around the SubscriptionsRepository taken from
 * the supplied scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetHouseholdSubscriptionsUseCase
import com.galnevex.network.cloud.repository.SubscriptionsRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetHouseholdSubscriptionsFactory : Function2<Scope, DefinitionParameters, GetHouseholdSubscriptionsUseCase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): GetHouseholdSubscriptionsUseCase {
        // The repository is looked up on every call, so whether the instance is shared depends on
        // how SubscriptionsRepository is registered with Koin.
        return GetHouseholdSubscriptionsUseCase(scope.get(SubscriptionsRepository::class))
    }
}
