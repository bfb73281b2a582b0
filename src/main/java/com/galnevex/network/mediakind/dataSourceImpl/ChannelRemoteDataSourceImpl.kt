/*
 * Adapts callback-style use cases and callback builders to the Flow-based AssetRemoteDataSource
 * contract. Methods with a backend call wrap it in callbackFlow: the use case gets a handler tied
 * to the producer scope, and awaitClose keeps the channel open until it is closed or the collector
 * cancels. The other members return empty flows, empty lists or fixed values without any network
 * call. Folder content is built by fetching the rails first, then each rail's items, then tagging
 * every item with its rail's metadata.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.example.kmmlibrarysample.network.usecases.dvr.GetRecordingEpisodesListUseCase
import com.example.kmmlibrarysample.network.usecases.favorites.AddItemUseCase
import com.example.kmmlibrarysample.network.usecases.favorites.DeleteItemUseCase
import com.example.kmmlibrarysample.network.usecases.favorites.GetFavoritesUseCase
import com.example.kmmlibrarysample.network.usecases.live.GetLiveTokenUseCase
import com.example.kmmlibrarysample.network.usecases.live.GetSubscribedChannelsUseCase
import com.galnevex.common.domain.Client
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PaginableList
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.ProvideBroadcast
import com.galnevex.common.domain.ProvideLocale
import com.galnevex.common.domain.api.ResponseAttr
import com.galnevex.common.domain.channel.AdvertisementTypes
import com.galnevex.common.domain.channel.ChannelReference
import com.galnevex.common.domain.channel.ContentFavourite
import com.galnevex.common.domain.channel.ContentRating
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.LiveInfo
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.toMediaAsset
import com.galnevex.common.domain.dvr.DvrProgram
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.pagination.PaginationRange
import com.galnevex.common.domain.subscription.SimpleResponse
import com.galnevex.network.cloud.datasource.AssetRemoteDataSource
import com.galnevex.network.cloud.datasource.SubscriptionsRemoteDataSource
import com.galnevex.network.cloud.repository.DeviceRepository
import com.galnevex.network.mediakind.calls.ChannelsApi
import com.galnevex.network.mediakind.calls.SubscriptionsApi
import com.galnevex.network.mediakind.domain.model.Metadata
import com.galnevex.network.mediakind.domain.model.UnifiedListResponse
import com.galnevex.network.mediakind.duplexNotifications.AppWebSocketObserver

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

import timber.log.Timber

/**
 * The internal properties (preferenceService, clientConfigurationProvider, client, websocket) can
 * be reached from the same module, while the rest stay private to this class.
 */
class ChannelRemoteDataSourceImpl(
    private val channelsApi: ChannelsApi,
    private val subscriptionsApi: SubscriptionsApi,
    internal val preferenceService: PreferenceService,
    private val deviceRepository: DeviceRepository,
    internal val clientConfigurationProvider: ClientConfigurationProvider,
    private val provideBroadcast: ProvideBroadcast,
    private val provideLocale: ProvideLocale,
    internal val client: Client,
    private val subscriptionsRemoteDataSource: SubscriptionsRemoteDataSource,
    internal val websocket: AppWebSocketObserver

) : AssetRemoteDataSource {
    /**
     * Returns a flow that completes at once without emitting, so collectors get no pages at all.
     */
    override suspend fun getChannelsByUri(param: String): Flow<PaginableList<IAsset>> {
        return flowOf()
    }

    override suspend fun getChannelsByUriWithoutCache(param: String): Flow<PaginableList<IAsset>> {
        return flowOf()
    }

    /**
     * Returns an empty page flagged false instead of a flow; the same shape is used by
     * getWithListByUri and getContinueWatchingByUri.
     */
    override suspend fun getChannelsByUriFactory(param: String): PaginableList<IAsset> {
        return PaginableList.toPaginableList(emptyList(), false)
    }

    /**
     * The producer block comes from getChannelsCallback, which receives this data source so that
     * it can reach the injected dependencies.
     */
    override suspend fun getChannels(filters: String): Flow<List<IAsset>> {
        return callbackFlow(getChannelsCallback(filters, this))
            .catch {
                Timber.d(it)
            }
    }

    override suspend fun getAllChannelsOnInit(): Flow<ResponseAttr> {
        // This has no catch, unlike getChannels, so any failure reaches the collector.
        return callbackFlow(getAllChannelsOnInitCallback(this))
    }

    override suspend fun getChannelsSubscribed(token: String): Flow<List<ChannelReference>> {
        return callbackFlow<List<ChannelReference>> {
            // The handler is bound to this producer scope so that it can send the subscribed
            // channel list into the flow.
            GetSubscribedChannelsUseCase()(getChannelsSubscribedHandler(this))
            // Cleanup runs whether the channel closes or the collector cancels, so
            // getChannelsSubscribedOnClose is reached on both paths.
            awaitClose { getChannelsSubscribedOnClose() }
        }.catch {
            Timber.d(it)
        }
    }

    override suspend fun getLivePlayingInfo(channelAsset: IAsset): Flow<LiveInfo> {
        return callbackFlow(getLivePlayingInfoCallback(channelAsset, this))
    }

    override suspend fun getLiveToken(
        sdkPlayer: String,
        channelName: String,
        eventId: String
    ): Flow<String> {
        return callbackFlow<String> {
            GetLiveTokenUseCase()(sdkPlayer, channelName, eventId,getLiveTokenHandler(this))
            // callbackFlow needs awaitClose, or the builder fails once the block returns; with no
            // block there is nothing to release when it closes.
            awaitClose()
        }
    }

    override suspend fun getAssetByValue(
        type: String,
        id: String,
        recordingId: String,
        recordingFilters: String
    ): Flow<List<IAsset>> {
        return callbackFlow(getAssetByValueCallback(id, recordingId, recordingFilters, this))
    }

    /**
     * The empty flow body completes without emitting, so season requests yield nothing here.
     */
    override suspend fun getSeasons(
        seasonNumber: String,
        id: String
    ): Flow<List<IAsset>> = flow {

    }

    override suspend fun getAllSeasons(type: String, id: String): Flow<List<IAsset>> {
        return flowOf()
    }


    override suspend fun getProfileRatingList(): Flow<List<ContentRating>> {
        return flowOf()
    }

    /**
     * Emits one Unit without contacting the backend, so callers treat the rating as set.
     */
    override suspend fun setRating(id: String, rating: Int): Flow<Unit> {
        return flowOf(Unit)
    }

    override suspend fun getGlobalRating(id: String): Flow<Float> {
        return flowOf()
    }

    override suspend fun getProfileFavoritesList(): Flow<List<ContentFavourite>> {
        return callbackFlow<List<ContentFavourite>> {
            // All three leading arguments are passed as null, so the favorites request carries no
            // extra parameters.
            GetFavoritesUseCase()(null,null,null,getProfileFavoritesHandler(this))
            awaitClose()
        }
    }

    override suspend fun getWithListByUri(uri: String): PaginableList<IAsset> {
        return PaginableList.toPaginableList(emptyList(), false)
    }

    override suspend fun getContinueWatchingByUri(uri: String): PaginableList<IAsset> {
        return PaginableList.toPaginableList(emptyList(), false)
    }

    override suspend fun getEpisodesOfSeason(
        type: String,
        id: String
    ): Flow<List<AbstractMediaElement>> {
        return callbackFlow(getEpisodesOfSeasonCallback(id, this))
    }

    override suspend fun getEpisodesOfSeasonRecording(
        id: String,
        recordingId: String,
        recordingFilters: String
    ): Flow<List<DvrProgram>> {
        return callbackFlow<List<DvrProgram>> {
            // recordingId is passed before id here, which reverses the order of this method's own
            // parameters.
            GetRecordingEpisodesListUseCase()(recordingId, id, recordingFilters,getEpisodesOfSeasonRecordingHandler(this))
            awaitClose()
        }
    }

    override suspend fun getSeasonsOfSeries(
        type: String,
        id: String,
        recordingId: String,
        recordingFilters: String
    ): Flow<List<AbstractMediaElement>> {
        return callbackFlow(getSeasonsOfSeriesCallback(id, recordingId, recordingFilters, this))
    }

    override suspend fun getExtraInfoOfSeries(id: String): Flow<IAsset> {
        return callbackFlow(getExtraInfoOfSeriesCallback(id, this))
    }

    override suspend fun addToFavourites(id: String, type: String): Flow<Unit> {
        return callbackFlow<Unit>  {
                // The handler also receives id and type along with the scope.
                AddItemUseCase()(id, type,addToFavouritesHandler(id, type, this))
                awaitClose()
        }
    }

    override suspend fun removeFromFavourites(id: String, type: String): Flow<Unit> {
        return callbackFlow<Unit> {
            DeleteItemUseCase()(id,type,removeFromFavouritesHandler(id, type, this))
            awaitClose()
        }
    }

    override suspend fun getTrailerInfo(id: String): Flow<IAsset> {
        return flowOf()
    }

    override suspend fun registerEvent(params: Map<String, String>): SimpleResponse {
        // Always reports false without making any request.
        return SimpleResponse(false)
    }

    override suspend fun getRecommendedList(channelsIds: List<String>): List<AbstractMediaElement> {
        return emptyList()
    }


    override suspend fun getAssetsFromUnified(externalId: String): List<IAsset> {
        return emptyList()
    }

    override suspend fun getFolderAssetsFromUnified(externalId: String): List<AbstractMediaElement> {
        return emptyList()
    }

    /**
     * The flow body is empty, so collectors get completion with no programs.
     */
    override suspend fun getLiveRecommendationList(programId: String): Flow<List<Program>> = flow {

    }

    override suspend fun getChannelsForPlayer(): Flow<List<IAsset>> {
        // Calling without an argument uses the filters default declared on the interface, and the
        // error logging from getChannels is kept.
        return getChannels()
    }

    override suspend fun getAdInfo(
        id: String,
        adType: AdvertisementTypes
    ): Flow<IAsset> {
        return flowOf()
    }

    override suspend fun getPreviewInfo(id: String): Flow<IAsset> {
        return flowOf()
    }

    override suspend fun getFolderContent(
        railId: String,
        filterIds: List<String>,
        paginationRange: PaginationRange,
        parentId:String): List<AbstractMediaElement> {
        val envList = mutableListOf<AbstractMediaElement>()
        // filterIds must not be empty, because first() throws NoSuchElementException on an empty
        // list; only the first filter is used, and the rest are ignored.
        filterIds.first().let { filter ->
            val rails = getAllRailsForFolder(railId, filter, paginationRange, parentId)
            // map is used only for its side effect of filling envList, and the rails are fetched
            // one after another in order.
            rails.map { rail ->
                envList.addAll(
                    getRailContentForFolder(rail.railId ?: "").toDomain(client).map { it.toMediaAsset().apply {
                        packageRowName = rail.name
                        // selectedFilter takes the rail's railId, while the asset's own railId
                        // takes rail.id; these are two different fields.
                        selectedFilter = rail.railId ?: ""
                        // When the rail has no layout, "Gallery" is used.
                        layout = rail.layout ?: "Gallery"
                        this.railId = rail.id ?: ""
                    } }
                )
            }
        }
        // Remove duplicates while keeping the original order
        return envList.toSet().toList()
    }

    private suspend fun getAllRailsForFolder(
        boxId: String,
        filter: String,
        range: PaginationRange,
        parentId: String? = null
    ) = if (filter.isNotEmpty()) {
        // firstOrNull takes the first emitted rail list and cancels the flow, and if the flow
        // completes without emitting, an empty list is used.
        callbackFlow(getAllRailsForFolderCallback(boxId, filter, range, parentId))
            .firstOrNull() ?: emptyList()
    } else emptyList()

    private suspend fun getRailContentForFolder(railId: String): UnifiedListResponse {
        // An empty railId, including the "" that stands in for a null, returns an empty response
        // with default Metadata and makes no call.
        return if (railId.isNotEmpty()) {
            callbackFlow(getRailContentForFolderCallback(railId)).firstOrNull()
                ?: UnifiedListResponse(Metadata(), emptyList())
        } else UnifiedListResponse(Metadata(), emptyList())
    }

    suspend fun setTenantId(tenantId: String) {
        // first() suspends until one value arrives and then cancels the flow; if the flow
        // completes without emitting, it throws NoSuchElementException.
        callbackFlow(setTenantIdCallback(tenantId)).first()
    }
}
