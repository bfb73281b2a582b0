/*
 * Declares a source that emits lists of active subscriptions as a Flow.
 */
package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.subscription.ActiveSubscription
import kotlinx.coroutines.flow.Flow

interface ActiveSubscriptionsDataSource {
  fun getActiveSubscriptions(): Flow<List<ActiveSubscription>>
}
