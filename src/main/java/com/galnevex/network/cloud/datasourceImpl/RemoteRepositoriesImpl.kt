/*
 * Small repositories, each wrapping one remote source or the payment repository. Most forward
 * calls unchanged. The settings and advertising ones fix a constant argument, and the payment ones
 * drop nulls or sum balances. The session repository keeps open sessions only in this instance's
 * memory.
 */
package com.galnevex.network.cloud.datasourceImpl

import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.channel.AdvertisementTypes
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.home.categories.Category
import com.galnevex.common.domain.pagination.PaginationRange
import com.galnevex.common.domain.payments.PaymentUserMethod
import com.galnevex.common.domain.rating.ParentalRating
import com.galnevex.common.domain.sessionmanager.SessionRequest
import com.galnevex.common.domain.settings.Settings
import com.galnevex.common.domain.subscription.SimpleResponse
import com.galnevex.network.cloud.datasource.AssetRemoteDataSource
import com.galnevex.network.cloud.datasource.CastRemoteDataSource
import com.galnevex.network.cloud.datasource.FavouriteChannelsDataSource
import com.galnevex.network.cloud.datasource.ParentalRatingsRemoteDataSource
import com.galnevex.network.cloud.datasource.SettingElementsRemoteDataSource
import com.galnevex.network.cloud.repository.AdvertisingRepository
import com.galnevex.network.cloud.repository.CastRepository
import com.galnevex.network.cloud.repository.FavouriteChannelsRepository
import com.galnevex.network.cloud.repository.NotificationsSettingsRepository
import com.galnevex.network.cloud.repository.ParentalRatingsRepository
import com.galnevex.network.cloud.repository.PaymentMethodsRepository
import com.galnevex.network.cloud.repository.PaymentRepository
import com.galnevex.network.cloud.repository.SessionRepository
import com.galnevex.network.cloud.repository.UserBalanceRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Returns the remote list directly rather than as a flow.
 */
class ParentalRatingsRepositoryImpl(private val remote: ParentalRatingsRemoteDataSource) : ParentalRatingsRepository {
    override suspend fun getRatings(): List<ParentalRating> = remote.getRatings()
}

/**
 * Forwards the category and optional range unchanged.
 */
class CastRepositoryImpl(private val remote: CastRemoteDataSource) : CastRepository {
    override suspend fun getAssociatedAssets(category: Category, paginationRange: PaginationRange?): Flow<List<IAsset>> =
        remote.getAssociatedAssets(category, paginationRange)
}

/**
 * Each call returns the remote flow as is; the channel list for updates is a single string,
 * formatted by the caller.
 */
class FavouriteChannelsRepositoryImpl(private val remote: FavouriteChannelsDataSource) : FavouriteChannelsRepository {
    override suspend fun addFavouritesToChannelList(channels: List<AssetLive>, isGhost: Boolean): Flow<List<AssetLive>> =
        remote.addFavouritesToChannelList(channels, isGhost)

    override suspend fun obtainFavouriteChannelList(): Flow<List<String>> = remote.obtainFavouriteChannelList()

    override suspend fun updateFavouriteChannelList(channels: String): Flow<BaseResponseApi> =
        remote.updateFavouriteChannelList(channels)
}

/**
 * The notification settings are the CMS setting named NOTIFICATIONS.
 */
class NotificationsSettingsRepositoryImpl(private val remote: SettingElementsRemoteDataSource) : NotificationsSettingsRepository {
    /**
     * Since the setting name is fixed, no other setting can be requested through this class.
     */
    override suspend fun getNotificationsSettings(): Flow<Settings> = remote.getSettingItemsBySettingName("NOTIFICATIONS")
}

/**
 * A channel's ad is the pre-roll video attached to it.
 */
class AdvertisingRepositoryImpl(private val remote: AssetRemoteDataSource) : AdvertisingRepository {
    /**
     * The channel id is passed through, and the ad type is always the pre-roll video.
     */
    override suspend fun getLiveAd(id: String): Flow<IAsset> = remote.getAdInfo(id, AdvertisementTypes.PRE_ROLL_VIDEO)
}

class PaymentMethodsRepositoryImpl(private val paymentRepository: PaymentRepository) : PaymentMethodsRepository {
    /**
     * Null answers are dropped, so the flow may complete without emitting.
     */
    override suspend fun getPaymentMethods(): Flow<PaymentUserMethod> = paymentRepository.getPaymentUserMethod().filterNotNull()
}

/**
 * The credit is the sum of the balances of the user's VOD cards.
 */
class UserBalanceRepositoryImpl(private val paymentRepository: PaymentRepository) : UserBalanceRepository {
    override suspend fun getUserCredit(): Flow<Double> =
        paymentRepository.getUserVodCard().map { cards -> cards.orEmpty().sumOf { it.balance } }
}

/**
 * The playback sessions this device has open, one per id; opening an id already open replaces it.
 */
class SessionRepositoryImpl : SessionRepository {
    /**
     * A LinkedHashMap keeps ids in the order they were first opened, and replacing an id keeps its
     * position. Every access locks the map, so calls from different threads do not interleave.
     */
    private val sessions = LinkedHashMap<String, SessionRequest>()

    override suspend fun openSession(request: SessionRequest): Flow<SimpleResponse> {
        synchronized(sessions) { sessions[request.id] = request }
        // Always reports success, including when an open id is replaced.
        return flowOf(SimpleResponse(true))
    }

    override suspend fun closeSession(request: SessionRequest): Flow<SimpleResponse> {
        val closed = synchronized(sessions) { sessions.remove(request.id) } != null
        // When no session has that id, the call reports failure with a message.
        return flowOf(SimpleResponse(closed, if (closed) null else "No open session ${request.id}"))
    }

    /**
     * The values are copied inside the lock, so later changes do not alter the emitted list.
     */
    override suspend fun getSessions(): Flow<List<SessionRequest>> = flowOf(synchronized(sessions) { sessions.values.toList() })
}
