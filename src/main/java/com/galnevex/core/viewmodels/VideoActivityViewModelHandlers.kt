package com.galnevex.core.viewmodels

import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.LiveInfo
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.ProgramType
import com.galnevex.common.domain.login.AccountInfo
import com.galnevex.common.domain.player.PlayableItem
import timber.log.Timber

/*
 * The answers of the player screen's use cases: each takes the result (or the error) and posts it on
 * the VideoActivityViewModel LiveData that the screen observes.
 */

/** Copies what the licence answer carries onto the asset; a missing value keeps the asset's own. */
private fun IAsset.fillWithLicense(playableItem: PlayableItem) {
    guardTimeUIPosition = playableItem.bookmarkPosition
    playableItem.token?.let { drmToken = it }
    playableItem.url?.let { uri = it }
    playableItem.mediaUid?.let { mediaUid = it }
}

private fun VideoActivityViewModel.postError(error: Throwable) {
    Timber.e(error)
    mutableState.postValue(ViewState.ERROR(error))
}

internal class SetCurrentAssetError(private val viewModel: VideoActivityViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = viewModel.postError(error)
}

/** Of the channel's programs of the day, the one on air now becomes the screen's program. */
internal class ChannelProgramResponse(private val viewModel: VideoActivityViewModel) : (List<Program>) -> Unit {
    override fun invoke(programs: List<Program>) {
        programs.firstOrNull { viewModel.checKProgramType(it) == ProgramType.LIVE }?.let {
            it.programType = ProgramType.LIVE
            viewModel.mutableProgram.postValue(it)
        }
    }
}

internal class ChannelProgramError(private val viewModel: VideoActivityViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = viewModel.postError(error)
}

/** The program has no recording any more. */
internal class DeleteRecordingResponse(
    private val viewModel: VideoActivityViewModel,
    private val programId: String
) : (Unit) -> Unit {
    override fun invoke(result: Unit) {
        Timber.d("Recording of $programId deleted")
        viewModel.mutableSelected.postValue(null)
    }
}

/** The recording of the program on air, which the screen offers to delete. */
internal class LoadRecordingResponse(private val viewModel: VideoActivityViewModel) : (IAsset) -> Unit {
    override fun invoke(recording: IAsset) {
        viewModel.mutableSelected.postValue(recording)
    }
}

internal class ProgramRecordingResponse(
    private val viewModel: VideoActivityViewModel,
    private val programId: String
) : (Unit) -> Unit {
    override fun invoke(result: Unit) = viewModel.loadRecording(programId)
}

internal class ProgramRecordingError(
    private val viewModel: VideoActivityViewModel,
    private val programId: String
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error, "Recording of $programId failed")
        viewModel.mutableSelected.postValue(null)
        viewModel.mutableState.postValue(ViewState.ERROR(error))
    }
}

internal class ChannelsError(private val viewModel: VideoActivityViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = viewModel.postError(error)
}

/** A catch-up asset plays its own (past) program, so that program becomes the screen's program. */
internal class CatchupProgram(assetLive: AssetLive, viewModel: VideoActivityViewModel) {
    init {
        (assetLive.program ?: assetLive.currentEvent)?.let {
            it.programType = ProgramType.PAST
            viewModel.mutableProgram.postValue(it)
        }
    }
}

internal class RefreshTokenResponse(private val viewModel: VideoActivityViewModel) : (AccountInfo) -> Unit {
    override fun invoke(accountInfo: AccountInfo) {
        viewModel.mutableState.postValue(ViewState.SUCCESS)
        viewModel.mutableAccountInfo.postValue(accountInfo)
    }
}

internal class RefreshTokenError(private val viewModel: VideoActivityViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = viewModel.postError(error)
}

internal object BookmarkResponse : (BaseResponseApi) -> Unit {
    override fun invoke(response: BaseResponseApi) {
        Timber.d("Bookmark saved: $response")
    }
}

internal class BookmarkError(private val viewModel: VideoActivityViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.mutableError.postValue(error)
    }
}

internal class EventsResponse(private val viewModel: VideoActivityViewModel) : (List<Program>) -> Unit {
    override fun invoke(programs: List<Program>) {
        viewModel.mutableEvents.postValue(programs)
    }
}

/** No guide for the channel: the screen shows its empty events row. */
internal class EventsError(private val viewModel: VideoActivityViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error)
        viewModel.mutableEvents.postValue(emptyList())
    }
}

/** Each season of the series asks for its episodes; they arrive in ExtendedItemResponse. */
internal class SeasonsResponse(private val viewModel: VideoActivityViewModel) : (List<IAsset>) -> Unit {
    override fun invoke(seasons: List<IAsset>) {
        seasons.forEach { season ->
            viewModel.getExtendedItem(season.type, season.idAsset, season.titleAsset.orEmpty())
        }
    }
}

internal class SeasonsError(private val viewModel: VideoActivityViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = viewModel.postError(error)
}

/**
 * Adds one season's episodes to those already loaded; a season loaded again replaces its own. Runs
 * where the use case is collected (viewModelScope, the main thread), so the list is set at once.
 */
internal class ExtendedItemResponse(
    private val viewModel: VideoActivityViewModel,
    private val season: String
) : (List<IAsset>) -> Unit {
    override fun invoke(items: List<IAsset>) {
        val seasons: MutableList<Pair<String?, List<IAsset>>> =
            viewModel.mutableEpisodes.value.orEmpty().filter { it.first != season }.toMutableList()
        seasons.add(season to items)
        viewModel.episodes = seasons.flatMap { it.second }
        viewModel.mutableEpisodes.value = seasons
    }
}

internal class ExtendedItemError(private val viewModel: VideoActivityViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = viewModel.postError(error)
}

internal class StartOverLicenseResponse(
    private val viewModel: VideoActivityViewModel,
    private val asset: AssetLive,
    private val startTime: Double?
) : (PlayableItem) -> Unit {
    override fun invoke(playableItem: PlayableItem) {
        viewModel.mutableState.postValue(ViewState.SUCCESS)
        asset.fillWithLicense(playableItem)
        playableItem.url?.let { asset.setNewStartOverUrl(it) }
        asset.type = "LIVE_START_OVER"
        viewModel.mutableStartOverAsset.postValue(asset to startTime)
    }
}

internal class StartOverLicenseError(
    private val viewModel: VideoActivityViewModel,
    private val asset: AssetLive,
    private val program: Program?
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error, "No start-over for ${asset.idAsset} ${program?.id.orEmpty()}")
        viewModel.mutableState.postValue(ViewState.ERROR(error))
    }
}

internal class CatchUpLicenseResponse(
    private val viewModel: VideoActivityViewModel,
    private val asset: AssetLive,
    private val program: Program
) : (PlayableItem) -> Unit {
    override fun invoke(playableItem: PlayableItem) {
        viewModel.mutableState.postValue(ViewState.SUCCESS)
        asset.fillWithLicense(playableItem)
        asset.program = program
        asset.type = "LIVE_CATCHUP"
        viewModel.setCurrentAsset(asset)
    }
}

internal class CatchUpLicenseError(
    private val viewModel: VideoActivityViewModel,
    private val asset: AssetLive,
    private val program: Program
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error, "No catch-up for ${asset.idAsset} ${program.id}")
        viewModel.mutableState.postValue(ViewState.ERROR(error))
    }
}

/** The channel's stream is filled in and the channel becomes the one selected. */
internal class LiveUrlResponse(
    private val viewModel: VideoActivityViewModel,
    private val asset: IAsset
) : (LiveInfo) -> Unit {
    override fun invoke(liveInfo: LiveInfo) {
        viewModel.mutableState.postValue(ViewState.SUCCESS)
        viewModel.fillAssetWithLiveInfo(liveInfo, asset)
        viewModel.mutableChannelSelected.postValue(asset)
    }
}

internal class LiveUrlError(private val viewModel: VideoActivityViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = viewModel.postError(error)
}
