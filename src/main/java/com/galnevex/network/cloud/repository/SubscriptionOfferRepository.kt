/*
 * Declares subscription offer lookups. Two take a request object and one takes a channel external
 * id, and every one emits a nullable result.
 */
package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.blocks.BlockElement
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.subscription.SubscriptionOfferRequest
import kotlinx.coroutines.flow.Flow

interface SubscriptionOfferRepository {
  suspend fun getSubscriptionsOffer(request: SubscriptionOfferRequest): Flow<List<BlockElement>?>

  suspend fun getPackage(request: SubscriptionOfferRequest): Flow<AbstractMediaElement?>

  suspend fun getPackageList(channelExternalId: String): Flow<List<AbstractMediaElement>?>
}
