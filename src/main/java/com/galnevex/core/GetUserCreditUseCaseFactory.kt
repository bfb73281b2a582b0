/*
 * Builds a GetUserCreditUseCase from the UserBalanceRepository in the given Koin scope, matching
 * Koin's definition signature but ignoring its parameters.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetUserCreditUseCase
import com.galnevex.network.cloud.repository.UserBalanceRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetUserCreditUseCaseFactory:(Scope, DefinitionParameters) -> GetUserCreditUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetUserCreditUseCase {
        return GetUserCreditUseCase(scope.get<UserBalanceRepository>())
    }
}
