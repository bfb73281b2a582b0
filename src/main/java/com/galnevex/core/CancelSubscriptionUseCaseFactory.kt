/*
 * Koin definition function that builds a CancelSubscriptionUseCase around the PaymentRepository
 * found in the calling scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.CancelSubscriptionUseCase
import com.galnevex.network.cloud.repository.PaymentRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CancelSubscriptionUseCaseFactory : Function2<Scope, DefinitionParameters, CancelSubscriptionUseCase> {
    /**
     * Every invoke returns a new use case instance.
     */
    override fun invoke(scope: Scope, holder: DefinitionParameters) = CancelSubscriptionUseCase(
        scope.get<PaymentRepository>()
    )
}
