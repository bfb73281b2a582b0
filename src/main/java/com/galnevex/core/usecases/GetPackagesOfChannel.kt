/*
 * Fetches the package list for the given string from the subscription offer repository, replacing
 * each null emission with an empty list so collectors always get a list.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SubscriptionOfferRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetPackagesOfChannel(
    private val subscriptionOfferRepository: SubscriptionOfferRepository
) : FlowUseCase<List<AbstractMediaElement>, String>() {

    override suspend fun execute(params: String): Flow<List<AbstractMediaElement>> =
        subscriptionOfferRepository.getPackageList(params).map { it.orEmpty() }
}
