package com.normevik.fragments

import android.view.View
import com.normevik.R
import com.normevik.adapters.QuickFilterAdapter
import com.normevik.databinding.FragmentEpgBinding
import com.normevik.dialogs.JumpFilterDialog
import com.normevik.dialogs.RecordProgramTypeDialog
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.EpgFilter
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.ProgramType
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.common.domain.images.ImageResources
import com.galnevex.core.viewmodels.LiveFiltersViewModel

class EpgFragment : FragmentBase<FragmentEpgBinding>(), RecordProgramTypeDialog.RecordProgramInterface {
    private var quickFilterAdapter: QuickFilterAdapter? = null

    private lateinit var selectedAsset: AssetLive
    private lateinit var lastSelectedAsset: AssetLive
    private lateinit var currentLiveAsset: AssetLive
    private var clickedOnLive: Boolean = false

    companion object {
        fun newInstance(): EpgFragment = EpgFragment()
    }

    private fun setQuickFilter(list: List<EpgFilter>) {
        if (clientConfigurationProvider.quickEpgFilterEnable()) {
            quickFilterAdapter = QuickFilterAdapter { item ->
                item.selected = !item.selected
                quickFilterAdapter?.notifyItemChanged(quickFilterAdapter?.items?.indexOfFirst { it.id == item.id } ?: -1)
                (liveFragmentViewModel as LiveFiltersViewModel).setActiveMultipleSelectionFilter(item = item)
            }

            // Stored as a comma-separated list of selected filter ids
            val quickFilterPreference = preferenceService.getPreference(liveFragmentViewModel.type)?.split(",")
            // Filter-jump entries are left out of the quick-filter row; they are reached through
            // the dialog opened from layoutChannel.
            val nonFilterJump = list.filter { it.type != MenuSectionTypes.FILTER_JUMP.value }.toMutableList()

            if (clientConfigurationProvider.persistsEpgFilterSelection()) {
                quickFilterPreference?.let {
                    if (it.isNotEmpty()) {
                        // Every remaining filter is overwritten, so filters whose id is not in the
                        // saved list become deselected.
                        nonFilterJump.forEach { filter ->
                            filter.selected = it.contains(filter.id)
                        }
                    }
                }
            }

            quickFilterAdapter?.items = nonFilterJump
            binding.recyclerViewQuickFilter.adapter = quickFilterAdapter
            binding.layoutChannel.setOnClickListener {
                (JumpFilterDialog.newInstance()).show(childFragmentManager, "BaseDialogFragment")
            }

            binding.layoutQuickFilter.visibility = View.VISIBLE
        } else {
            // When quick filters are disabled, no adapter is created and quickFilterAdapter stays
            // null.
            binding.layoutQuickFilter.visibility = View.GONE
        }
    }

    private fun goToLive() {
        val asset = viewModel.channels.value?.find { it.id == selectedAsset.id }
        val program = asset?.events?.find { it.programType == ProgramType.LIVE }
        val activeServicesList = currentLiveAsset.activeServicesList

        currentLiveAsset = AssetLive()

        // Prefer the last selected asset's URL when it differs from the current selection
        var url = if (selectedAsset.url != lastSelectedAsset.url)
            lastSelectedAsset.url
        else
            selectedAsset.url

        var title = program?.title ?: selectedAsset.title

        // A placeholder "no info" title is replaced by the channel's own title when the channel
        // was found.
        if (title == getString(R.string.no_info) && asset != null){
            title = asset.title
        }

        currentLiveAsset.assetStatus = selectedAsset.status
        // The live program's channel URL wins over the URL chosen above.
        currentLiveAsset.url = program?.urlChannel ?: url
        currentLiveAsset.prLevel = program?.prLevel ?: selectedAsset.prLevel
        currentLiveAsset.title = title
        currentLiveAsset.id = program?.channelId ?: selectedAsset.id
        currentLiveAsset.typeAsset = "LIVE"
        currentLiveAsset.catchUpUrl = selectedAsset.catchUpUrl
        currentLiveAsset.startOverUrl = selectedAsset.startOverUrl
        currentLiveAsset.prLevel = selectedAsset.prLevel
        currentLiveAsset.imageResources = asset?.imageResources ?: ImageResources()
        // Without a live program, events keep the AssetLive default.
        if (program != null) {
            currentLiveAsset.events = listOf(program)
        }
        currentLiveAsset.activeServicesList = activeServicesList

        // Guests go straight to the video; other users first request live info for the asset.
        if (currentLiveAsset.assetStatus == AssetStatus.GUEST) {
            navigator.goToVideo(current = currentLiveAsset)
        } else {
            clickedOnLive = true
            viewModel.getLiveInfo(currentLiveAsset)
        }
    }

    private fun chooseNavigation(asset : IAsset){
        if (asset.status == AssetStatus.GUEST) {
            navigator.goToVideo(asset)
        } else {
            viewModel.getLiveInfo(asset)
        }
    }

}
