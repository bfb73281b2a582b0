/*
 * Shows the user's recording storage usage and the recording rails, and sends taps on rail items
 * either to a mosaic of more items or to an info page. On every resume the fragment asks the
 * recordings view model for DVR info. When that info arrives, it fills the storage texts and
 * progress bar and builds a new rails adapter. A second rails view model handles leaving store
 * mode: its event writes three preferences and sends the activity back home. The loading states of
 * both view models drive the same loading indicator.
 */
package com.normevik.ui.dvr

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.normevik.R
import com.normevik.activities.MainActivity
import com.normevik.common.enforceSingleScrollDirection
import com.normevik.databinding.FragmentRecordingsBinding
import com.normevik.dialogs.SimpleMessageDialog
import com.normevik.fragments.FragmentBase
import com.normevik.skin.UISkinMobileManager
import com.normevik.utils.RemoteControlUtils
import com.galnevex.common.domain.Client
import com.galnevex.common.domain.ConfigurationProviderInstance
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.dvr.DvrInfo
import com.galnevex.common.domain.dvr.DvrProgram
import com.galnevex.common.domain.dvr.DvrRail
import com.galnevex.common.domain.dvr.DvrType
import com.galnevex.common.domain.drawableStart
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.common.domain.navigation.DeepLinkAssetType
import com.galnevex.core.event.observeEvent
import com.galnevex.core.usecases.GetDvrInfoUseCase
import com.galnevex.core.viewmodels.RailsViewModel
import com.galnevex.core.viewmodels.ViewState
import com.galnevex.core.viewmodels.dvr.RecordingsFragmentViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Implements DvrAdapter.DvrAssetInterface, so the adapter calls back into onItemClick with the
 * tapped program and the title of the rail it sits in.
 */
class RecordingsFragment : FragmentBase<FragmentRecordingsBinding>(), DvrAdapter.DvrAssetInterface {

    /**
     * A new adapter is assigned on each setDvrInfo call, so this field stays uninitialised until
     * the first DVR info arrives.
     */
    private lateinit var adapter: DvrAdapter
    override fun getResourceLayout(): Int = R.layout.fragment_recordings
    override fun bindViewModel() { }

    private val viewModel by viewModel<RecordingsFragmentViewModel>()
    private val preferenceService: PreferenceService by inject()
    private val skinManager: UISkinMobileManager by inject()

    /**
     * Koin builds this view model with MenuSectionTypes.DVR as its constructor parameter.
     */
    private val railsViewModel: RailsViewModel by viewModel { parametersOf(MenuSectionTypes.DVR) }

    override fun onResume() {
        super.onResume()
        // The bar shows only when STORE_MODE_IS_ACTIVE is true, and a missing preference counts as
        // false. Because this check runs on every resume, a change to store mode made on another
        // screen shows up here.
        binding.backFromStoreBar.backFromStoreContainer.visibility = when(ConfigurationProviderInstance.preferenceService.getPreference("STORE_MODE_IS_ACTIVE", false)){
            true -> View.VISIBLE
            else -> View.GONE
        }
        // STORE_NAME is placed into the back_from_store text, which the bar displays.
        val storeHelp = resources.getString(R.string.back_from_store, ConfigurationProviderInstance.preferenceService.getPreference("STORE_NAME"))
        binding.backFromStoreBar.backInfo.text = storeHelp
        // The fetch runs with all four parameters null and repeats on each resume, so the storage
        // figures and rails are rebuilt whenever the fragment returns to the foreground.
        viewModel.getDvrInfo(GetDvrInfoUseCase.Params(null, null, null, null))
    }

    override fun subscribe() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                ViewState.ERROR -> this.showErrorMessage(R.string.process_error)
                ViewState.LOADING -> showLoading()
                else -> { }
            }
            // Every state other than LOADING hides the indicator, including ERROR, whose message
            // is shown first.
            if (state !is ViewState.LOADING) hideLoading()
        }

        railsViewModel.state.observe(viewLifecycleOwner) { state ->
            if (state == ViewState.LOADING) showLoading()
            if (state !is ViewState.LOADING) hideLoading()
        }

        // Each emitted DvrInfo redraws the whole screen through setDvrInfo.
        viewModel.dvrInfo.observe(viewLifecycleOwner) { data ->
            setDvrInfo(data!!)
        }

        railsViewModel.backFromStore.observeEvent(viewLifecycleOwner) {
            ConfigurationProviderInstance.preferenceService.savePreference("SHOULD_REFRESH_RAILS", true)
            // Store mode stays active unless isMainStore is exactly true, so both false and null
            // count as being in a store.
            ConfigurationProviderInstance.preferenceService.savePreference("STORE_MODE_IS_ACTIVE", it.isMainStore != true)
            ConfigurationProviderInstance.preferenceService.savePreference("STORE_NAME", it.currentStore.orEmpty())
            (activity as MainActivity).navigationUtils.resetGoToHome()
        }
    }

    private fun setDvrInfo(dvrInfo: DvrInfo) {
        binding.usedInfo.text = dvrInfo.getUsedInfo(getString(R.string.used_storage))
        binding.availableInfo.text = dvrInfo.getAvailableInfo(getString(R.string.available_storage))
        binding.deleteRecordingButton.drawableStart(R.drawable.ic_delete, R.dimen.icon_size_14)
        // A null percentage shows an empty bar (0).
        binding.sizeLayout.progress = dvrInfo.diskFullPercentage?.toInt() ?: 0
        // The content layout is made visible only here, after DVR info has been applied.
        binding.layout.visibility = View.VISIBLE
        // The rails shown come from the same DvrInfo that gives the storage figures.
        setDvrRails(dvrInfo.toDvrRails())
    }

    private fun setDvrRails(items: List<DvrRail>) {
        adapter = DvrAdapter(context, clientConfigurationProvider, this, skinManager)
        binding.recyclerView.adapter = adapter

        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.enforceSingleScrollDirection()
        adapter.submitList(items)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setButtonCallbacks()
        configureActionButtons()
        configureBackFromStoreBar()
    }

    private fun configureActionButtons() {
        binding.castButton.setupCastButton()
        RemoteControlUtils.setupDefaultRemoteControl(binding.recordingsRemoteControl, findNavController(), preferenceService)
    }

    private fun configureBackFromStoreBar() {
        binding.backFromStoreBar.backFromStoreContainer.setOnClickListener {
            railsViewModel.backFromStore()
        }
    }

    /**
     * Any title that matches none of the three strings is treated as the failed-recordings rail.
     */
    override fun onItemClick(item: DvrProgram, title: String) {
        // The rail title tells which recording state the item belongs to
        val (state, type) = if (title == context?.getString(R.string.recorded)) Pair(DvrType.RECORDED.state, DvrType.RECORDED)
        else if (title == context?.getString(R.string.recording_now)) Pair(DvrType.RECORDING.state, DvrType.RECORDING)
        else if (title == context?.getString(R.string.record_new)) Pair(DvrType.SCHEDULED.state, DvrType.SCHEDULED)
        else Pair(DvrType.FAILED.state, DvrType.FAILED)

        // An item whose id equals more_asset_id_string is the "more" tile. It opens a mosaic whose
        // category is built from the rail title and the type picked above.
        if (item.id == context?.getString(R.string.more_asset_id_string)) {
            val category = item.toCategory(title, type)
            navigator.goToMosaicView(category, MenuSectionTypes.DVR)
        } else {
            // Items without a seriesId open as a live asset made from the recording program.
            // Series items become a VOD series asset that carries the rail's recording state.
            val asset = if (item.seriesId.isNullOrEmpty()) {
                item.toProgram().createLiveAssetFromRecordingProgram()
            } else {
                item.toAsset(Client.MEDIAKIND, state).apply {
                    this.subtype = DeepLinkAssetType.SERIES.value
                    this.typeAsset = "VOD"
                }
            }
            navigator.goToInfoPage(asset, true)
        }
    }

    private fun setButtonCallbacks() {
        binding.addRecordingButton.setOnClickListener {
            val title = getString(R.string.add_recording)
            val description = getString(R.string.add_recording_dialog_description)
            val positiveButton = getString(R.string.go_to_tv_guide)
            val negativeButton = getString(R.string.cancel)
            // Only the positive button has an action here, and it opens the TV guide.
            SimpleMessageDialog.createInstance(title, description, negativeButton = negativeButton, positiveButton = positiveButton, onPositiveClick = { navigator.goToTvGuide() }).show(childFragmentManager, "SimpleMessageDialogTag")
        }
    }
}
