/*
 * Turns a content asset into a single playable item for live, VOD or trailer playback. The live
 * path resolves the channel from the repository's channel list and fetches live playing info. It
 * fills in today's program and its pay-per-view plan, then checks PPV purchase and parental rating
 * before emitting one LivePlayableItem. The VOD and trailer paths wrap a use-case callback in a
 * callbackFlow, parse the JSON reply with Gson, store the returned auth token in preferences, send
 * one VodPlayableItem and close. PreferenceService is read for the parental level and written for
 * the tokens.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.example.kmmlibrarysample.network.usecases.vod.GetAttachmentPlayingInfoUseCase
import com.example.kmmlibrarysample.network.usecases.vod.GetVodPlaybackInfoUseCase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.galnevex.common.domain.DateUtils
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.LiveInfo
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.exceptions.DeviceRemovedException
import com.galnevex.common.domain.exceptions.ParentalPinException
import com.galnevex.common.domain.exceptions.ProgramPPVNotPurchasedException
import com.galnevex.common.domain.login.UserOrderHistoryRequest
import com.galnevex.common.domain.media.PlayerMediaType
import com.galnevex.common.domain.parentalRating.ParentalRatingStatus
import com.galnevex.common.domain.player.LivePlayableItem
import com.galnevex.common.domain.player.PlayableItem
import com.galnevex.common.domain.player.PlayerSdkType
import com.galnevex.common.domain.player.StartOverPlayableItem
import com.galnevex.common.domain.player.VodPlayableItem
import com.galnevex.network.cloud.datasource.LicenseRemoteDataSource
import com.galnevex.network.cloud.datasource.PaymentRepositoryDataSource
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.PayPerViewRepository
import com.galnevex.network.cloud.repository.ProgramRepository
import com.galnevex.network.mediakind.domain.model.GenericResponse
import com.galnevex.network.mediakind.domain.model.VodPlayingInfo
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import timber.log.Timber

open class LicenseRemoteDataSourceImpl(
    private val channelRepository: ChannelRepository,
    private val programRepository: ProgramRepository,
    private val paymentRepositoryDataSource: PaymentRepositoryDataSource,
    private val preferenceService: PreferenceService
) : LicenseRemoteDataSource {
    /**
     * Cold flow; nothing runs until collected, and a thrown exception ends the flow without
     * emitting.
     */
    override suspend fun obtainLiveLicense(
        asset: IAsset?,
        playableItem: PlayableItem?,
        payPerViewRepository: PayPerViewRepository
    ): Flow<PlayableItem> = flow {
        // Only the first emission of the channel list is used for every lookup below.
        val channELList = channelRepository.getChannelsForPlayer().first()
        // With no asset, the channel comes from the list by the playable item's channelId;
        // otherwise a listed match is preferred and the asset itself is the fallback.
        var channel: IAsset? = if (asset == null) {
            channELList.find { it.id == playableItem?.channelId }
        } else {
            channELList.find { it.id == asset.idAsset } ?: asset
        }
        // For non-start-over items the channel is looked up again by its external id, or by
        // idAsset when the external id is empty, keeping the earlier channel if that lookup
        // misses.
        val liveInfo = if (playableItem !is StartOverPlayableItem) {
            val channelUuid: String? =
                channel?.let { chanel -> chanel.assetExternalId?.ifEmpty { chanel.idAsset } }
            channel = channELList.find { it.id == channelUuid } ?: channel
            // Multicast channels skip the remote call and get an empty LiveInfo, so their token
            // and mediaUid fall back to defaults.
            if (channel != null && channel.playerMediaType != PlayerMediaType.MULTICAST) channelRepository.getLivePlayingInfo(
                channel
            ).firstOrNull() else LiveInfo()
        } else {
            // Start-over items always re-resolve the channel by their own channelId, discarding
            // any asset match.
            channel = channELList.find { it.id == playableItem.channelId }
            LiveInfo()
            // The branch's value is this let, so liveInfo is null when no channel was found or the
            // info flow emitted nothing.
            channel?.let { chn ->
                channelRepository.getLivePlayingInfo(chn).firstOrNull()
            }
        }
        // Reached whenever every lookup above missed; collectors get a plain Exception.
        if (channel == null) throw Exception("ASSET NOT FOUND")
        // Without a current event, look up today's program for the channel
        if (channel.currentEvent == null) {
            // The query window runs between the two DateUtils instants, and only the first program
            // of the first result is taken.
            val startDate = DateUtils.restartDay().timeInMillis
            val endDate = DateUtils.setLastDateOfDay().timeInMillis
            val channelExternalId: String =
                channel.assetExternalId.ifEmpty { channel.idAsset }
            val currentPrograms: Program? =
                programRepository.getCurrentPrograms(startDate, endDate, channelExternalId)
                    .first().firstOrNull()
            currentPrograms?.apply {
                // The plan is fetched whenever ppvId is null or empty or the plan is missing; it
                // is kept only when both are present.
                if (currentPrograms.ppvId.isNullOrEmpty() || currentPrograms.payPerViewPlan == null) {
                    currentPrograms.payPerViewPlan =
                        payPerViewRepository.findPayPerViewById(currentPrograms.ppvId)
                }
                channel.program = currentPrograms
            }
        }
        // For catch-up assets the asset's own program overrides the one looked up above, and the
        // channel is marked LIVE_CATCHUP.
        if (asset?.type == "LIVE_CATCHUP") {
            asset.program?.apply {
                channel.program = this
            }
            channel.type = "LIVE_CATCHUP"
        }
        // The purchase check runs only for AssetLive channels whose current event carries a PPV
        // plan.
        if (channel is AssetLive) {
            (channel.currentEvent?.payPerViewPlan)?.apply {
                val orders = paymentRepositoryDataSource.getUserOrderHistory(
                    UserOrderHistoryRequest(
                        0,
                        "ONE TIME SERVICE PLAN"
                    )
                )
                // Passes only if some order's productId equals the plan's externalId; an empty
                // history always throws.
                if (orders.find {
                        it.productId == externalId
                    } == null) throw ProgramPPVNotPurchasedException(channel)
            }
        }

        // The rating check is skipped for reloads or when a PIN was already requested.
        playableItem?.let { item ->
            if (!item.reloadItem && !item.pinRequested) {
                channel.currentEvent?.prLevel?.let { prLevel ->
                    if (checkParentalRating(prLevel) !is ParentalRatingStatus.ALLOWED) {
                        // Set before throwing so the item carried by ParentalPinException is
                        // flagged for reload.
                        item.reloadItem = true
                        throw ParentalPinException(item)
                    }
                }
            }
        }

        // The id prefers the current event's id over the channel id; the channel id prefers
        // assetExternalId unless it is null or empty.
        val item =
            LivePlayableItem(
                _id = channel.currentEvent?.id ?: channel.idAsset,
                _title = when (asset?.type) {
                    "LIVE_CATCHUP" -> asset!!.program?.title ?: ""
                    "LIVE" -> asset!!.titleAsset
                    else -> channel.currentEvent?.title ?: ""
                },
                _token = liveInfo?.token ?: "",
                _bookmarkPosition = channel.bookmarkPosition?.toIntOrNull() ?: 0,
                _adBannerURL = channel.images.adBannerImage,
                _channelId = if (channel.assetExternalId
                        .isNullOrEmpty()
                ) channel.idAsset else channel.assetExternalId,
                canStartOver = channel.program?.isStartOverEnabled ?: false,
                startTime = channel.program?.start ?: 0L,
                endTime = channel.program?.end ?: 0L,
                channelName = channel.titleAsset,
                _playerType = when {
                    // A non-empty multicastUdp forces MULTICAST regardless of playerMediaType;
                    // NONE maps to OTT.
                    !channel.multicastUdp.isNullOrEmpty() -> PlayerMediaType.MULTICAST
                    channel.playerMediaType == PlayerMediaType.NONE -> PlayerMediaType.OTT
                    else -> channel.playerMediaType
                },
                isPpvChannel = channel.isPayPerView,
                isInteractive = channel.isInteractive,
                promotionType = channel.currentEvent?.promotionType ?: "",
                promotionLink = channel.currentEvent?.promotionLink ?: "",
                _mediaUid = liveInfo?.mediaUid ?: "",
                sdkPlayer = (asset as? AssetLive)?.sdkPlayer ?: PlayerSdkType.MEDIAKIND,
                eas2Level = liveInfo?.eas2Level ?: -1,
                serviceGrouping = liveInfo?.serviceGrouping,
                _channelDial = asset?.dial ?: 0
            )

        // Copies the caller's reload flag, defaulting to true when no playable item was passed.
        item.reloadItem = playableItem?.reloadItem ?: true

        emit(item)
    }

    /**
     * A missing or non-numeric PARENTAL_RATING preference allows everything. Example: user level
     * 12 with prLevel 16 gives NOT_ALLOWED, while 16 with 16 gives ALLOWED.
     */
    private fun checkParentalRating(prLevel: Int): ParentalRatingStatus<Unit> {
        val userLevel =
            preferenceService.getPreference("PARENTAL_RATING")?.toIntOrNull()
        val validation = if (userLevel != null) {
            if (userLevel < prLevel) ParentalRatingStatus.NOT_ALLOWED(Unit)
            else ParentalRatingStatus.ALLOWED(Unit)
        } else ParentalRatingStatus.ALLOWED(Unit)
        Timber.d("PARENTAL_RATING_VALIDATION: prLevel -> $prLevel || userLevel -> $userLevel")
        return validation
    }

    /**
     * The use case reports through a callback, so the result is bridged into a flow that yields
     * one item or fails.
     */
    override suspend fun obtainVodLicense(asset: IAsset?): Flow<PlayableItem> = callbackFlow {
        GetVodPlaybackInfoUseCase().invoke(
            contentId = asset?.idAsset ?: "",
            drop = false
        ) {
            // The raw reply is parsed twice: first into a JsonObject, then its "response" member
            // into VodPlayingInfo.
            val json: JsonObject = Gson().fromJson(it, JsonObject::class.java)
            Timber.d("LicenseRemoteDataSource_GetVodPlaybackInfoUseCase_response: $json")
            val playerInfo: VodPlayingInfo =
                Gson().fromJson(json.get("response").toString(), object : TypeToken<VodPlayingInfo>() {}.type)
            // A "401" status code ends the flow with DeviceRemovedException and no item.
            if (playerInfo.httpStatusCode == "401") {
                close(DeviceRemovedException())
            } else {
                // The token is stored before the item is sent, so later requests can read it from
                // preferences.
                updatePreferenceToken(token = playerInfo.authToken)
                val item = VodPlayableItem(
                    _id = playerInfo.id ?: "",
                    _title = "",
                    _token = playerInfo.token ?: "",
                    playerInfo.url ?: "",
                    _bookmarkPosition = playerInfo.position ?: 0,
                    isTrailer = false,
                    _playerType = PlayerMediaType.OTT,
                    _videoId = playerInfo.videoId,
                    _mediaUid = playerInfo.id
                )
                // trySend followed by close ends the flow right after its single item.
                trySend(item)
                channel.close()
            }
        }

        // Keeps the producer suspended until the callback closes the channel or the collector
        // cancels.
        awaitClose()
    }

    /**
     * Same bridge as the VOD path, but the whole reply is parsed as GenericResponse and the item
     * is marked as a trailer without a media uid.
     */
    override suspend fun obtainTrailerLicense(asset: IAsset?): Flow<PlayableItem> {
        return callbackFlow {
            GetAttachmentPlayingInfoUseCase().invoke(eventId = asset?.idAsset ?: "") {
                val json: JsonObject = Gson().fromJson(it, JsonObject::class.java)
                Timber.d("LicenseRemoteDataSource_obtainTrailerLicense_response: ${json.get("response")}")
                // Parse errors are captured in a Result rather than thrown inside the callback.
                val playerInfo: Result<GenericResponse<VodPlayingInfo>> = try {
                    Result.success(
                        Gson().fromJson(
                            it,
                            object : TypeToken<GenericResponse<VodPlayingInfo>>() {}.type
                        )
                    )
                } catch (e: Exception) {
                    Result.failure(e)
                }
                playerInfo.onSuccess {
                    it.response.let { vodPlayingInfo ->
                        updatePreferenceToken(vodPlayingInfo.authToken)
                        val item = VodPlayableItem(
                            _id = vodPlayingInfo.id ?: "",
                            _title = "",
                            _token = vodPlayingInfo.token ?: "",
                            vodPlayingInfo.url ?: "",
                            _bookmarkPosition = vodPlayingInfo.position ?: 0,
                            isTrailer = true,
                            _playerType = PlayerMediaType.OTT,
                            _videoId = vodPlayingInfo.videoId
                        )
                        trySend(item)
                        Timber.d("LicenseRemoteDataSource_obtainTrailerLicense success")
                        channel.close()
                    }
                }.onFailure { throwable ->
                    Timber.e("LicenseRemoteDataSource_obtainTrailerLicense error: ${throwable.message}")
                    // A parse failure closes the flow with that throwable, so collectors see the
                    // error.
                    channel.close(throwable)
                }
            }
            awaitClose()
        }
    }

    /**
     * A null or empty token leaves preferences untouched; a non-empty one is written under both
     * the token and token_compass keys.
     */
    private fun updatePreferenceToken(token: String?) {
        token?.let { authToken ->
            if (authToken.isNotEmpty()) {
                preferenceService.savePreference("token", authToken)
                authToken.let { t ->
                    preferenceService.savePreference("token_compass", t)
                }
            }
        }
    }
}
