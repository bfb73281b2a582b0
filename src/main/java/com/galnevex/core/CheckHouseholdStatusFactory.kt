/*
 * Creates a CheckHouseholdStatusUseCase for Koin from the SubscriptionsRepository resolved in the
 * given scope. GetHouseholdSubscriptionsFactory resolves the same repository type.
 */
package com.galnevex.core

import com.galnevex.core.usecases.CheckHouseholdStatusUseCase
import com.galnevex.network.cloud.repository.SubscriptionsRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckHouseholdStatusFactory : Function2<Scope, DefinitionParameters, CheckHouseholdStatusUseCase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): CheckHouseholdStatusUseCase {
        // Koin throws from scope.get if no SubscriptionsRepository is defined for this scope.
        return CheckHouseholdStatusUseCase(scope.get(SubscriptionsRepository::class))
    }
}
