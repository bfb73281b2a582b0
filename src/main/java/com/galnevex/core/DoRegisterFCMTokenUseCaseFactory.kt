/*
 * Produces a DoRegisterFCMTokenUseCase backed by the NotificationsRepository from the Koin scope,
 * the same repository type that the notification-history factories resolve.
 */
package com.galnevex.core

import com.galnevex.core.usecases.DoRegisterFCMTokenUseCase
import com.galnevex.network.cloud.repository.NotificationsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DoRegisterFCMTokenUseCaseFactory: (Scope, DefinitionParameters) -> DoRegisterFCMTokenUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DoRegisterFCMTokenUseCase {
        return DoRegisterFCMTokenUseCase(scope.get<NotificationsRepository>())
    }
}
