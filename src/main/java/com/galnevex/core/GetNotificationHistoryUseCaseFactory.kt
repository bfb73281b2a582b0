/*
 * Builds a GetNotificationHistoryUseCase around the scope's NotificationsRepository; each invoke
 * creates a new one, so whether callers share an instance depends on how this factory is
 * registered.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetNotificationHistoryUseCase
import com.galnevex.network.cloud.repository.NotificationsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetNotificationHistoryUseCaseFactory: (Scope, DefinitionParameters) -> GetNotificationHistoryUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetNotificationHistoryUseCase {
        return GetNotificationHistoryUseCase(scope.get<NotificationsRepository>())
    }
}
