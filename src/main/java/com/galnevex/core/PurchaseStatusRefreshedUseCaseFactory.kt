/*
 * Constructs a PurchaseStatusRefreshedUseCase with the PaymentRepository from the given scope;
 * Koin's get throws if no such repository is defined.
 */
package com.galnevex.core

import com.galnevex.core.usecases.PurchaseStatusRefreshedUseCase
import com.galnevex.network.cloud.repository.PaymentRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PurchaseStatusRefreshedUseCaseFactory : Function2<Scope, DefinitionParameters, PurchaseStatusRefreshedUseCase> {
    override fun invoke(scope: Scope, holder: DefinitionParameters) = PurchaseStatusRefreshedUseCase(
        scope.get<PaymentRepository>()
    )
}
