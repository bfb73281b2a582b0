/*
 * Constructs a SetNotificationHistoryElementUseCase with the NotificationsRepository resolved from
 * the Koin scope, so it works against the same repository type as the get and delete
 * notification-history use cases.
 */
package com.galnevex.core

import com.galnevex.core.usecases.SetNotificationHistoryElementUseCase
import com.galnevex.network.cloud.repository.NotificationsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SetNotificationHistoryElementUseCaseFactory:
        (Scope, DefinitionParameters) -> SetNotificationHistoryElementUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SetNotificationHistoryElementUseCase {
        return SetNotificationHistoryElementUseCase(scope.get<NotificationsRepository>())
    }
}
