/*
 * Declares remote lookups for subscription offers as block elements, for the packages tied to a
 * channel external id, and for a single package per request. Each method suspends and returns a
 * Flow.
 */
package com.galnevex.network.cloud.datasource

import com.galnevex.common.domain.blocks.BlockElement
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.subscription.SubscriptionOfferRequest
import kotlinx.coroutines.flow.Flow

interface SubscriptionOfferDataSource {
    suspend fun getSubscriptionOffers(request: SubscriptionOfferRequest) : Flow<List<BlockElement>>
    suspend fun getChannelPackages(channelExternalId: String) : Flow<List<AbstractMediaElement>>
    suspend fun getPackage(request: SubscriptionOfferRequest): Flow<AbstractMediaElement>
}
