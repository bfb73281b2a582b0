/*
 * Contract for live channels, their programs, seasons and episodes, previews and ads, favourites,
 * ratings and events, and for clearing channel lists. Most calls are suspend functions returning a
 * Flow. registerEvent, getAssetsFromUnified, getFolderAssetsFromUnified, getFolderContent,
 * getChannelsByUriFactory, removeAllChannels and removeAllChannelsSubscribed instead return plain
 * values or Unit directly.
 */
package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.api.ResponseAttr
import com.galnevex.common.domain.channel.AdvertisementTypes
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.ChannelReference
import com.galnevex.common.domain.channel.ContentRating
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.LiveInfo
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.pagination.PaginationRange
import com.galnevex.common.domain.subscription.SimpleResponse
import com.galnevex.common.domain.wishlist.Wishlist
import kotlinx.coroutines.flow.Flow

interface ChannelRepository {
    /**
     * fetchRemote defaults to false and filters to an empty string; filters is also nullable, so
     * an empty string and null are separate inputs.
     */
    suspend fun getChannels(fetchRemote: Boolean = false, filters: String? = ""): Flow<List<AssetLive>>

    suspend fun getChannelById(channelId: String, filters: String?): Flow<AssetLive>

    suspend fun getChannelsUserSubscribed(filterQuery: String? = ""): Flow<List<AssetLive>>

    /**
     * Also returns a Flow; it differs from getChannelsUserSubscribed only by a fetchRemote flag
     * that defaults to false.
     */
    suspend fun getChannelsUserSubscribedNoFlow(fetchRemote: Boolean = false, filterQuery: String? = ""): Flow<List<AssetLive>>

    suspend fun getChannelsSubscribed(): Flow<List<ChannelReference>>

    suspend fun getChannelsForPlayer(): Flow<List<AssetLive>>

    suspend fun resetCacheChannelsForPlayer(): Flow<Unit>

    suspend fun getAllChannelsOnInit(): Flow<ResponseAttr>

    suspend fun getChannelsByUri(uri: String): Flow<IAsset>

    suspend fun getChannelsByUriWithoutCache(uri: String): Flow<IAsset>

    /**
     * Returns the list directly rather than a Flow, so callers get the result once the suspend
     * call completes.
     */
    suspend fun getChannelsByUriFactory(uri: String): List<IAsset>

    suspend fun getChannelsAssets(championshipName: String?, assetType: String?): Flow<AssetLive>

    suspend fun getLivePlayingInfo(channel: IAsset): Flow<LiveInfo>

    suspend fun getLiveRecommendationList(asset: IAsset): Flow<List<Program>>

    suspend fun getEpisodesOfSeason(id: String): Flow<List<IAsset>>

    suspend fun getEpisodesOfSeasonRecording(id: String, recordingId: String, recordingFilters: String?): Flow<List<IAsset>>

    /**
     * recordingId and recordingFilters default to null, so plain season lookups may omit them.
     */
    suspend fun getSeasons(type: String, id: String, recordingId: String? = null, recordingFilters: String? = null): Flow<List<IAsset>>

    suspend fun getAllSeasons(type: String, id: String): Flow<List<IAsset>>

    suspend fun getExtraInfoOfSeries(id: String): Flow<IAsset>

    suspend fun getPreviewInfo(id: String): Flow<IAsset>

    suspend fun getAdInfo(id: String, adType: AdvertisementTypes): Flow<IAsset>

    suspend fun getProfileFavouritesList(): Flow<List<Wishlist>>

    suspend fun addToFavourites(id: String, type: String): Flow<Unit>

    suspend fun removeFromFavourites(id: String, type: String): Flow<Unit>

    suspend fun getProfileRatingList(): Flow<List<ContentRating>>

    suspend fun setRating(id: String, rating: Int): Flow<Unit>

    /**
     * Emits the rating as a Float, while setRating takes an Int.
     */
    suspend fun getGlobalRating(id: String): Flow<Float>

    /**
     * Takes a map of string parameters and returns a SimpleResponse directly, not wrapped in a
     * Flow.
     */
    suspend fun registerEvent(params: Map<String, String>): SimpleResponse

    suspend fun getAssetsFromUnified(externalId: String): List<IAsset>

    suspend fun getFolderAssetsFromUnified(externalId: String): List<AbstractMediaElement>

    /**
     * Every argument is non-null here, including paginationRange and the filterIds list.
     */
    suspend fun getFolderContent(railId: String, filterIds: List<String>, paginationRange: PaginationRange, parentId: String): List<AbstractMediaElement>

    suspend fun removeAllChannels()

    suspend fun removeAllChannelsSubscribed()

    /**
     * Unlike removeAllChannels and removeAllChannelsSubscribed, this one returns a Flow of Unit.
     */
    suspend fun removeAllChannelsForPlayer(): Flow<Unit>

    suspend fun clearAll(): Flow<Unit>
}
