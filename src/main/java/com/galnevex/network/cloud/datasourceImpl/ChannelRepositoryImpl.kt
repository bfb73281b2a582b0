/*
 * Reads channel lists through local stores: one holds all channels and the player's channels, the
 * other the subscribed channels. A non-empty stored list is served. Otherwise the remote answer is
 * fetched and written back only when it is non-empty and, for channels, unfiltered. Subscription
 * state is written onto the channel objects themselves. The other methods mostly forward to the
 * remote source, some mapping media elements to assets, and the clear methods empty the stores so
 * the next read goes remote.
 */
package com.galnevex.network.cloud.datasourceImpl

import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.api.ResponseAttr
import com.galnevex.common.domain.bookmark.Bookmark
import com.galnevex.common.domain.channel.AdvertisementTypes
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.ChannelReference
import com.galnevex.common.domain.channel.ContentRating
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.LiveInfo
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.extensions.ifNullOrEmptyDefault
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.pagination.PaginationRange
import com.galnevex.common.domain.subscription.SimpleResponse
import com.galnevex.common.domain.wishlist.Wishlist
import com.galnevex.network.cloud.datasource.AssetRemoteDataSource
import com.galnevex.network.cloud.repository.BookmarkRepository
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.db.datasource.ChannelLocalInterface
import com.galnevex.network.db.datasource.ChannelSubscribedInterface
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Channels come from the local store while it holds unexpired rows, else from the remote source,
 * whose answer is stored; a filtered list always comes from the remote source. The other calls go to the remote source.
 */
class ChannelRepositoryImpl(
    private val remote: AssetRemoteDataSource,
    private val local: ChannelLocalInterface,
    private val subscribedLocal: ChannelSubscribedInterface,
    internal val bookmarkRepository: BookmarkRepository,
    internal val preferenceService: PreferenceService
) : ChannelRepository {

    override suspend fun getChannels(fetchRemote: Boolean, filters: String?): Flow<List<AssetLive>> = flow {
        // Shadows the parameter so that a null filter is treated as an empty one.
        val filters = filters.orEmpty()
        // Example: fetchRemote false with a non-empty filter skips the store and the answer is not
        // stored, so the cached full list is never replaced by a filtered one.
        val stored = if (fetchRemote || filters.isNotEmpty()) emptyList() else local.getChannels()
        if (stored.isNotEmpty()) {
            emit(stored)
        } else {
            // Only the first remote emission is used, and items that are not AssetLive are
            // dropped; no emission gives an empty list.
            val channels = remote.getChannels(filters).firstOrNull().orEmpty().filterIsInstance<AssetLive>()
            // An empty answer is emitted but not stored, so the next call asks the remote again.
            if (channels.isNotEmpty() && filters.isEmpty()) local.updateChannels(channels)
            emit(channels)
        }
    }

    /**
     * Each emitted list is searched by id, falling back to the local store's lookup when the id is
     * absent.
     */
    override suspend fun getChannelById(channelId: String, filters: String?): Flow<AssetLive> =
        getChannels(false, filters).map { channels ->
            channels.firstOrNull { it.id == channelId } ?: local.findChannelById(channelId)
        }

    override suspend fun getChannelsUserSubscribed(filterQuery: String?): Flow<List<AssetLive>> =
        getChannelsUserSubscribedNoFlow(false, filterQuery)

    /**
     * The channels, each marked subscribed when the account's list names it.
     */
    override suspend fun getChannelsUserSubscribedNoFlow(fetchRemote: Boolean, filterQuery: String?): Flow<List<AssetLive>> = flow {
        // Both lists are taken once; the channel objects are then changed in place.
        val channels = getChannels(fetchRemote, filterQuery).first()
        // Subscribed ids go into a set so each channel's check is a lookup.
        val subscribed = getChannelsSubscribed().firstOrNull().orEmpty().map { it.channelId }.toSet()
        // A listed channel becomes subscribed; an unlisted one is set false only when its flag is
        // null. Example: a channel already true and missing from the list stays true.
        channels.forEach { channel ->
            if (channel.id in subscribed) channel.isSubscribed = true
            else if (channel.isSubscribed == null) channel.isSubscribed = false
        }
        emit(channels)
    }

    override suspend fun getChannelsSubscribed(): Flow<List<ChannelReference>> = flow {
        val stored = subscribedLocal.getChannelsSubscribed()
        if (stored.isNotEmpty()) {
            emit(stored)
        } else {
            // The login token comes from the "token" preference, empty when unset.
            val token = preferenceService.getPreference("token").orEmpty()
            val channels = remote.getChannelsSubscribed(token).firstOrNull().orEmpty()
            // Stored only when non-empty, as with the channel list.
            if (channels.isNotEmpty()) subscribedLocal.updateChannelsSubscribed(channels)
            emit(channels)
        }
    }

    override suspend fun getChannelsForPlayer(): Flow<List<AssetLive>> = flow {
        val stored = local.getChannelsForPlayer()
        // A non-empty stored player list is served; otherwise the remote's first emission, or an
        // empty list, goes to fetchRemoteForPlayer and its result is emitted.
        if (stored.isNotEmpty()) emit(stored)
        else emit(fetchRemoteForPlayer(remote.getChannelsForPlayer().firstOrNull().orEmpty()))
    }

    internal fun updateChannelsForPlayer(list: List<IAsset>) {
        // Only AssetLive items reach the store.
        local.updateChannelsForPlayer(list.filterIsInstance<AssetLive>())
    }

    override suspend fun resetCacheChannelsForPlayer(): Flow<Unit> = flow {
        // The store is emptied first, then refilled from the remote; fetchRemoteForPlayer's result
        // is not emitted, only Unit once it returns.
        local.removeAllChannelsForPlayer()
        fetchRemoteForPlayer(remote.getChannelsForPlayer().firstOrNull().orEmpty())
        emit(Unit)
    }

    override suspend fun getAllChannelsOnInit(): Flow<ResponseAttr> = remote.getAllChannelsOnInit()

    override suspend fun getChannelsByUri(uri: String): Flow<IAsset> = flow {
        // Each page is flattened, its items emitted one by one in page order.
        remote.getChannelsByUri(uri).collect { page -> page.items.forEach { emit(it) } }
    }

    override suspend fun getChannelsByUriWithoutCache(uri: String): Flow<IAsset> = flow {
        // Same flattening over the remote's call without cache.
        remote.getChannelsByUriWithoutCache(uri).collect { page -> page.items.forEach { emit(it) } }
    }

    /**
     * Only the page's items are returned, not its other data.
     */
    override suspend fun getChannelsByUriFactory(uri: String): List<IAsset> = remote.getChannelsByUriFactory(uri).items

    /**
     * The channels whose name is the championship's; with no name, none.
     */
    override suspend fun getChannelsAssets(championshipName: String?, assetType: String?): Flow<AssetLive> = flow {
        // A null or empty name ends the flow with no value.
        if (championshipName.isNullOrEmpty()) return@flow
        // Reads channels through getChannels with its default arguments and matches the name
        // against title or full name, ignoring case.
        getChannels().first()
            .filter { it.title.equals(championshipName, true) || it.fullName.equals(championshipName, true) }
            .forEach { emit(it) }
    }

    override suspend fun getLivePlayingInfo(channel: IAsset): Flow<LiveInfo> = remote.getLivePlayingInfo(channel)

    /**
     * Asks by the current event's id, with the asset's id as the default through
     * ifNullOrEmptyDefault.
     */
    override suspend fun getLiveRecommendationList(asset: IAsset): Flow<List<Program>> =
        remote.getLiveRecommendationList(asset.currentEvent?.id.ifNullOrEmptyDefault(asset.idAsset.orEmpty()))

    /**
     * The type sent is always "VOD"; each element is mapped to an IAsset.
     */
    override suspend fun getEpisodesOfSeason(id: String): Flow<List<IAsset>> =
        remote.getEpisodesOfSeason("VOD", id).map { elements ->
            elements.map { AbstractMediaElement.mapAbstractMediaElementToIAsset(it) }
        }

    /**
     * Each remote emission also waits on the first channel list, which is joined with the programs
     * before mapping.
     */
    override suspend fun getEpisodesOfSeasonRecording(id: String, recordingId: String, recordingFilters: String?): Flow<List<IAsset>> =
        remote.getEpisodesOfSeasonRecording(id, recordingId, recordingFilters.orEmpty()).map { programs ->
            getEpisodesOfSeasonRecording(programs, getChannels().first())
                .map { AbstractMediaElement.mapAbstractMediaElementToIAsset(it) }
        }

    /**
     * Puts each bookmark's position on the element whose id (or external id) it names.
     */
    internal fun seasonBookmarkMapper(mediaElements: List<AbstractMediaElement>): suspend (List<Bookmark?>) -> Any? = { bookmarks ->
        mediaElements.forEach { element ->
            bookmarks.firstOrNull { it?.bookmarkId == element.id.ifNullOrEmptyDefault(element.externalAssetId) }
                ?.position?.let { element.bookmarkPosition = it.toString() }
        }
        mediaElements
    }

    /**
     * Null recording id and filters are sent as empty strings.
     */
    override suspend fun getSeasons(type: String, id: String, recordingId: String?, recordingFilters: String?): Flow<List<IAsset>> =
        remote.getSeasonsOfSeries(type, id, recordingId.orEmpty(), recordingFilters.orEmpty()).map { elements ->
            elements.map { AbstractMediaElement.mapAbstractMediaElementToIAsset(it) }
        }

    override suspend fun getAllSeasons(type: String, id: String): Flow<List<IAsset>> = remote.getAllSeasons(type, id)

    override suspend fun getExtraInfoOfSeries(id: String): Flow<IAsset> = remote.getExtraInfoOfSeries(id)

    override suspend fun getPreviewInfo(id: String): Flow<IAsset> = remote.getPreviewInfo(id)

    override suspend fun getAdInfo(id: String, adType: AdvertisementTypes): Flow<IAsset> = remote.getAdInfo(id, adType)

    /**
     * One entry per favourite of the profile, by its id.
     */
    override suspend fun getProfileFavouritesList(): Flow<List<Wishlist>> =
        remote.getProfileFavoritesList().map { favourites ->
            favourites.map { Wishlist(items = listOfNotNull(it.id, it.externalContentId), id = it.id) }
        }

    /**
     * This and the calls down to getFolderContent forward to the remote source with no caching.
     */
    override suspend fun addToFavourites(id: String, type: String): Flow<Unit> = remote.addToFavourites(id, type)

    override suspend fun removeFromFavourites(id: String, type: String): Flow<Unit> = remote.removeFromFavourites(id, type)

    override suspend fun getProfileRatingList(): Flow<List<ContentRating>> = remote.getProfileRatingList()

    override suspend fun setRating(id: String, rating: Int): Flow<Unit> = remote.setRating(id, rating)

    override suspend fun getGlobalRating(id: String): Flow<Float> = remote.getGlobalRating(id)

    override suspend fun registerEvent(params: Map<String, String>): SimpleResponse = remote.registerEvent(params)

    override suspend fun getAssetsFromUnified(externalId: String): List<IAsset> = remote.getAssetsFromUnified(externalId)

    override suspend fun getFolderAssetsFromUnified(externalId: String): List<AbstractMediaElement> =
        remote.getFolderAssetsFromUnified(externalId)

    override suspend fun getFolderContent(
        railId: String,
        filterIds: List<String>,
        paginationRange: PaginationRange,
        parentId: String
    ): List<AbstractMediaElement> = remote.getFolderContent(railId, filterIds, paginationRange, parentId)

    /**
     * Runs at once, unlike removeAllChannelsForPlayer, whose work waits for collection.
     */
    override suspend fun removeAllChannels() {
        local.removeAll()
    }

    override suspend fun removeAllChannelsSubscribed() {
        subscribedLocal.removeAllChannelsSubscribed()
    }

    override suspend fun removeAllChannelsForPlayer(): Flow<Unit> = flow {
        local.removeAllChannelsForPlayer()
        emit(Unit)
    }

    /**
     * Empties all three local channel tables in turn; if one throws, the rest stay and Unit is not
     * emitted.
     */
    override suspend fun clearAll(): Flow<Unit> = flow {
        local.removeAll()
        subscribedLocal.removeAllChannelsSubscribed()
        local.removeAllChannelsForPlayer()
        emit(Unit)
    }
}
