/*
 * Wraps the subscriptions remote source for both the subscription and pay-per-view repositories.
 * Many methods run one suspending source call inside flow {}, so the call happens on collection
 * and emits once; the others return the source's result directly. Some methods combine calls:
 * package status uses the household subscriptions and their expiration, play rights use the
 * purchased id list, and a season's price is summed from its episodes. No state is kept.
 */
package com.galnevex.network.cloud.datasourceImpl

import com.galnevex.common.domain.blocks.BlockElement
import com.galnevex.common.domain.channel.CouponInfo
import com.galnevex.common.domain.channel.DiscountInfo
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.media.ProgramPayPerViewStatus
import com.galnevex.common.domain.media.VODPlayRightAccessStatus
import com.galnevex.common.domain.pagination.PaginationRange
import com.galnevex.common.domain.payments.PaymentType
import com.galnevex.common.domain.player.PlayableItem
import com.galnevex.common.domain.subscription.PayPerViewPlan
import com.galnevex.common.domain.subscription.SeasonPurchaseRequest
import com.galnevex.common.domain.subscription.SeriesInfo
import com.galnevex.common.domain.subscription.SimpleResponse
import com.galnevex.common.domain.subscription.SubscriptionPackage
import com.galnevex.common.domain.subscription.SubscriptionStatus
import com.galnevex.common.domain.subscription.TVODPurchaseRequest
import com.galnevex.common.domain.subscription.VODInfo
import com.galnevex.network.cloud.datasource.SubscriptionsRemoteDataSource
import com.galnevex.network.cloud.repository.PayPerViewRepository
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow

/**
 * The account's packages, purchases and offers, from the remote source. A title or event may be
 * played when its id is among the account's purchases.
 */
class SubscriptionsRepositoryImpl(
    private val remote: SubscriptionsRemoteDataSource
) : SubscriptionsRepository, PayPerViewRepository {

    override suspend fun getSubscriptions(): Flow<List<SubscriptionPackage>> = flow {
        // Null entries in the household list are removed before the list is emitted.
        emit(remote.getHouseholdSubscriptions().filterNotNull())
    }

    override suspend fun getServicePlanItems(
        externalsIds: List<String>,
        paginationRange: PaginationRange
    ): Flow<Pair<List<AbstractMediaElement>, Int>> = flow { emit(remote.getServicePlanItems(externalsIds, paginationRange)) }

    /**
     * The return type is taken from the remote source's result as is.
     */
    override suspend fun getUserServiceList() = remote.getUserServiceList()

    override suspend fun getUserUISubscriptions(filterServicePlan: Boolean): Flow<List<SubscriptionPackage>> = flow {
        emit(remote.getUserUIHouseholdSubscriptions(filterServicePlan).filterNotNull())
    }

    override suspend fun getPackageItems(packageId: String): Flow<List<AbstractMediaElement>> = remote.getPackageItems(packageId)

    override suspend fun getTVODPurchaseInfo(abstractMediaElement: AbstractMediaElement): Flow<List<VODInfo>> = flow {
        // The element id falls back to the external asset id when it is null or empty.
        emit(remote.getTVODPurchaseInfo(abstractMediaElement.id.ifNullOrEmpty(abstractMediaElement.externalAssetId)).filterNotNull())
    }

    override suspend fun removeSubscription(abstractMediaElement: AbstractMediaElement, pinCode: String?): Flow<SimpleResponse> =
        flow { emit(remote.removeSubscription(abstractMediaElement, pinCode)) }

    override suspend fun addSubscription(
        abstractMediaElement: AbstractMediaElement,
        paymentType: PaymentType,
        pinCode: String?,
        autoRecurring: Boolean
    ): Flow<SimpleResponse> = flow { emit(remote.addSubscription(abstractMediaElement, paymentType, pinCode, autoRecurring)) }

    /**
     * ACTIVATED while the account holds the package and it has not expired, EXPIRED once it has,
     * AVAILABLE when the account does not hold it.
     */
    override suspend fun checkSubscription(id: String): Flow<SubscriptionStatus> = flow {
        // Matches either the internal or the external id, and the first match wins.
        val subscription = remote.getHouseholdSubscriptions().filterNotNull().firstOrNull { it.id == id || it.externalId == id }
        val expiration = subscription?.expirationDate
        emit(
            when {
                subscription == null -> SubscriptionStatus.AVAILABLE
                // expirationDate is compared as epoch milliseconds, the unit of
                // System.currentTimeMillis. A null expiration never expires and gives
                // ACTIVATED(null).
                expiration != null && expiration < System.currentTimeMillis() -> SubscriptionStatus.EXPIRED
                else -> SubscriptionStatus.ACTIVATED(expiration)
            }
        )
    }

    override suspend fun purchaseTVOD(request: TVODPurchaseRequest): Flow<SimpleResponse> = flow { emit(remote.purchaseTVOD(request)) }

    override suspend fun getVodCards(): Flow<List<BlockElement>> = remote.getVodCards()

    override suspend fun purchaseVodCard(abstractMediaElement: AbstractMediaElement): Flow<SimpleResponse> =
        remote.purchaseVodCard(abstractMediaElement)

    override suspend fun getVideoTicketList(): Flow<List<IAsset>> = flow { emit(remote.getVideoTicketList()) }

    override suspend fun getSubscriptionItems(subscriptionId: String): Flow<List<AbstractMediaElement>> =
        remote.getSubscriptionItems(subscriptionId)

    override suspend fun getVODPlayRightStatus(abstractMediaElement: AbstractMediaElement): Flow<VODPlayRightAccessStatus> = flow {
        // Null ids are dropped. The ids are kept in a list, so each membership test is a linear
        // scan.
        val purchased = remote.getPurchasedTVODMovieAndPackagesIds().filterNotNull()
        // Both ids are tried, skipping empty ones, so an element known only by its external id can
        // still match.
        val ids = listOfNotNull(abstractMediaElement.id, abstractMediaElement.externalAssetId).filter { it.isNotEmpty() }
        // Allowed as soon as either id is among the purchases.
        emit(if (ids.any { it in purchased }) VODPlayRightAccessStatus.Allowed else VODPlayRightAccessStatus.NotPurchased)
    }

    /**
     * When the id is not purchased, the service plan is fetched to describe what to buy. If there
     * is none, a bare element carrying only the id is used.
     */
    override suspend fun getProgramPlayRightStatus(ppvId: String): ProgramPayPerViewStatus<AbstractMediaElement> =
        if (ppvId in remote.getPurchasedTVODMovieAndPackagesIds()) ProgramPayPerViewStatus.Purchased
        else ProgramPayPerViewStatus.NotPurchased(remote.getServicePlan(ppvId) ?: AbstractMediaElement(id = ppvId))

    override suspend fun purchaseVodPlayableItem(abstractMediaElement: AbstractMediaElement): Flow<PlayableItem> =
        remote.purchaseVodPlayableItem(abstractMediaElement).filterNotNull()

    /**
     * The season's episodes on sale; the season costs what its episodes cost together.
     */
    override suspend fun getSeasonPurchaseInfo(seasonId: String): Flow<SeriesInfo> = flow {
        val episodes = remote.getSeasonPurchaseInfo(seasonId).filterNotNull()
        emit(
            SeriesInfo(
                seasonId = seasonId,
                price = episodes.mapNotNull { it.price }.takeIf { it.isNotEmpty() }?.sum(),
                currency = episodes.firstNotNullOfOrNull { it.currency },
                episodes = episodes
            )
        )
    }

    override suspend fun purchaseSeason(request: SeasonPurchaseRequest): Flow<SimpleResponse> = flow { emit(remote.purchaseSeason(request)) }

    override suspend fun getClientData(): Flow<CouponInfo> = remote.getClientData()

    override suspend fun setClientData(couponId: String): Flow<SimpleResponse> = remote.setClientData(couponId)

    override suspend fun getDiscountList(): Flow<List<DiscountInfo>> = remote.getDiscountList()

    override suspend fun getDiscount(discountId: String): Flow<DiscountInfo> = remote.getDiscount(discountId)

    override suspend fun getChannelsOfPackage(packageId: String): Flow<List<BlockElement>> = flow {
        // Emitted once, when the flow is collected.
        emit(remote.getChannelsOfPackage(packageId))
    }

    override suspend fun findPayPerViewById(ppvId: String?): PayPerViewPlan? =
        ppvId?.takeIf { it.isNotEmpty() }?.let { remote.getPayPerViewPlan(it) }

    /**
     * Returns the default when the receiver is null or empty, and the receiver otherwise.
     */
    private fun String?.ifNullOrEmpty(default: String) = if (isNullOrEmpty()) default else this
}
