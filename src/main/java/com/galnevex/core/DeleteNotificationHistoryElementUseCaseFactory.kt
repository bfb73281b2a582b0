/*
 * Creates a DeleteNotificationHistoryElementUseCase over the Koin scope's NotificationsRepository;
 * resolution throws if that repository is not registered, and any DefinitionParameters passed by
 * the caller are ignored.
 */
package com.galnevex.core

import com.galnevex.core.usecases.DeleteNotificationHistoryElementUseCase
import com.galnevex.network.cloud.repository.NotificationsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DeleteNotificationHistoryElementUseCaseFactory: (Scope, DefinitionParameters) -> DeleteNotificationHistoryElementUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeleteNotificationHistoryElementUseCase {
        return DeleteNotificationHistoryElementUseCase(scope.get<NotificationsRepository>())
    }
}
