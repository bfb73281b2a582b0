/*
 * Koin definition function that builds a PayOfferUseCase over the scope's PaymentRepository,
 * resolved again on every invoke.
 */
package com.galnevex.core

import com.galnevex.core.usecases.PayOfferUseCase
import com.galnevex.network.cloud.repository.PaymentRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PayOfferUseCaseFactory : Function2<Scope, DefinitionParameters, PayOfferUseCase> {
    override fun invoke(scope: Scope, holder: DefinitionParameters) = PayOfferUseCase(
        scope.get<PaymentRepository>()
    )
}
