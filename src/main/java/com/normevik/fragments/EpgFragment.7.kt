package com.normevik.fragments

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.normevik.R
import com.normevik.activities.ActivityBase
import com.normevik.activities.MainActivity
import com.normevik.adapters.ChannelEpgAdapter
import com.normevik.adapters.DaysAdapter
import com.normevik.adapters.EpgChannelProgramAdapter
import com.normevik.adapters.EpgFilterAdapter
import com.normevik.adapters.SimpleActionAdapter
import com.normevik.common.ui.ScrollSynchronizer
import com.normevik.databinding.FragmentEpgBinding
import com.normevik.dialogs.RecordProgramTypeDialog
import com.galnevex.common.domain.ConfigurationProviderInstance
import com.galnevex.common.domain.SimpleAction
import com.galnevex.common.domain.SimpleActionTypes
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetRecording
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.ProgramType
import com.galnevex.common.domain.channel.RecordingType
import com.galnevex.common.domain.currentTimeMillis
import com.galnevex.core.event.observeEvent
import com.galnevex.core.viewmodels.LiveFiltersViewModel
import com.galnevex.core.viewmodels.ViewState
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * EPG grid screen: a day strip, an hour ruler, channel and programme rows kept in sync, filters,
 * and a mini info window whose action list changes with the recording state of the selection.
 */
class EpgFragment : FragmentBase<FragmentEpgBinding>(), RecordProgramTypeDialog.RecordProgramInterface {

    private lateinit var program: Program
    private lateinit var channelProgramsAdapter: EpgChannelProgramAdapter
    private lateinit var channelsAdapter: ChannelEpgAdapter
    private lateinit var daysAdapter: DaysAdapter
    private var actionsAdapter: SimpleActionAdapter
    private var selectedAsset: AssetLive
    private lateinit var filterAdapter: EpgFilterAdapter
    private var deleteRecording: (() -> Unit)? = null

    private val today: Int
    private val hourTimeS: Float
    private var clickedOnLive: Boolean = false
    private var isFavourites = false
    var scrollSynchronizer: ScrollSynchronizer? = null

    // Wires the observers that update the EPG lists, filters, mini info window,
    // recording state and navigation whenever the view models emit.
    override fun subscribe() {
        viewModel.currentTime.observe(viewLifecycleOwner) {
            // The now-bar offset is hour width times the client multiplier times elapsed hours.
            // For example, with a 300 px hour, a multiplier of 1 and a time of 1.5 × hourTimeS,
            // the bar sits at 450 px.
            barPosition =
                resources.getDimension(R.dimen.hour_width) * clientConfigurationProvider.hourWidthMultiplier() * (it / hourTimeS)

            // The bar is placed relative to the current horizontal scroll, so nothing moves until
            // a synchronizer has been attached.
            scrollSynchronizer?.let { moveNowBar(it.currentCurl) }
        }

        viewModel.selected.observe(viewLifecycleOwner) {
            val actions = actionsAdapter.items

            if (it is AssetRecording) {
                // Locale.ROOT keeps the lowercase match independent of the device language (a
                // Turkish locale changes how "I" lowercases). Only the first matching action is
                // replaced.
                val index = actions.indexOfFirst { action ->
                    action.id.value.lowercase(Locale.ROOT).contains("recording")
                }

                // When no recording action exists, the list is left unchanged. Otherwise the new
                // action goes in at the same index, so the button order stays stable.
                if (index >= 0) {
                    actions.removeAt(index)
                    // RECORDED, RECORDING and NEW all become a DeleteRecording action that differs
                    // only in label and icon. deleteRecording captures this selected recording.
                    when (it.status) {
                        RecordingType.RECORDED -> {
                            deleteRecording = { viewModel.deleteRecording(it) }
                            actions.add(
                                index,
                                SimpleAction(
                                    SimpleActionTypes.DeleteRecording,
                                    binding.epgMiniInfoActions.resources.getString(R.string.recorded),
                                    R.drawable.ic_recorded
                                )
                            )
                        }
                        RecordingType.RECORDING -> {
                            deleteRecording = { viewModel.deleteRecording(it) }
                            actions.add(
                                index,
                                SimpleAction(
                                    SimpleActionTypes.DeleteRecording,
                                    binding.epgMiniInfoActions.resources.getString(R.string.recording),
                                    R.drawable.ic_recording
                                )
                            )
                        }
                        RecordingType.NEW -> {
                            deleteRecording = { viewModel.deleteRecording(it) }
                            actions.add(
                                index,
                                SimpleAction(
                                    SimpleActionTypes.DeleteRecording,
                                    binding.epgMiniInfoActions.resources.getString(R.string.record_new),
                                    R.drawable.ic_record_new
                                )
                            )
                        }
                        else -> {
                            // Any other status offers recording only while a "token" preference is
                            // stored. Without one, the old action is just removed.
                            if (preferenceService.getPreference("token") != null) {
                                actions.add(
                                    index,
                                    SimpleAction(
                                        SimpleActionTypes.Recording,
                                        binding.epgMiniInfoActions.resources.getString(R.string.program_recording),
                                        R.drawable.ic_record
                                    )
                                )
                            }
                        }
                    }
                    actionsAdapter.items = actions
                }

            } else {
                // For non-recording selections, the old recording action is removed and any new
                // one is appended at the end rather than at the old index.
                val index = actions.indexOfFirst { action ->
                    action.id.value.lowercase(Locale.ROOT).contains("recording")
                }
                if (index >= 0) {
                    actions.removeAt(index)
                }

                if (preferenceService.getPreference("token") != null) {
                    // Recording is offered only for programmes that have not ended, that are nPVR,
                    // and whose NPVR_PROFILE contains "true". A missing profile counts as "true".
                    if (program.end > currentTimeMillis()) {
                        if (program.isnPvr) {
                            if ((preferenceService.getPreference("NPVR_PROFILE")?.lowercase(Locale.ROOT) ?: "true").contains("true")) {
                                actions.add(
                                    SimpleAction(
                                        SimpleActionTypes.Recording,
                                        binding.epgMiniInfoActions.resources.getString(R.string.program_recording),
                                        R.drawable.ic_record
                                    )
                                )
                            }
                        }
                    }
                }
                actionsAdapter.items = actions
            }
        }

        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                // IDLE starts the initial loads. In dynamic-content mode the grid stays hidden
                // until an active filter or multi-filter event makes it visible again.
                ViewState.IDLE -> {
                    viewModel.getDays()
                    viewModel.getHours(clientConfigurationProvider.hasHalfHourIncrementOnEpg())
                    if (clientConfigurationProvider.isAppManagerDynamicContent()) {
                        (liveFragmentViewModel as LiveFiltersViewModel).getFilter(
                            locale = provideLocale.getSavedLocale(requireContext()).toString()
                        )
                        binding.clEpg.visibility = View.GONE
                    } else {
                        (viewModel as LiveFiltersViewModel).getFilter(
                            locale = provideLocale.getSavedLocale(requireContext()).toString()
                        )
                    }
                }
                ViewState.LOADING -> {
                    showLoading()
                }
                ViewState.ERROR -> {
                    (activity as ActivityBase<*>).showErrorMessage(R.string.process_error)
                    binding.clEpg.visibility = View.VISIBLE
                }
                else -> {}
            }

            // Every state except LOADING hides the spinner, including IDLE and ERROR.
            when (it) {
                is ViewState.LOADING -> {}
                else -> {
                    hideLoading()
                }
            }
        }

        railsViewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.LOADING -> showLoading()
                else -> {}
            }

            when (it) {
                is ViewState.LOADING -> {}
                else -> {
                    hideLoading()
                }
            }
        }

        viewModel.channels.observe(viewLifecycleOwner) {
            focusNowButton()
            if (clientConfigurationProvider.showMessageIfContentFilterEmpty()) {
                if (it.isNotEmpty()) {
                    binding.emptyChannelList.visibility = View.GONE
                    binding.fadingDaysView.visibility = View.VISIBLE
                    binding.hoursView.visibility = View.VISIBLE
                    toggleNowBarVisibility(true)
                } else {
                    if (!isFavourites) {
                        binding.emptyChannelList.text = resources.getString(R.string.empty_filter)
                    } else {
                        binding.emptyChannelList.text = resources.getString(R.string.empty_favs_message)
                    }
                    binding.emptyChannelList.visibility = View.VISIBLE
                    binding.fadingDaysView.visibility = View.GONE
                    binding.hoursView.visibility = View.GONE
                    toggleNowBarVisibility(false)
                }
            } else {
                if (clientConfigurationProvider.hasCustomEmptyMessage()) {
                    if (!isFavourites) {
                        binding.emptyContent.root.isVisible = it.isEmpty()
                        binding.emptyFavLayout.root.isVisible = false
                        binding.clEpg.isVisible = it.isNotEmpty()
                    } else {
                        binding.emptyContent.root.isVisible = false
                        binding.emptyFavLayout.root.isVisible = it.isEmpty()
                    }
                    toggleNowBarVisibility(it.isNotEmpty())
                }
            }
            try {
                lifecycleScope.launch { refreshChannelList(this@EpgFragment) }
            } catch (e: Exception) {
            }
            focusNowButton()
            // Each adapter gets its own list copy, so the two adapters never share one mutable
            // list.
            channelProgramsAdapter.items = it.toMutableList()
            channelsAdapter.items = it.toMutableList()
        }

        viewModel.days.observe(viewLifecycleOwner) {
            // The entry at index today is replaced with the localized "today" label. today must be
            // a valid index for the emitted list.
            daysAdapter.items = it.toMutableList().apply { this[today] = resources.getString(R.string.today)  }
            // Posting waits until the new items are laid out before scrolling to the focused day.
            binding.daysView.post {
                binding.daysView.smoothScrollToPosition(daysAdapter.focusPosition)
            }
        }

        viewModel.hours.observe(viewLifecycleOwner) {
            lifecycleScope.launch { applyHours(it) }
        }

        viewModel.stateLiveInfo.observeEvent(viewLifecycleOwner) {
            if (it.startOverUrl().isNotEmpty() || it.mediaUid.isNotEmpty()) {
                navigator.goToVideo(
                    liveInfo = it,
                    isLive = if (!clickedOnLive) program.programType == ProgramType.LIVE else true
                )
            } else {
                (this.context as ActivityBase<*>).showMessage(R.string.not_allowed_content)
            }
        }

        if (clientConfigurationProvider.isAppManagerDynamicContent()) {
            liveFragmentViewModel.jumpToChannel.observeEvent(viewLifecycleOwner) {
                // index is -1 when no channel's dial lies in the requested range. A search by dial
                // still stores that -1.
                val index = channelsAdapter.items.indexOfFirst { live ->
                    live.dial in it.start..it.end
                }
                if (it.fromSearchByDial) {
                    liveFragmentViewModel.setChannelPositionToJump(index)
                }
                if (index != -1) {
                    scrollToChannelWithoutAnimation(index)
                }
            }

            liveFragmentViewModel.filters.observe(viewLifecycleOwner) {
                val layout = binding.liveFilterLayout
                // This branch runs only with dynamic content enabled, so the filter layout is
                // always hidden here.
                layout.root.isVisible =
                    !it.isNullOrEmpty() && !clientConfigurationProvider.isAppManagerDynamicContent()
                if (it.isNullOrEmpty()) {
                    viewModel.getChannels()
                } else {
                    if (clientConfigurationProvider.multiSelectFilterEnabled()) {
                        if (clientConfigurationProvider.hasLiveDefaultFilter()) {
                            resetFiltersToDefault(it)
                        }
                        (liveFragmentViewModel as LiveFiltersViewModel).setActiveMultipleSelectionFilter(null)
                    } else {
                        if (liveFragmentViewModel.activeFilter.value == null) {
                            // first requires at least one selected option and throws
                            // NoSuchElementException otherwise.
                            liveFragmentViewModel.setActiveFilter(it.first { option -> option.selected })
                        }
                    }
                    filterAdapter.items = it.toMutableList()
                    setQuickFilter(it)
                }
            }

            liveFragmentViewModel.activeFilter.observe(viewLifecycleOwner) {
                setActiveFilter(it)
                binding.clEpg.visibility = View.VISIBLE
            }

            liveFragmentViewModel.multipleActiveFilters.observeEvent(viewLifecycleOwner) {
                setMultipleActiveFilter(it)
                binding.clEpg.visibility = View.VISIBLE
            }
        } else {
            viewModel.filters.observe(viewLifecycleOwner) {
                val layout = binding.liveFilterLayout
                layout.root.isVisible =
                    !it.isNullOrEmpty() && !clientConfigurationProvider.isAppManagerDynamicContent()
                if (it.isNullOrEmpty()) {
                    viewModel.getChannels()
                } else {
                    if (clientConfigurationProvider.multiSelectFilterEnabled()) {
                        if (clientConfigurationProvider.hasLiveDefaultFilter()) {
                            resetFiltersToDefault(it)
                        }
                        (liveFragmentViewModel as LiveFiltersViewModel).setActiveMultipleSelectionFilter(null)
                    } else {
                        if (viewModel.activeFilter.value == null) {
                            liveFragmentViewModel.setActiveFilter(it.first { option -> option.selected })
                        }
                    }
                    filterAdapter.items = it.toMutableList()
                }
            }

            viewModel.activeFilter.observe(viewLifecycleOwner) {
                setActiveFilter(it)
            }
        }
        viewModel.selectedProgramUrl.observeEvent(viewLifecycleOwner) {
            viewModel.hideMiniInfoWindow()
            binding.miniInfoWindow.visibility = View.GONE

            // The info page gets a copy of the asset limited to this programme. The event's token
            // wins over the asset's DRM token, and a missing mediaUid becomes an empty string.
            navigator.goToInfoPage(
                asset = selectedAsset.copy(
                    mediaUid = it?.mediaUid ?: "",
                    token = it?.token ?: selectedAsset.tokenDRM,
                    programs = listOf(program),
                ),
                isEpg = false
            )
        }

        viewModel.isShowingInfo.observe(viewLifecycleOwner) {
            // program is lateinit and set only once a programme has been chosen, so info is
            // requested only after that.
            if (it && ::program.isInitialized) {
                viewModel.getCombinedProgramInfo(program.id, program.channelId, program.start)
            }
        }

        viewModel.combinedProgramInfo.observe(viewLifecycleOwner) { combinedProgramInfo ->
            if (::program.isInitialized && viewModel.isShowingInfo.value == true) {
                program.episodeName = combinedProgramInfo.assetVod?.title.toString()
                program.seasonNumber = combinedProgramInfo.assetVod?.vodInfo?.season
                program.episodeNumber = combinedProgramInfo.assetVod?.vodInfo?.episode.toString()
                program.seriesName = combinedProgramInfo.assetVod?.vodInfo?.tvShowName
                program.prLevel = combinedProgramInfo.assetVod?.prLevel
                program.genres = combinedProgramInfo.assetVod?.genres
                program.recordingStatus = combinedProgramInfo.programRecordedInfo?.recordingStatus
                program.recordingId = combinedProgramInfo.programRecordedInfo?.recordingId
                program.recordingItemId = combinedProgramInfo.programRecordedInfo?.recordingItemId

                val live = channelProgramsAdapter.items.firstOrNull { live ->
                    live.id == program.channelId
                }

                // When no loaded channel matches the programme's channel, the mini info window is
                // not refreshed.
                live?.apply {
                    restrictions =
                        combinedProgramInfo.assetVod?.getPBRestrictions() ?: listOf()
                    setMiniInfoWindow(
                        program,
                        this,
                        combinedProgramInfo.upcomingEvents,
                        combinedProgramInfo.assetVod
                    )
                }
            }
        }

        viewModel.deleteRecord.observe(viewLifecycleOwner) {
            // false means the deletion failed. On success the recording fields are cleared before
            // onRecordProgram, so the programme is treated as unrecorded.
            if (!it) {
                showErrorMessage(getString(R.string.recording_save_error))
            } else {
                program.apply {
                    recordingStatus = null
                    recordingId = null
                    recordingItemId = null
                }
                onRecordProgram(program = program)
                viewModel.hideMiniInfoWindow()
                binding.miniInfoWindow.visibility = View.GONE
            }
        }

        railsViewModel.backFromStore.observeEvent(viewLifecycleOwner) {
            ConfigurationProviderInstance.preferenceService.savePreference(
                "SHOULD_REFRESH_RAILS",
                true
            )
            ConfigurationProviderInstance.preferenceService.savePreference(
                "STORE_MODE_IS_ACTIVE",
                it.isMainStore != true
            )
            ConfigurationProviderInstance.preferenceService.savePreference(
                "STORE_NAME",
                it.currentStore ?: ""
            )
            (activity as MainActivity).getNavigationUtils().resetGoToHome()
        }

        viewModel.bookmark.observeEvent(viewLifecycleOwner) { pair ->
            pair.asset?.let { asset ->
                pair.liveInfo?.let { liveInfo ->
                    goToVideoWithBookmark(asset, liveInfo, pair.bookmark.position ?: 0)
                }
            }
        }
        lifecycleScope.launch {
            // observeStatesOnResume runs each time the view reaches RESUMED and is cancelled when
            // it drops below that state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED){
                observeStatesOnResume()
            }
        }
    }
}
