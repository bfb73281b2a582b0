/*
 * Declares the remote calls behind subscriptions, packages, coupons, discounts, pay-per-view
 * plans, VOD cards, tickets and season or TVOD purchases, with no logic of its own. Some calls
 * return a Flow that does nothing until it is collected, while others suspend and hand back the
 * value directly, so callers must handle both shapes. Lists typed with nullable elements may
 * contain null entries, which callers have to check or skip.
 */
package com.galnevex.network.cloud.datasource

import com.galnevex.common.domain.blocks.BlockElement
import com.galnevex.common.domain.channel.CouponInfo
import com.galnevex.common.domain.channel.DiscountInfo
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.pagination.PaginationRange
import com.galnevex.common.domain.payments.PaymentType
import com.galnevex.common.domain.player.PlayableItem
import com.galnevex.common.domain.subscription.PayPerViewPlan
import com.galnevex.common.domain.subscription.SeasonPurchaseRequest
import com.galnevex.common.domain.subscription.SimpleResponse
import com.galnevex.common.domain.subscription.SubscriptionPackage
import com.galnevex.common.domain.subscription.TVODPurchaseRequest
import com.galnevex.common.domain.subscription.VODInfo

import kotlinx.coroutines.flow.Flow

interface SubscriptionsRemoteDataSource {

    suspend fun getSubscriptionItems(subscriptionId: String): Flow<List<AbstractMediaElement>>

    suspend fun getPackageItems(packageId: String): Flow<List<AbstractMediaElement>>

    suspend fun getClientData(): Flow<CouponInfo>

    suspend fun setClientData(couponId: String): Flow<SimpleResponse>

    suspend fun getDiscountList(): Flow<List<DiscountInfo>>

    suspend fun getDiscount(discountId: String): Flow<DiscountInfo>

    suspend fun getUserServicesSubscriptions(): List<SubscriptionPackage?>

    /**
     * pinCode defaults to null, but autoRecurring has no default, so a caller that leaves out
     * pinCode must pass autoRecurring by name.
     */
    suspend fun addSubscription(
        abstractMediaElement: AbstractMediaElement,
        paymentType: PaymentType,
        pinCode: String? = null,
        autoRecurring: Boolean,
    ) : SimpleResponse

    /**
     * Unlike the Flow-returning calls, the result comes back directly once the call completes.
     */
    suspend fun removeSubscription(abstractMediaElement: AbstractMediaElement, pinCode: String? = null) : SimpleResponse

    suspend fun getChannelsOfPackage(packageId: String): List<BlockElement>

    suspend fun getHouseholdSubscriptions(): List<SubscriptionPackage?>

    suspend fun getServicePlan(ppvId: String): AbstractMediaElement?

    suspend fun getUserUIHouseholdSubscriptions(filterServicePlan: Boolean): List<SubscriptionPackage?>

    suspend fun getSeasonPurchaseInfo(seasonId: String): List<VODInfo?>

     suspend fun getTVODPurchaseInfo(id: String): List<VODInfo?>

    suspend fun purchaseSeason(request: SeasonPurchaseRequest) : SimpleResponse

    /**
     * Emissions may be null, so collectors must check each PlayableItem before using it.
     */
    suspend fun purchaseVodPlayableItem(abstractMediaElement: AbstractMediaElement): Flow<PlayableItem?>

    /**
     * The result pairs the elements for the given external ids and range with an Int, which
     * callers read from second.
     */
    suspend fun getServicePlanItems(externalsIds: List<String>, paginationRange: PaginationRange): Pair<List<AbstractMediaElement>, Int>

    suspend fun getAggregatedVideoSecurityGroups(assetId: String): List<String?>

    suspend fun getPurchasedTVODMovieAndPackagesIds(): List<String?>

    /**
     * Returns Unit, so callers get no data back from this call itself.
     */
    suspend fun getUserServiceList()

    suspend fun getVodCards(): Flow<List<BlockElement>>

    suspend fun getVideoTicketList(): List<IAsset>

    suspend fun purchaseVodCard(vodCard: AbstractMediaElement): Flow<SimpleResponse>

    suspend fun getPayPerViewPlan(ppvId: String): PayPerViewPlan?

    suspend fun subscriptionsTicketsSeasonStatus(seasonId: String) : Boolean

    suspend fun purchaseTVOD(request: TVODPurchaseRequest): SimpleResponse
}
