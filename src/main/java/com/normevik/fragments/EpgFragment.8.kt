package com.normevik.fragments

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.normevik.activities.ActivityBase
import com.normevik.adapters.EpgFilterAdapter
import com.normevik.databinding.FragmentEpgBinding
import com.normevik.dialogs.BookmarkDialog
import com.normevik.dialogs.RecordProgramTypeDialog
import com.galnevex.common.domain.ConfigurationProviderInstance
import com.galnevex.common.domain.analytic.AnalyticEventSave
import com.galnevex.common.domain.analytic.AnalyticEventType
import com.galnevex.common.domain.channel.EpgFilter
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.LiveInfo
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.RecordingState
import com.galnevex.core.viewmodels.ViewState
import kotlin.math.max
import kotlinx.coroutines.launch

class EpgFragment : FragmentBase<FragmentEpgBinding>(), RecordProgramTypeDialog.RecordProgramInterface{

    private lateinit var filterAdapter: EpgFilterAdapter
    private lateinit var channelsManager: LinearLayoutManager

    private var shouldShowNowBar = false
    private var allFilter: EpgFilter? = null
    private var isFavourites: Boolean = false
    private var clickedOnLive = false

    override fun getResourceLayout() = com.normevik.R.layout.fragment_epg

    companion object {
        fun newInstance() = EpgFragment()
    }

    private fun setMultipleActiveFilter(filters: List<EpgFilter>) {
        val listNames = filters.map { it.name }
        // Matches only the exact upper-case name "FAVOURITES".
        isFavourites = listNames.contains("FAVOURITES")
        viewModel.getChannels(favourites = isFavourites, filtersList = listNames)
    }

    private fun setActiveFilter(filter: EpgFilter) {
        when (filter.type) {
            "WATCH_TV" -> {
                val list = viewModel.channels.value
                list?.let {
                    val lastIndex = preferenceService.getPreference("last_channel")
                    // Falls back to the first channel when no channel was saved or the saved id is
                    // no longer listed. An empty channel list makes first() throw.
                    val liveAsset = if (lastIndex != null) list.firstOrNull { it.id == lastIndex } ?: list.first() else list.first()
                    clickedOnLive = true
                    chooseNavigation(liveAsset)
                }
            }
            "FILTER" -> {
                val preferenceKey = liveFragmentViewModel.type
                // The preference holds comma-separated filter ids. When it is absent, no filter
                // matches and filterNames is empty.
                val filters = preferenceService.getPreference(preferenceKey)?.split(",")
                val filterNames = liveFragmentViewModel.filters.value
                    ?.filter { it.id in filters.orEmpty() }
                    ?.map { it.name }

                // Title and name are matched case-insensitively, but the saved-filter names must
                // equal "favourites" exactly.
                isFavourites = filter.title.lowercase() == "favourites" || filter.name.lowercase() == "favourites" || filterNames?.contains("favourites") ?: false
                viewModel.getChannels(filter.name, filtersList = filterNames, isFavourites)

                if (!clientConfigurationProvider.quickEpgFilterEnable()) {
                    with(liveFragmentViewModel) {
                        val filtersToDisplay = if (clientConfigurationProvider.isAppManagerDynamicContent()) {
                            this.filters
                        } else {
                            viewModel.filters
                        }.value
                        val itemsToDisplay = if (clientConfigurationProvider.persistsEpgFilterSelection() && !filterNames.isNullOrEmpty()) {
                            filtersToDisplay?.map { it.apply { selected = it.id in filterNames } }?.toMutableList()
                        } else {
                            filtersToDisplay?.map { it.apply { selected = it.id == filter.id } }?.toMutableList()
                        }

                        // Keeps the current adapter items when no filter list is available.
                        filterAdapter.setItems(itemsToDisplay ?: filterAdapter.items)
                    }
                }
            }
        }
    }

    private fun toggleNowBarVisibility(show: Boolean) {
        binding.verticalBar.visibility = if (show) View.VISIBLE else View.GONE
        binding.verticalBarIndicator.visibility = if (show) View.VISIBLE else View.GONE
        shouldShowNowBar = show
        // Hiding the bar also hides the now button; showing it leaves the button as it was.
        if (!show) binding.nowButton.visibility = View.GONE
    }

    private fun scrollToChannelWithoutAnimation(position: Int) {
        val firstVisibleItem = channelsManager.findFirstVisibleItemPosition()
        val firstVisibleView = channelsManager.findViewByPosition(firstVisibleItem)
        // Part of the first visible row that is clipped above the list top or below its bottom; 0
        // when no row view is found.
        val firstVisibleItemBottom = firstVisibleView?.let { view ->
                        // hidden top
            val paddingTop = max(0, -channelsManager.getDecoratedTop(view))
                        // hidden bottom
            val paddingBottom = max(0, channelsManager.getDecoratedBottom(view) - binding.channelsView.bottom)
                paddingTop + paddingBottom
        } ?: 0

        val itemsBetween = position - firstVisibleItem

        // Example: target 10, first visible 4, row height 100 gives 600, and a first row clipped
        // by 30 makes it 630. At 0 (target already first) no clipping offset is added.
        var scrollValue = itemsBetween * this.channelItemHeight
        // The clipped amount follows the scroll direction: added when scrolling down, subtracted
        // when scrolling up.
        scrollValue += if (scrollValue > 0) firstVisibleItemBottom else -firstVisibleItemBottom

        binding.channelsView.scrollBy(0, scrollValue)
    }

    override fun onResume() {
        super.onResume()

        if (clientConfigurationProvider.isAppManagerDynamicContent()) {
            liveFragmentViewModel.refreshState(ViewState.IDLE)
        } else {
            viewModel.refreshState(ViewState.IDLE)
            viewModel.updateProgram()
        }

        binding.backFromStoreBar.backFromStoreContainer.visibility = if (ConfigurationProviderInstance.getPreferenceService().getPreference("STORE_MODE_IS_ACTIVE", false)) View.VISIBLE else View.GONE
        binding.backFromStoreBar.backInfo.text = resources.getString(com.normevik.R.string.back_from_store, ConfigurationProviderInstance.getPreferenceService().getPreference("STORE_NAME"))

        // Set when WATCH_TV opened live playback; on return the remembered filter is applied again
        // through the same view model that is chosen in the branch above.
        if (clickedOnLive) {
            binding.emptyChannelList.visibility = View.GONE
            allFilter?.let {
                if (clientConfigurationProvider.isAppManagerDynamicContent())
                    liveFragmentViewModel.setActiveFilter(it)
                else
                    viewModel.setActiveFilter(it)
            }
        }
    }

    private fun resetFiltersToDefault(filters: List<EpgFilter>){
        val defaultFilter = filters.firstOrNull{ it.name == "LIVE_CHANNELS" }
        defaultFilter?.let {
            it.selected = true
            // Stored under the same key that the FILTER branch reads back, as a single id.
            preferenceService.savePreference(liveFragmentViewModel.type, it.id)
        }
    }

    override fun onRecordProgram(program: Program) {
        showMessage(
            when (program.savedState) {
                RecordingState.CREATE -> com.normevik.R.string.recording_save_success
                RecordingState.EDIT -> com.normevik.R.string.recording_save_success_edit
                RecordingState.CANCEL -> com.normevik.R.string.cancel_recording_success
                else -> com.normevik.R.string.delete_recording_success
            }
        )
        saveRecorringAnalyticEvent()
    }

    override fun onRecordSeason(seasonRef: String, programId: String) {
        viewModel.programSeries(seasonRef, programId)
        saveRecorringAnalyticEvent()
    }

    private fun saveRecorringAnalyticEvent() {
        // Tied to the fragment lifecycle, so the save is cancelled if the fragment is destroyed
        // first.
        lifecycleScope.launch {
            mkAnalytic.saveRecordingEvent(AnalyticEventSave(type = AnalyticEventType.RECORDING.eventName))
        }
    }

    private fun goToVideoWithBookmark(programAsset: IAsset, liveInfo: LiveInfo, bookmark: Int = 0) {
        // Status is compared through its string form.
        if (programAsset.status.toString() == "LOGGED_NOT_ALLOWED") {
            (context as ActivityBase<*>).showErrorMessage(com.normevik.R.string.not_allowed_content)
        } else {
            // A positive bookmark asks the user first; the asset is only filled with live info
            // from the dialog callback.
            if (bookmark > 0) {
                BookmarkDialog.createDialog(programAsset.titleAsset,
                    bookmark.toString(),
                    requireContext()) {
                    viewModel.fillAssetWithLiveInfo(liveInfo, programAsset)
                }
            } else {
                viewModel.fillAssetWithLiveInfo(liveInfo, programAsset)
            }
        }
    }
}
