/*
 * Produces a GetActiveSubscriptionsUseCase for Koin from the ActiveSubscriptionsDataSource
 * registered in the scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetActiveSubscriptionsUseCase
import com.galnevex.network.cloud.repository.ActiveSubscriptionsDataSource

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetActiveSubscriptionsUseCaseFactory : Function2<Scope, DefinitionParameters, GetActiveSubscriptionsUseCase> {
    /**
     * The data source is looked up again on each invoke.
     */
    override fun invoke(scope: Scope, holder: DefinitionParameters) = GetActiveSubscriptionsUseCase(
        scope.get<ActiveSubscriptionsDataSource>()
    )
}
