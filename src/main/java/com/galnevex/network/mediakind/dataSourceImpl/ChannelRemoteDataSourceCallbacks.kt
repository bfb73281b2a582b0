/*
 * Producer builders return suspend lambdas with a ProducerScope receiver. Some delegate to
 * functions taking the impl, while others start a library use case and then suspend in awaitClose
 * until a reply closes the channel. Handler builders wrap a flow's scope in a callback class that
 * takes the library's String reply, so each reply is turned into values of that flow. Several
 * builders need the impl because the work they start reports back through it.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.example.kmmlibrarysample.network.usecases.live.GetLivePlayingInfoUseCase
import com.example.kmmlibrarysample.network.usecases.login.SetTenantIdUseCase
import com.example.kmmlibrarysample.network.usecases.vod.GetSeriesDetailInfoUseCase
import com.galnevex.common.domain.api.ResponseAttr
import com.galnevex.common.domain.channel.ChannelReference
import com.galnevex.common.domain.channel.ContentFavourite
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.LiveInfo
import com.galnevex.common.domain.dvr.DvrProgram
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.pagination.PaginationRange
import com.galnevex.network.mediakind.domain.model.Page
import com.galnevex.network.mediakind.domain.model.UnifiedListResponse
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import timber.log.Timber

/*
 * The producer blocks and reply handlers that ChannelRemoteDataSourceImpl hands to callbackFlow
 * and to the library's use cases.
 */

internal fun getChannelsCallback(
    filters: String,
    impl: ChannelRemoteDataSourceImpl
): suspend ProducerScope<List<IAsset>>.() -> Unit = { fetchChannels(filters, impl) }

/**
 * Delegates to produceChannelsOnInit; the flow's element is a ResponseAttr rather than the channel
 * list itself.
 */
internal fun getAllChannelsOnInitCallback(
    impl: ChannelRemoteDataSourceImpl
): suspend ProducerScope<ResponseAttr>.() -> Unit = { produceChannelsOnInit(impl) }

/**
 * Only logs; being an object, every use shares the one instance.
 */
internal object ChannelsCloseAction : () -> Unit {
    override fun invoke() {
        Timber.d("ChannelRemoteDataSourceImpl_getChannels_closed")
    }
}

/**
 * Each String reply from the library goes to SubscribedChannelsResponseHandler, built with this
 * scope.
 */
internal fun getChannelsSubscribedHandler(scope: ProducerScope<List<ChannelReference>>): (String) -> Unit =
    SubscribedChannelsResponseHandler(scope)

/**
 * Only writes a debug log line.
 */
internal fun getChannelsSubscribedOnClose() {
    Timber.d("ChannelRemoteDataSourceImpl_getChannelsSubscribed_closed")
}

/**
 * Asks the library for the live playing info of the asset's idAsset. The handler gets both the
 * impl and this scope, and the block then suspends until the channel is closed.
 */
internal fun getLivePlayingInfoCallback(
    channelAsset: IAsset,
    impl: ChannelRemoteDataSourceImpl
): suspend ProducerScope<LiveInfo>.() -> Unit = {
    GetLivePlayingInfoUseCase()(channelAsset.idAsset, LivePlayingInfoResponseHandler(impl, this))
    awaitClose()
}

// LiveTokenCallback sends null when the reply does not parse; the flow's element type does not
// say so, hence the cast.
@Suppress("UNCHECKED_CAST")
internal fun getLiveTokenHandler(scope: ProducerScope<String>): (String) -> Unit =
    LiveTokenCallback(scope as ProducerScope<String?>)

/**
 * Delegates to produceAssetByValue with the asset id, the recording id and the recording filters.
 */
internal fun getAssetByValueCallback(
    id: String,
    recordingId: String,
    recordingFilters: String,
    impl: ChannelRemoteDataSourceImpl
): suspend ProducerScope<List<IAsset>>.() -> Unit = { produceAssetByValue(id, recordingId, recordingFilters, impl) }

internal fun getProfileFavoritesHandler(scope: ProducerScope<List<ContentFavourite>>): (String) -> Unit =
    ProfileFavoritesCallback(scope)

/**
 * Delegates to fetchEpisodesOfSeason with the season id and the impl.
 */
internal fun getEpisodesOfSeasonCallback(
    id: String,
    impl: ChannelRemoteDataSourceImpl
): suspend ProducerScope<List<AbstractMediaElement>>.() -> Unit = { fetchEpisodesOfSeason(id, impl) }

internal fun getEpisodesOfSeasonRecordingHandler(scope: ProducerScope<List<DvrProgram>>): (String) -> Unit =
    EpisodesOfSeasonRecordingResponseHandler(scope)

/**
 * Delegates to seasonsFlowBlock with the series id and the recording id and filters.
 */
internal fun getSeasonsOfSeriesCallback(
    id: String,
    recordingId: String,
    recordingFilters: String,
    impl: ChannelRemoteDataSourceImpl
): suspend ProducerScope<List<AbstractMediaElement>>.() -> Unit = {
    seasonsFlowBlock(id, recordingId, recordingFilters, impl)
}

/**
 * Same shape as the live info block: the library's series detail reply goes to a handler holding
 * the impl and this scope.
 */
internal fun getExtraInfoOfSeriesCallback(
    id: String,
    impl: ChannelRemoteDataSourceImpl
): suspend ProducerScope<IAsset>.() -> Unit = {
    GetSeriesDetailInfoUseCase()(id, ExtraInfoOfSeriesResponseHandler(impl, this))
    awaitClose()
}

/**
 * The handler gets the item's id and type along with the scope; the flow only signals completion
 * with Unit.
 */
internal fun addToFavouritesHandler(id: String, type: String, scope: ProducerScope<Unit>): (String) -> Unit =
    AddToFavouritesCallback(id, type, scope)

/**
 * Mirrors the add handler, with the removal callback.
 */
internal fun removeFromFavouritesHandler(id: String, type: String, scope: ProducerScope<Unit>): (String) -> Unit =
    RemoveFromFavouritesCallback(id, type, scope)

/**
 * A null parentId is passed on as an empty string, so produceRailsForFolder never receives null.
 */
internal fun getAllRailsForFolderCallback(
    boxId: String,
    filter: String,
    range: PaginationRange,
    parentId: String?
): suspend ProducerScope<List<Page>>.() -> Unit = {
    produceRailsForFolder(boxId, filter, range, parentId.orEmpty())
}

internal fun getRailContentForFolderCallback(
    railId: String
): suspend ProducerScope<UnifiedListResponse>.() -> Unit = { railContentFlowBlock(railId) }

// Hands the tenant of the selected environment to the library, which sends it with its catalogue
// requests; the flow ends with the library's reply.
internal fun setTenantIdCallback(tenantId: String): suspend ProducerScope<String>.() -> Unit = {
    SetTenantIdUseCase()(tenantId) { result ->
        trySend(result)
        // Without this close, awaitClose would keep the producer, and any collector, suspended
        // after the reply.
        channel.close()
    }
    awaitClose()
}
