/*
 * Returns the media items of a package, choosing the subscriptions repository call from the params
 * type string.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SubscriptionsRepository

import kotlinx.coroutines.flow.Flow

class GetPackageItemsUseCase(private val subscriptionsRepository: SubscriptionsRepository) :
    FlowUseCase<List<AbstractMediaElement>, GetPackageItemsUseCase.Params>() {

    /**
     * Only the exact strings "PACKAGE" and "PACKAGE_INFOPAGE" match. Any other value, including a
     * different letter case, throws when execute is called, before any flow is returned.
     */
    override suspend fun execute(params: Params): Flow<List<AbstractMediaElement>> =
        when (params.type) {
            "PACKAGE" -> subscriptionsRepository.getSubscriptionItems(params.id)
            "PACKAGE_INFOPAGE" -> subscriptionsRepository.getPackageItems(params.id)
            else -> throw Exception("Type: ${params.type} not supported")
        }

    data class Params(val id: String, val type: String)
}
