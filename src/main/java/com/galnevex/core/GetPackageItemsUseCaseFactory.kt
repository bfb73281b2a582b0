/*
 * Koin definition function that builds a GetPackageItemsUseCase around the SubscriptionsRepository
 * resolved from the given scope each time it is invoked.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetPackageItemsUseCase
import com.galnevex.network.cloud.repository.SubscriptionsRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetPackageItemsUseCaseFactory : Function2<Scope, DefinitionParameters, GetPackageItemsUseCase> {
    override fun invoke(scope: Scope, holder: DefinitionParameters) = GetPackageItemsUseCase(
        scope.get<SubscriptionsRepository>()
    )
}
