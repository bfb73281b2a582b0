/*
 * Declares the subscription and purchase operations the app needs from the cloud backend: listing
 * packages and their items, buying or cancelling subscriptions, TVOD, season and VOD-card
 * purchases, play-right checks, coupons and discounts. Every call is a suspend function. All but
 * two return a Flow, so callers suspend to get the flow and then collect it for results.
 * getUserServiceList returns nothing, and getProgramPlayRightStatus returns its status directly.
 */
package com.galnevex.network.cloud.repository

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
import com.galnevex.common.domain.subscription.SeasonPurchaseRequest
import com.galnevex.common.domain.subscription.SeriesInfo
import com.galnevex.common.domain.subscription.SimpleResponse
import com.galnevex.common.domain.subscription.SubscriptionPackage
import com.galnevex.common.domain.subscription.SubscriptionStatus
import com.galnevex.common.domain.subscription.TVODPurchaseRequest
import com.galnevex.common.domain.subscription.VODInfo

import kotlinx.coroutines.flow.Flow

interface SubscriptionsRepository {

    suspend fun getSubscriptions(): Flow<List<SubscriptionPackage>>

    /**
     * Takes several external ids plus a page range, and each emission pairs the elements found
     * with an Int.
     */
    suspend fun getServicePlanItems(
        externalsIds: List<String>,
        paginationRange: PaginationRange
    ): Flow<Pair<List<AbstractMediaElement>, Int>>

    /**
     * Suspends without returning a result, so callers learn nothing about its outcome from the
     * call itself.
     */
    suspend fun getUserServiceList()

    suspend fun getUserUISubscriptions(filterServicePlan: Boolean): Flow<List<SubscriptionPackage>>

    suspend fun getPackageItems(packageId: String): Flow<List<AbstractMediaElement>>

    suspend fun getTVODPurchaseInfo(abstractMediaElement: AbstractMediaElement): Flow<List<VODInfo>>

    /**
     * pinCode defaults to null, so callers without a PIN can leave it out.
     */
    suspend fun removeSubscription(
        abstractMediaElement: AbstractMediaElement,
        pinCode: String? = null
    ): Flow<SimpleResponse>

    /**
     * autoRecurring comes after the defaulted pinCode and has no default of its own. A call that
     * skips pinCode must therefore pass it by name, for example addSubscription(item, type,
     * autoRecurring = true).
     */
    suspend fun addSubscription(
        abstractMediaElement: AbstractMediaElement,
        paymentType: PaymentType,
        pinCode: String? = null,
        autoRecurring: Boolean,
    ): Flow<SimpleResponse>

    suspend fun checkSubscription(id: String): Flow<SubscriptionStatus>

    suspend fun purchaseTVOD(request: TVODPurchaseRequest): Flow<SimpleResponse>

    suspend fun getVodCards(): Flow<List<BlockElement>>

    suspend fun purchaseVodCard(abstractMediaElement: AbstractMediaElement): Flow<SimpleResponse>

    suspend fun getVideoTicketList(): Flow<List<IAsset>>

    suspend fun getSubscriptionItems(subscriptionId: String): Flow<List<AbstractMediaElement>>

    suspend fun getVODPlayRightStatus(abstractMediaElement: AbstractMediaElement): Flow<VODPlayRightAccessStatus>

    /**
     * Unlike its neighbours, this returns the status itself rather than a Flow, so the result is
     * ready when the suspend call returns.
     */
    suspend fun getProgramPlayRightStatus(ppvId: String): ProgramPayPerViewStatus<AbstractMediaElement>

    suspend fun purchaseVodPlayableItem(abstractMediaElement: AbstractMediaElement): Flow<PlayableItem>

    suspend fun getSeasonPurchaseInfo(seasonId: String): Flow<SeriesInfo>

    suspend fun purchaseSeason(request: SeasonPurchaseRequest): Flow<SimpleResponse>

    suspend fun getClientData(): Flow<CouponInfo>

    suspend fun setClientData(couponId: String): Flow<SimpleResponse>

    suspend fun getDiscountList(): Flow<List<DiscountInfo>>

    suspend fun getDiscount(discountId: String): Flow<DiscountInfo>

    suspend fun getChannelsOfPackage(packageId: String): Flow<List<BlockElement>>
}
