/*
 * Implements the subscription offer repository by handing each request straight to
 * SubscriptionOfferDataSource and returning its flow unchanged, so any mapping or error handling
 * lives in the data source. getSubscriptionsOffer forwards to getSubscriptionOffers, and
 * getPackageList forwards to getChannelPackages keyed by a channel external id.
 */
package com.galnevex.network.cloud.datasourceImpl

import com.galnevex.common.domain.blocks.BlockElement
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.subscription.SubscriptionOfferRequest
import com.galnevex.network.cloud.datasource.SubscriptionOfferDataSource
import com.galnevex.network.cloud.repository.SubscriptionOfferRepository
import kotlinx.coroutines.flow.Flow

class SubscriptionsOfferRepositoryImpl (
    private val subscriptionOfferDataSource: SubscriptionOfferDataSource
) : SubscriptionOfferRepository {

    override suspend fun getPackage(request: SubscriptionOfferRequest): Flow<AbstractMediaElement> {
        return subscriptionOfferDataSource.getPackage(request)
    }

    override suspend fun getSubscriptionsOffer(request: SubscriptionOfferRequest): Flow<List<BlockElement>> {
        return subscriptionOfferDataSource.getSubscriptionOffers(request)
    }

    override suspend fun getPackageList(channelExternalId: String): Flow<List<AbstractMediaElement>> {
        return subscriptionOfferDataSource.getChannelPackages(channelExternalId)
    }


}
