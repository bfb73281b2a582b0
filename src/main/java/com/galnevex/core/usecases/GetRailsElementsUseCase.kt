/*
 * Resolves the flow of rail block elements for a menu section. VOD card packages come straight
 * from the subscriptions repository, and subscription packages come from the offer repository with
 * a package-only request; neither is filtered. Every other section loads its block elements by
 * section and keeps only types on an allow list. The kids tag type joins that list only when the
 * client configuration reports a kids profile.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.blocks.BlockElement
import com.galnevex.common.domain.home.menu.BlockElementTypes
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.common.domain.subscription.SubscriptionOfferRequest
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.BlocksElementsRepository
import com.galnevex.network.cloud.repository.SubscriptionOfferRepository
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import com.galnevex.network.db.flowFlatMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class GetRailsElementsUseCase (
    private val subscriptionsRepository: SubscriptionsRepository,
    private val subscriptionOfferRepository: SubscriptionOfferRepository,
    private val blocksElementsRepository: BlocksElementsRepository,
    private val clientConfigurationProvider: ClientConfigurationProvider,
    private val preferenceService: PreferenceService
) : FlowUseCase<List<BlockElement>, MenuSectionTypes>() {

    /**
     * The else branch makes the when exhaustive, so any section not matched above, including enum
     * values added later, goes through the type filter.
     */
    override suspend fun execute(params: MenuSectionTypes): Flow<List<BlockElement>> = when (params) {
        MenuSectionTypes.VOD_CARDS_PACKAGES -> subscriptionsRepository.getVodCards()

        MenuSectionTypes.SUBSCRIPTIONS_PACKAGES -> subscriptionOfferRepository.getSubscriptionsOffer(
            SubscriptionOfferRequest(
                isPackage = true
            )
        ).map { it.orEmpty() }

        else -> {
            // Kept mutable so the kids tag can be appended below. An element whose type is not in
            // this list never reaches the caller; for example, a TAG_KIDS element is dropped when
            // no kids profile exists.
            val allowedSubMenus = mutableListOf(
                BlockElementTypes.LIST,
                BlockElementTypes.LIST_LANDED,
                BlockElementTypes.SUBSCRIPTION,
                BlockElementTypes.TAG,
                BlockElementTypes.APPS_AND_GAMES,
                BlockElementTypes.BANNER,
                BlockElementTypes.SECTION,
                BlockElementTypes.HUBS
            )

            if (clientConfigurationProvider.hasKidsProfile()) {
                allowedSubMenus.add(BlockElementTypes.TAG_KIDS)
            }

            val blocksElementsFlow = blocksElementsRepository.getBlocksElements(params)

            // Keep only the block elements whose type is allowed in rails
            blocksElementsFlow.flowFlatMap { blocksElements ->
                flowOf(blocksElements.filter { it.blockElementType in allowedSubMenus })
            }
        }
    }
}
