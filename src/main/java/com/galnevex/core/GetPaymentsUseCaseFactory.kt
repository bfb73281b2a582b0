/*
 * Builds a GetPaymentsUseCase on the PaymentMethodsRepository found in the Koin scope, and its
 * function signature lets it be registered directly as a Koin definition.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetPaymentsUseCase
import com.galnevex.network.cloud.repository.PaymentMethodsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetPaymentsUseCaseFactory: (Scope, DefinitionParameters) -> GetPaymentsUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetPaymentsUseCase {
        return GetPaymentsUseCase(scope.get<PaymentMethodsRepository>())
    }
}
