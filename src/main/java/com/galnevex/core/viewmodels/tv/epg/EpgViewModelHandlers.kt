/*
 * Holds EpgViewModel's loaders and the callbacks its use cases answer through. Each success
 * handler posts onto the view model's LiveData, and every error handler goes through postError,
 * which logs the error and sets the state to ERROR. Most handlers are factories that return a
 * lambda, so the caller can bind an id, filter or program before passing it to a use case.
 * tickTimer loops until its coroutine is cancelled.
 */
package com.galnevex.core.viewmodels.tv.epg

import androidx.lifecycle.MutableLiveData
import com.galnevex.common.domain.TimeUtils
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.ChannelFilter
import com.galnevex.common.domain.channel.EpgFilter
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.ProgramFilter
import com.galnevex.common.domain.cms.DevicesTypes
import com.galnevex.common.domain.currentTimeMillis
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.subscription.SimpleResponse
import com.galnevex.core.event.Event
import com.galnevex.core.event.postEvent
import com.galnevex.core.viewmodels.ViewState
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import timber.log.Timber

/*
 * The TV guide's loaders and the answers of its use cases, each posting on the EpgViewModel
 * LiveData that the guide observes.
 */

private const val MINUTE = 60_000L

/** Posts the current time at every new minute while the view model lives. */
internal suspend fun tickTimer(timer: MutableLiveData<Long>) {
    while (currentCoroutineContext().isActive) {
        // Waits until the next minute boundary: at 125,000 ms the remainder is 5,000, so it waits
        // 55,000 ms and posts at 180,000.
        delay(MINUTE - currentTimeMillis() % MINUTE)
        timer.postValue(currentTimeMillis())
    }
}

/**
 * Shared by all the error handlers here: it logs through Timber and posts ERROR carrying the
 * throwable.
 */
private fun EpgViewModel.postError(error: Throwable) {
    Timber.e(error)
    mutableState.postValue(ViewState.ERROR(error))
}

/**
 * The loaded filter becomes both the only available filter and the selected one.
 */
internal fun EpgViewModel.onFiltersLoaded(filter: EpgFilter) {
    mutableFilters.postValue(listOf(filter))
    mutableSelectedFilter.postValue(filter)
}

internal fun EpgViewModel.onFiltersError(error: Throwable) = postError(error)

internal fun EpgViewModel.onSelectedProgramError(): (Throwable) -> Unit = { postError(it) }

/** The favourites filter keeps the ids of the favourite channels; none left is told once. */
internal fun EpgViewModel.onFavouritesLoaded(filter: EpgFilter): (List<AbstractMediaElement>) -> Unit = { channels ->
    val favourites = channels.map { AbstractMediaElement.mapAbstractMediaElementToIAsset(it) }
        .filterIsInstance<AssetLive>().filter { it.isFavourite }.map { it.idAsset }
    if (favourites.isEmpty()) mutableEmptyFavourites.postEvent(true)
    mutableSelectedFilter.postValue(filter.copy(values = favourites))
}

internal fun EpgViewModel.onFavouritesError(): (Throwable) -> Unit = { postError(it) }

/** The channel's programs of the day, on the LiveData the caller observes and on the guide's. */
internal suspend fun loadProgramsOfSelectedChannel(
    channelId: String,
    viewModel: EpgViewModel,
    channelIsPayPerView: Boolean?,
    result: MutableLiveData<Event<List<Program>>>
) {
    // Requests the programs between today's start and end from TimeUtils. The same list goes to
    // the guide's selected-channel list and, as a one-shot Event, to the caller's result; errors
    // post nothing on result.
    viewModel.getEpgEventsUseCase(ProgramFilter(TimeUtils.startOfDay, TimeUtils.endOfDay, channelId), { programs ->
        Timber.d("Programs of $channelId (pay per view: $channelIsPayPerView): ${programs.size}")
        viewModel.mutableSelectedChannelProgramList.postValue(programs)
        result.postEvent(programs)
    }, { viewModel.postError(it) })
}

internal suspend fun loadProgramsOfSelectedChannelNoReturn(channelId: String, viewModel: EpgViewModel) {
    // Uses the same day range through getEpgEventsNoFlowUseCase, updating only the guide's list
    // and returning nothing to the caller.
    viewModel.getEpgEventsNoFlowUseCase(ProgramFilter(TimeUtils.startOfDay, TimeUtils.endOfDay, channelId), {
        viewModel.mutableSelectedChannelProgramList.postValue(it)
    }, { viewModel.postError(it) })
}

/** The channels of the guide (only the favourite ones when asked), and their dial numbers. */
internal suspend fun loadChannels(
    filterMultipleType: List<String>?,
    isFavourites: Boolean,
    viewModel: EpgViewModel,
    filterType: String
) {
    // On Android TV devices the channel filter is built with isATV set.
    val isTv = viewModel.clientConfigurationProvider.deviceType == DevicesTypes.DEVICE_ANDROID_TV
    // An explicit type list takes precedence; otherwise filterType is used alone, and an empty
    // filterType is dropped, leaving no include types.
    val includes = filterMultipleType ?: listOf(filterType).filter { it.isNotEmpty() }
    viewModel.getChannelUseCase(ChannelFilter(includes, emptyList(), isATV = isTv), { channels ->
        val shown = if (isFavourites) channels.filter { it.isFavourite } else channels
        // Favourites are filtered after loading, and the dials are mapped from the same shown
        // list, so the two lists match index for index.
        viewModel.mutableState.postValue(ViewState.SUCCESS)
        viewModel.mutableChannels.postValue(shown)
        viewModel.mutableChannelsDials.postValue(shown.map { it.getDial() })
    }, { viewModel.postError(it) })
}

/**
 * Recordings are posted as a one-shot Event and leave the state untouched.
 */
internal fun EpgViewModel.onRecordingsLoaded(): (List<IAsset>) -> Unit = { mutableRecordings.postEvent(it) }

internal fun EpgViewModel.onRecordingsError(): (Throwable) -> Unit = { postError(it) }

/**
 * A response with success false still ends loading, as ERROR, and posts no id.
 */
internal fun EpgViewModel.onRecordingSet(id: String): (SimpleResponse) -> Unit = { response ->
    mutableState.postValue(if (response.success) ViewState.SUCCESS else ViewState.ERROR)
    if (response.success) mutableSelectedRecordingProgram.postEvent(id)
}

internal fun EpgViewModel.onRecordingError(): (Throwable) -> Unit = { postError(it) }

/**
 * Same rule as onRecordingSet: only a successful cancel posts the program id.
 */
internal fun EpgViewModel.onRecordingCancelled(id: String): (SimpleResponse) -> Unit = { response ->
    mutableState.postValue(if (response.success) ViewState.SUCCESS else ViewState.ERROR)
    if (response.success) mutableCancelledRecordedProgram.postEvent(id)
}

internal fun EpgViewModel.onCancelError(): (Throwable) -> Unit = { postError(it) }

internal fun EpgViewModel.onUpcomingEventsLoaded(): (List<Program>) -> Unit = { programs ->
    mutableState.postValue(ViewState.SUCCESS)
    mutableUpcomingEvents.postValue(programs)
}

internal fun EpgViewModel.onUpcomingEventsError(): (Throwable) -> Unit = { postError(it) }

/** The program asked for, with the details (and recording state) the service has for it. */
internal fun EpgViewModel.onLiveEventLoaded(program: Program): (Program) -> Unit = { detail ->
    Timber.d("Live event ${program.id} loaded")
    mutableProgramRecordedStatus.postValue(detail)
}

internal fun EpgViewModel.onLiveEventError(): (Throwable) -> Unit = { postError(it) }

/**
 * Posts the service's deleted flag unchanged, with SUCCESS state even when the flag is false.
 */
internal fun EpgViewModel.onRecordDeleted(): (Boolean) -> Unit = { deleted ->
    mutableState.postValue(ViewState.SUCCESS)
    mutableDeleteRecord.postValue(deleted)
}

internal fun EpgViewModel.onDeleteRecordError(): (Throwable) -> Unit = { postError(it) }
