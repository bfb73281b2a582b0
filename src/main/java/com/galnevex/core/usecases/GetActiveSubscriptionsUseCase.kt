/*
 * Exposes the active subscriptions flow straight from its data source, taking no parameters.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.subscription.ActiveSubscription
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ActiveSubscriptionsDataSource

import kotlinx.coroutines.flow.Flow

class GetActiveSubscriptionsUseCase(
    private val activeSubscriptionsDataSource: ActiveSubscriptionsDataSource
) :
    FlowUseCase<List<ActiveSubscription>, Unit>() {
    override suspend fun execute(params: Unit): Flow<List<ActiveSubscription>> {
        // The flow is returned as is, with no filtering or mapping here.
        return activeSubscriptionsDataSource.getActiveSubscriptions()
    }
}
