/*
 * Declares the remote calls for channels, assets, seasons and episodes, ratings, favourites,
 * trailers, ads, previews, recommendations and folder content. Most return a Flow that the caller
 * collects, while some list and paging calls return their value directly from the suspend
 * function, so their failures can only reach the caller as thrown exceptions.
 */
package com.galnevex.network.cloud.datasource

import com.galnevex.common.domain.PaginableList
import com.galnevex.common.domain.api.ResponseAttr
import com.galnevex.common.domain.channel.AdvertisementTypes
import com.galnevex.common.domain.channel.ChannelReference
import com.galnevex.common.domain.channel.ContentFavourite
import com.galnevex.common.domain.channel.ContentRating
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.LiveInfo
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.dvr.DvrProgram
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.pagination.PaginationRange
import com.galnevex.common.domain.subscription.SimpleResponse
import kotlinx.coroutines.flow.Flow

interface AssetRemoteDataSource {
    /**
     * getChannelsByUri, getChannelsByUriWithoutCache and getChannelsByUriFactory share the same
     * uri parameter and PaginableList result; the third returns the page itself instead of a flow.
     */
    suspend fun getChannelsByUri(param: String): Flow<PaginableList<IAsset>>

    suspend fun getChannelsByUriWithoutCache(param: String): Flow<PaginableList<IAsset>>

    suspend fun getChannelsByUriFactory(param: String): PaginableList<IAsset>

    /**
     * filters defaults to an empty string, so callers without filters may call getChannels().
     */
    suspend fun getChannels(filters: String = ""): Flow<List<IAsset>>

    suspend fun getAllChannelsOnInit(): Flow<ResponseAttr>

    /**
     * Unlike most calls here, this one takes the token as an explicit argument.
     */
    suspend fun getChannelsSubscribed(token: String): Flow<List<ChannelReference>>

    suspend fun getLivePlayingInfo(channelAsset: IAsset): Flow<LiveInfo>

    suspend fun getLiveToken(sdkPlayer: String, channelName: String, eventId: String): Flow<String>

    suspend fun getAssetByValue(type: String, id: String, recordingId: String, recordingFilters: String): Flow<List<IAsset>>

    suspend fun getSeasons(seasonNumber: String, id: String): Flow<List<IAsset>>

    suspend fun getAllSeasons(type: String, id: String): Flow<List<IAsset>>

    suspend fun getProfileRatingList(): Flow<List<ContentRating>>

    /**
     * The rating the profile sets is an Int, while the global rating below is emitted as a Float.
     */
    suspend fun setRating(id: String, rating: Int): Flow<Unit>

    suspend fun getGlobalRating(id: String): Flow<Float>

    suspend fun getProfileFavoritesList(): Flow<List<ContentFavourite>>

    suspend fun getWithListByUri(uri: String): PaginableList<IAsset>

    suspend fun getContinueWatchingByUri(uri: String): PaginableList<IAsset>

    suspend fun getEpisodesOfSeason(type: String, id: String): Flow<List<AbstractMediaElement>>

    suspend fun getEpisodesOfSeasonRecording(id: String, recordingId: String, recordingFilters: String): Flow<List<DvrProgram>>

    suspend fun getSeasonsOfSeries(type: String, id: String, recordingId: String, recordingFilters: String): Flow<List<AbstractMediaElement>>

    suspend fun getExtraInfoOfSeries(id: String): Flow<IAsset>

    /**
     * Adding and removing favourites take the same id and type pair, and both flows carry only
     * Unit, so they report nothing beyond finishing or failing.
     */
    suspend fun addToFavourites(id: String, type: String): Flow<Unit>

    suspend fun removeFromFavourites(id: String, type: String): Flow<Unit>

    suspend fun getTrailerInfo(id: String): Flow<IAsset>

    /**
     * registerEvent takes free-form string pairs and returns a SimpleResponse directly.
     */
    suspend fun registerEvent(params: Map<String, String>): SimpleResponse

    suspend fun getRecommendedList(channelsIds: List<String>): List<AbstractMediaElement>

    suspend fun getAssetsFromUnified(externalId: String): List<IAsset>

    suspend fun getFolderAssetsFromUnified(externalId: String): List<AbstractMediaElement>

    suspend fun getLiveRecommendationList(programId: String): Flow<List<Program>>

    suspend fun getChannelsForPlayer(): Flow<List<IAsset>>

    suspend fun getAdInfo(id: String, adType: AdvertisementTypes): Flow<IAsset>

    suspend fun getPreviewInfo(id: String): Flow<IAsset>

    suspend fun getFolderContent(railId: String, filterIds: List<String>, paginationRange: PaginationRange, parentId:String): List<AbstractMediaElement>
}
