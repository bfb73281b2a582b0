/*
 * Creates a GetNotificationsSettingsUseCase with the NotificationsSettingsRepository obtained from
 * the Koin scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetNotificationsSettingsUseCase
import com.galnevex.network.cloud.repository.NotificationsSettingsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetNotificationsSettingsUseCaseFactory: (Scope, DefinitionParameters) -> GetNotificationsSettingsUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetNotificationsSettingsUseCase {
        // Every call builds a new use case, and a missing repository definition makes Koin's get
        // throw here.
        return GetNotificationsSettingsUseCase(scope.get<NotificationsSettingsRepository>())
    }
}
