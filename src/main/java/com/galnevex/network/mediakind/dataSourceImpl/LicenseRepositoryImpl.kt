/*
 * Resolves playback licenses for live, VOD, catch-up, start-over, recording and trailer content by
 * first reading licenses stored through LicenseInterface and, when none are stored, requesting one
 * from the remote data source. Remotely fetched items are passed to updateLocalLicense with a type
 * tag of "LIVE", "VOD" or "TRAILER". Live and VOD results are rebuilt from the asset's metadata
 * into LivePlayableItem or VodPlayableItem. Catch-up and trailer paths return the license item as
 * received. Errors in the live and VOD remote fetches are logged and give an empty flow instead of
 * being thrown.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.extensions.ifNullOrEmpty
import com.galnevex.common.domain.extensions.ifNullOrEmptyDefault
import com.galnevex.common.domain.media.PlayerMediaType
import com.galnevex.common.domain.player.LivePlayableItem
import com.galnevex.common.domain.player.PlayableItem
import com.galnevex.common.domain.player.VodPlayableItem
import com.galnevex.network.cloud.datasource.LicenseRemoteDataSource
import com.galnevex.network.cloud.repository.LicenseRepository
import com.galnevex.network.cloud.repository.PayPerViewRepository
import com.galnevex.network.db.flowFlatMap
import com.galnevex.network.db.flowFlatMapTransform
import com.galnevex.network.db.datasource.LicenseInterface
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

class LicenseRepositoryImpl(
    private val licenseRemoteDataSource: LicenseRemoteDataSource,
    private val licenseInterface: LicenseInterface,
    private val payPerViewRepository: PayPerViewRepository,
) : LicenseRepository {

    override suspend fun obtainLiveLicense(
        asset: IAsset?,
        playableItem: PlayableItem?
    ): Flow<PlayableItem> {
        // Only the first emission of the local license flow is read here, unlike the other paths,
        // which transform every emission. A non-empty list gives a one-item flow, and a null or
        // empty result falls through to the remote fetch.
        val licenses = licenseInterface.getLocalLicense(asset, playableItem).firstOrNull()
        if (licenses?.isNotEmpty() == true) {
            return flowOf(createLivePlayableItemWithAsset(asset, licenses.first()))
        }
        return fetchLiveLicense(asset, playableItem, payPerViewRepository)
    }

    override suspend fun obtainVodLicense(
        asset: IAsset?,
        playableItem: PlayableItem?
    ): Flow<PlayableItem> {
        // Each emission of the local flow is handled separately. A non-empty list yields its first
        // license rebuilt with asset metadata, and an empty list starts a remote VOD fetch.
        return flowFlatMapTransform(
            licenseInterface.getLocalLicense(asset, playableItem)
        ){licenses->
            if (licenses.isNotEmpty()) {
                flowOf(createPlayableItemWithAsset(asset, licenses.first()))
            } else {
                flowFlatMapTransform(
                    fetchVodLicense(asset)
                ) { flowOf(it) }
            }
        }
    }

    override suspend fun obtainCatchUpLicense(
        asset: IAsset?,
        playableItem: PlayableItem?
    ): Flow<PlayableItem> {
        return flowFlatMapTransform(licenseInterface.getLocalLicense(asset, playableItem)) { licenses ->
            if (licenses.isNotEmpty()) {
                // Stored catch-up licenses are returned without asset metadata. The fallback is
                // the live remote fetch, so a fetched catch-up item is stored under the "LIVE"
                // tag.
                flowOf(licenses.first())
            } else {
                flowFlatMap(fetchLiveLicense(asset, playableItem, payPerViewRepository)) { live ->
                    live
                }
            }
        }
    }

    override suspend fun obtainStartOverLicense(
        asset: IAsset?,
        playableItem: PlayableItem?
    ): Flow<PlayableItem> {
        return obtainLiveLicense(asset, playableItem)
    }

    override suspend fun obtainRecordingLicense(asset: IAsset?, playableItem: PlayableItem?): Flow<PlayableItem> {
        return flowFlatMapTransform(licenseInterface.getLocalLicense(asset, playableItem)) { licenses ->
            if (licenses.isNotEmpty()) {
                flowOf(createPlayableItemWithAsset(asset, licenses.first()))
            } else {
                // Before the remote fetch, the caller's asset has its idAsset overwritten with
                // assetPlayId, or with an empty string when that is null.
                // createPlayableItemWithAsset then uses this new id.
                asset?.idAsset = asset?.assetPlayId ?: ""
                flowFlatMap(fetchVodLicense(asset)) { vod ->
                    vod
                }
            }
        }
    }

    override suspend fun obtainTrailerLicense(
        asset: IAsset?,
        playableItem: PlayableItem?
    ): Flow<PlayableItem> {
        return flowFlatMapTransform(licenseInterface.getLocalLicense(asset, playableItem)) {
            if (it.isNotEmpty()) {
                flowOf(it.first())
            } else {
                flowFlatMap(fetchTrailerLicense(asset)) { trailer ->
                    trailer
                }
            }
        }
    }

     private suspend fun fetchLiveLicense(
         asset: IAsset?,
         playableItem: PlayableItem?,
         payPerViewRepository: PayPerViewRepository
    ): Flow<PlayableItem> {
        // The first try covers errors from making the remote request and the second covers errors
        // from wrapping its flow. Both log the error and return an empty flow, so the caller gets
        // no item.
        val liveLicense = try {
            licenseRemoteDataSource.obtainLiveLicense(asset, playableItem, payPerViewRepository)
        } catch (e: Exception) {
            Timber.e(e)
            return flowOf()
        }

        return try {
            flowFlatMap(liveLicense) { item ->
                updateBlocksElements("LIVE", item)
                item
            }
        } catch (e: Exception) {
            Timber.e(e)
            flowOf()
        }
    }

    private suspend fun fetchVodLicense(asset: IAsset?): Flow<PlayableItem> {
        val vodLicense = try {
            licenseRemoteDataSource.obtainVodLicense(asset)
        } catch (e: Exception) {
            Timber.e(e)
            return flowOf()
        }

        return try {
            flowFlatMap(vodLicense) { item ->
                val newItem = createPlayableItemWithAsset(asset, item)
                updateBlocksElements("VOD", newItem)
                newItem
            }
        } catch (e: Exception) {
            Timber.e(e)
            flowOf()
        }
    }

    private suspend fun fetchTrailerLicense(asset: IAsset?): Flow<PlayableItem> {
        // Unlike the live and VOD fetches, this has no try/catch, so an error from the trailer
        // request reaches the caller.
        return flowFlatMap(licenseRemoteDataSource.obtainTrailerLicense(asset)) { trailer ->
            updateBlocksElements("TRAILER", trailer)
            trailer
        }
    }

    private fun createPlayableItemWithAsset(asset: IAsset?, playableItem: PlayableItem): PlayableItem {
        return asset?.let {
            // As a side effect, the license's videoId is copied onto the asset, or an empty string
            // when it is null.
            it.videoId = playableItem.videoId ?: ""
            // The id falls back from idAsset to assetExternalId to trailerId. The asset bookmark
            // is parsed as Int, so "120" gives 120, while "abc" falls back to the license's
            // bookmark. An unparsable duration becomes 0. With a null asset, the license item is
            // returned unchanged.
            VodPlayableItem(
                _id = it.idAsset.ifNullOrEmptyDefault(it.assetExternalId.ifNullOrEmptyDefault(it.trailerId)),
                _title = it.titleAsset,
                _token = playableItem.token ?: "",
                _url = playableItem.url ?: "",
                _bookmarkPosition = it.bookmarkPosition?.toIntOrNull() ?: playableItem.bookmarkPosition,
                _adBannerURL = it.images.adBannerImage,
                duration = it.duration.toLongOrNull() ?: 0,
                isTrailer = it.trailerId.isNotEmpty(),
                isPreview = it.previewId.isNotEmpty(),
                _playerType = PlayerMediaType.OTT,
                ads = it.adsValue,
                imageNextAd = it.images.posterHorizontalImage.ifNullOrEmpty(it.images.fullscreenImage),
                _mediaUid = playableItem.mediaUid,
                _videoId = playableItem.videoId
            )
        } ?: playableItem
    }

    private fun createLivePlayableItemWithAsset(asset: IAsset?, playableItem: PlayableItem): PlayableItem {
        return asset?.let {
            it.videoId = playableItem.videoId ?: ""
            // This uses the same id, token and bookmark fallbacks as the VOD builder but sets no
            // duration, ad or trailer fields. The channel name reuses the asset title.
            LivePlayableItem(
                _id = it.idAsset.ifNullOrEmptyDefault(it.assetExternalId.ifNullOrEmptyDefault(it.trailerId)),
                _title = it.titleAsset,
                _token = playableItem.token ?: "",
                _url = playableItem.url ?: "",
                _bookmarkPosition = it.bookmarkPosition?.toIntOrNull() ?: playableItem.bookmarkPosition,
                _adBannerURL = it.images.adBannerImage,
                channelName = it.titleAsset,
                _playerType = PlayerMediaType.OTT,
                _mediaUid = playableItem.mediaUid
            )
        } ?: playableItem
    }

    private fun updateBlocksElements(type: String, item: PlayableItem) {
        // The type string is passed through unchanged, and it is the only thing that distinguishes
        // live, VOD and trailer items when they are stored.
        licenseInterface.updateLocalLicense(type, item)
    }
}
