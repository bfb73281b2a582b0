/*
 * Builds a GetPackageOfferUseCase for Koin from the SubscriptionOfferRepository held by the given
 * scope, creating a new instance on each invoke.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetPackageOfferUseCase
import com.galnevex.network.cloud.repository.SubscriptionOfferRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetPackageOfferUseCaseFactory : Function2<Scope, DefinitionParameters, GetPackageOfferUseCase> {
    override fun invoke(scope: Scope, holder: DefinitionParameters) = GetPackageOfferUseCase(
        scope.get<SubscriptionOfferRepository>()
    )
}
