/*
 * Builds a GetMemberPurchasePinUseCase over the LoginRepository resolved from the Koin scope
 * passed in.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetMemberPurchasePinUseCase
import com.galnevex.network.cloud.repository.LoginRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetMemberPurchasePinUseCaseFactory: (Scope, DefinitionParameters) -> GetMemberPurchasePinUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetMemberPurchasePinUseCase {
        // Resolution happens at each call, so the repository must already be registered in that
        // scope.
        return GetMemberPurchasePinUseCase(scope.get<LoginRepository>())
    }
}
