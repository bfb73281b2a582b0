/*
 * Exposes the user's subscription settings as a flow, forwarding the repository's stream and
 * needing no input beyond Unit.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.settings.Settings
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SubscriptionSettingsRepository
import kotlinx.coroutines.flow.Flow

class GetSubscriptionsSettingsUseCase(
    private val subscriptionsSettingsRepository: SubscriptionSettingsRepository
) : FlowUseCase<List<Settings>, Unit>() {

    /**
     * Gets User's subscriptions settings.
     *
     * @param params [Unit]
     */
    override suspend fun execute(params: Unit): Flow<List<Settings>> {
        // Nothing is mapped or filtered here, so each list, empty ones included, reaches callers
        // as emitted.
        return subscriptionsSettingsRepository.getSettings()
    }
}
