package com.normevik.activities

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import com.normevik.R
import com.normevik.adapters.AssetAdapter
import com.normevik.adapters.AudioSelectorAdapter
import com.normevik.adapters.EventVideoAdapter
import com.normevik.adapters.PlayerSeasonsAdapter
import com.normevik.adapters.QualitySelectorAdapter
import com.normevik.adapters.SubtitleSelectorAdapter
import com.normevik.databinding.ActivityVideoBinding
import com.normevik.players.IPlayer
import com.normevik.players.IPlayerCallbackInterface
import com.normevik.utils.bindImageFromUrl
import com.galnevex.common.domain.DateUtils
import com.galnevex.common.domain.addVerticalSeparator
import com.galnevex.common.domain.addWhiteSpace
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetRecording
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.ProgramType
import com.galnevex.common.domain.channel.RecordingType
import com.galnevex.common.domain.currentTimeMillis
import com.galnevex.common.domain.explayer.AudioSubtitlesListener
import com.galnevex.common.domain.images.ImageResources
import com.galnevex.common.domain.player.PlayerError
import com.galnevex.common.domain.wishlist.WishlistState
import com.galnevex.core.event.observeEvent
import com.galnevex.core.viewmodels.ViewState
import java.util.Calendar
import timber.log.Timber

// subscribe() wires the view model's live data to the screen: account,
// episodes, state, selection, start-over, channels, events, programs, next
// episode and wishlist updates.
// Members of this class declared elsewhere that this code uses:
//   private val favViewModel: FavouritesChannelsFragmentViewModel
//   private val viewModel: VideoActivityViewModel
//   val clientConfigurationProvider: ClientConfigurationProvider
//   private val videoActivityManager: VideoActivityManager
//   private fun startUiHiderTask()
//   private fun setChannelLogo(imageUrl: String, callLetter: String)
//   private fun checkParentalRating(program: Program)
//   private fun showDialogChannelNotAllowed()
//   private fun showStartOverUI(visibility: Boolean)
//   private fun sendError(event: PlayerError?)
//   private fun setPlayerSdkType(asset: IAsset)
//   private val playerWishListViewModel: PlayerWishListViewModel
//   private val sessionManagerInterface: SessionManagerInterface
//   private fun getTitleFromAsset(asset: IAsset): String
//   private fun hideSystemUI()
//   private fun isProgramInTimeRange(program: Program): Boolean
//   private fun isSeriesOrEpisode(subType: String): Boolean
//   private fun onSwipeTop()
//   private fun reloadPlayerAfterRefreshToken()
//   private fun setNextEpisodeVisible(visible: Boolean)
//   private fun startOver(asset: IAsset, ...) with two defaulted parameters
//   playerLoadCallback(activity), sessionOpenCallback(activity): player load and session callbacks
class VideoActivity : ActivityBase<ActivityVideoBinding>(), AudioSelectorAdapter.OnAudioSelected,
    SubtitleSelectorAdapter.OnSubtitleSelected,
    QualitySelectorAdapter.OnQualitySelected, IPlayerCallbackInterface {

    companion object {
        const val LIVE = "LIVE"

        fun getIntent(context: Context): Intent = Intent(context, VideoActivity::class.java)
    }

    private var typeCurrentAsset: String? = null
    private var idCurrentAsset: String? = null
    private lateinit var currentAsset: IAsset
    private var peekTo: Double? = null
    private var startOverStartTime: Long = 0

    private var DRMToken: String? = null
    private var currentTimeWhenStartOverAssetLoad: Long = 0
    private var bookmarkPosition: Long = 0
    private var latestErrorEvent: PlayerError? = null
    private lateinit var viewAdapter: AssetAdapter
    private lateinit var viewManager: LinearLayoutManager
    private var nextAsset: IAsset? = null
    private var live: Boolean = false
    private lateinit var eventsManager: LinearLayoutManager
    private lateinit var eventsAdapter: EventVideoAdapter
    private lateinit var episodesAdapter: PlayerSeasonsAdapter
    private lateinit var audioSubtitlesListener: AudioSubtitlesListener
    private var startOverItem: MenuItem? = null
    private var recordingItem: MenuItem? = null
    private var qualityItem: MenuItem? = null
    private var audioItem: MenuItem? = null
    private var tvodItem: MenuItem? = null
    private var wishListItem: MenuItem? = null
    private var recoveringProgram: Boolean = false
    private lateinit var adContainer: ImageView
    lateinit var iPlayer: IPlayer
    private var program: Program? = null
    private var favChannels: List<AssetLive>? = null
    private var favChannelsWithoutGhost: List<AssetLive>? = null

    override fun subscribe() {
        viewModel.accountInfo.observe(this) {
            // updateToken returns whether the player took the refreshed token. If it did, playback
            // reloads. If not, the last stored player error is reported, which may be null.
            if (iPlayer.updateToken(it.accessToken)) {
                reloadPlayerAfterRefreshToken()
            } else {
                sendError(latestErrorEvent)
            }
        }
        viewModel.allEpisodes.observe(this) { allEpisodes ->
            if (allEpisodes.isNotEmpty()) {
                if (allEpisodes.size > 1) {
                    // The sort is in place and by the first pair element, so firstOrNull below
                    // picks the group with the lowest key. Only episodes in that group are checked
                    // for the selected mark.
                    allEpisodes.sortBy { it.first }
                }
                allEpisodes.firstOrNull()?.second?.forEach {
                    if (it.idAsset == currentAsset.idAsset) {
                        it.selectedEpisode = true
                    }
                }
                episodesAdapter.setItems(allEpisodes)
                tvodItem?.isVisible = clientConfigurationProvider.hasEpisodeInfoPage()
            }
        }
        viewModel.state.observe(this) {
            when (it) {
                ViewState.IDLE -> {
                    viewModel.setStartOverVisibility(false)
                    // The launching intent must carry an IAsset under "asset". Otherwise this cast
                    // throws.
                    currentAsset = intent?.extras?.get("asset") as IAsset
                    val type = currentAsset.type
                    // Type and id are only overwritten when non-empty, so earlier values survive
                    // an empty extra.
                    if (!type.isNullOrEmpty()) typeCurrentAsset = type
                    DRMToken = intent.getStringExtra("drm-token")
                    val id = intent.getStringExtra("id")
                    if (!id.isNullOrEmpty()) idCurrentAsset = id
                    if (typeCurrentAsset == LIVE) {
                        videoActivityManager.setCurrentAsset(currentAsset)
                        // For live channels the asset's own id, when non-empty, takes precedence
                        // over the "id" extra.
                        currentAsset.idAsset?.let { assetLiveID ->
                            if (assetLiveID.isNotEmpty()) {
                                idCurrentAsset = assetLiveID
                            }
                        }
                        val startOver = intent.getBooleanExtra("live", false)
                        viewModel.setStartOverVisibility(startOver)
                        // LIVE, LIVE_START_OVER and LIVE_CATCHUP assets must be AssetLive, since
                        // each branch casts.
                        viewModel.getChannels(currentAsset as AssetLive, DRMToken)
                        viewModel.getEvents(
                            idCurrentAsset,
                            clientConfigurationProvider.nowAndNextProgramsRequestStartDate,
                            clientConfigurationProvider.nowAndNextProgramsRequestEndDate
                        )
                        showStartOverUI(false)

                        favViewModel.getFavouriteChannelsAndFavourites()
                        favViewModel.getFavouriteChannelsAndFavouritesWithoutGhostChannels()
                    } else {
                        viewModel.resetEpisodes()
                        val subType = currentAsset.subType
                        if (isSeriesOrEpisode(subType.orEmpty())) {
                            // Episodes are looked up by series id, falling back to the asset id
                            // when the series id is empty.
                            viewModel.getSeasonsAndEpisodes(currentAsset.idSerie.ifEmpty { currentAsset.idAsset })
                        }
                        viewModel.setStartOverVisibility(typeCurrentAsset == "LIVE_START_OVER")
                        videoActivityManager.setCurrentAsset(currentAsset)
                        if (typeCurrentAsset == "LIVE_START_OVER") {
                            peekTo = 0.0
                            viewModel.getChannels(currentAsset as AssetLive, DRMToken)
                            viewModel.getEvents(
                                idCurrentAsset,
                                clientConfigurationProvider.nowAndNextProgramsRequestStartDate,
                                clientConfigurationProvider.nowAndNextProgramsRequestEndDate
                            )
                            // Start-over controls appear only once the player reports a non-zero
                            // time shift.
                            showStartOverUI(iPlayer.timeShift != 0.0)

                            favViewModel.getFavouriteChannelsAndFavourites()
                            favViewModel.getFavouriteChannelsAndFavouritesWithoutGhostChannels()
                        } else if (typeCurrentAsset == "LIVE_CATCHUP") {
                            viewModel.getChannels(currentAsset as AssetLive, DRMToken)
                            viewModel.getCatchupProgram(currentAsset as AssetLive)
                            showStartOverUI(true)
                            favViewModel.getFavouriteChannelsAndFavourites()
                            favViewModel.getFavouriteChannelsAndFavouritesWithoutGhostChannels()
                        }
                    }
                    if (clientProvider.hasNoWifiScreen()) {
                        checkForConnection()
                    }
                }
                ViewState.ERROR -> {
                    val errorMsg = resources.getString(R.string.process_error)
                    sendError(
                        PlayerError(
                            "",
                            errorMsg
                        )
                    )
                }
                ViewState.LOADING -> showLoading()
            }
        }
        viewModel.selected.observe(this) { selected ->
            recordingItem?.isVisible = false
            // The record action is offered only for a live program with no recording selected. The
            // item is hidden first so every other case starts from hidden.
            if (viewModel.program.value?.programType == ProgramType.LIVE && selected == null) {
                recordingItem?.isVisible = true
                recordingItem?.icon = AppCompatResources.getDrawable(
                    binding.root.context,
                    R.drawable.ic_record
                )
                recordingItem?.setOnMenuItemClickListener {
                    recordingItem?.isVisible = false
                    // A missing id is passed as an empty string.
                    viewModel.programRecording(viewModel.program.value?.id ?: "")
                    return@setOnMenuItemClickListener true
                }
            }

            if (selected is AssetRecording) {
                when (selected.status_2) {
                    RecordingType.RECORDING -> {
                        recordingItem?.isVisible = true
                        recordingItem?.icon = AppCompatResources.getDrawable(
                            binding.root.context,
                            R.drawable.ic_recording
                        )
                        recordingItem?.setOnMenuItemClickListener {
                            recordingItem?.isVisible = false
                            viewModel.deleteRecording(selected.contentId ?: "")
                            return@setOnMenuItemClickListener true
                        }
                    }
                    RecordingType.RECORDED -> {
                        recordingItem?.isVisible = true
                        recordingItem?.icon = AppCompatResources.getDrawable(
                            binding.root.context,
                            R.drawable.ic_recorded
                        )
                        recordingItem?.setOnMenuItemClickListener {
                            recordingItem?.isVisible = false
                            viewModel.deleteRecording(selected.contentId ?: "")
                            return@setOnMenuItemClickListener true
                        }
                    }
                    RecordingType.NEW -> {
                        recordingItem?.isVisible = true
                        recordingItem?.icon = AppCompatResources.getDrawable(
                            binding.root.context,
                            R.drawable.ic_record_new
                        )
                        recordingItem?.setOnMenuItemClickListener {
                            recordingItem?.isVisible = false
                            viewModel.deleteRecording(selected.contentId ?: "")
                            return@setOnMenuItemClickListener true
                        }
                    }
                    else -> {}
                }
            }
        }
        viewModel.startOverAsset.observe(this) {
            val asset = it.first
            // These fields define the start-over session: its start time, the type used by later
            // checks, and the peek offset, which defaults to 0.0.
            startOverStartTime = DateUtils.getCurrentDateInMillis()
            typeCurrentAsset = "LIVE_START_OVER"
            showStartOverUI(iPlayer.timeShift != 0.0)
            peekTo = it.second ?: 0.0
            // With no current event the guard-time UI position is 0.
            asset.guardTimeUIPosition = asset.currentEvent?.guardTimeUI ?: 0
            viewModel.setCurrentAsset(asset)
            if (clientConfigurationProvider.showNowAndNextEventsOnStartOver()) {
                binding.eventsView.visibility = View.VISIBLE
            }
        }
        viewModel.currentAsset.observe(this) { asset ->
            asset?.let {
                currentAsset = it
                setPlayerSdkType(it)
                try {
                    val bookmarkPos = currentAsset.bookmarkPosition
                    // An empty or "0" bookmark falls back to the asset's guard time, and an
                    // unparsable one gives 0. For example "120" loads at 120, "0" with a guard
                    // time of 30000 loads at 30000, and "abc" loads at 0. A value too large for
                    // Int skips the zero check and is still read as a Long.
                    bookmarkPosition = if (bookmarkPos.isNullOrEmpty() || bookmarkPos.toIntOrNull() == 0) {
                        if (currentAsset.guardTime != 0L) {
                            currentAsset.guardTime
                        } else {
                            0L
                        }
                    } else {
                        bookmarkPos.toLongOrNull() ?: 0
                    }
                    setChannelLogo(it.images.channelLogoImage, it.titleAsset)
                    binding.tvTitlePlayer.text = getTitleFromAsset(it)
                    DRMToken = asset.drmToken

                    // Audio and quality items are hidden and the audio choice reset before each
                    // load, so the previous asset's tracks do not carry over.
                    audioItem?.isVisible = false
                    audioSubtitlesListener.resetSelectedAudio()
                    if (clientConfigurationProvider.hasQualityOptions()) {
                        qualityItem?.isVisible = false
                    }
                    iPlayer.load(
                        asset,
                        DRMToken,
                        bookmarkPosition,
                        if (it.activeServices.stovService) {
                            it.currentEvent?.isStartOverEnabled == true
                        } else false,
                        playerLoadCallback(this)
                    )
                    if (asset.type == "LIVE_START_OVER") {
                        // The load time is recorded only for start-over assets.
                        currentTimeWhenStartOverAssetLoad = currentTimeMillis()
                    }
                    sessionManagerInterface.openSession(
                        currentAsset.idAsset, sessionOpenCallback(
                            this
                        )
                    )
                } catch (ex: Exception) {
                    Timber.e("VideoActiviy Exception currentAsset observable, Error:" + ex.message)
                }
                // VOD has no now-and-next guide, so the events view is hidden and trickplay taps
                // are disabled.
                if (currentAsset is AssetVod) {
                    binding.eventsView.visibility = View.INVISIBLE
                    binding.nowAndNextTrickplay.isClickable = false
                    if (clientConfigurationProvider.nowAndNextProgramsHaveSwipeTop()) {
                        onSwipeTop()
                    }
                }
                startUiHiderTask()
                binding.loading.visibility = View.VISIBLE
            }
        }
        viewModel.assetLiveSelected.observe(this) { asset ->
            asset?.let {
                currentAsset = it
                setPlayerSdkType(it)
                val index =
                    viewAdapter.items.indexOfFirst { asset -> asset.idAsset == currentAsset.idAsset }
                if (index >= 0) {
                    viewManager.scrollToPosition(index)
                }
            }
        }
        viewModel.dialog.observe(this) { dialogString ->
            dialogString?.let {
                showDialogChannelNotAllowed()
            }
        }
        viewModel.channels.observe(this) { channels ->
            val filteredChannels = channels.filter { asset -> asset.isAssetSubscribed != false }
            viewAdapter.setItems(filteredChannels.toMutableList())
            startUiHiderTask()
            channels
                .indexOfFirst { asset -> asset.idAsset == currentAsset.idAsset }
                .let { position ->
                    if (position != -1) {
                        binding.recyclerview.scrollToPosition(position)
                    }
                }
        }
        viewModel.startOverVisible.observe(this) {
            // The listener reads currentAsset at click time, so start-over uses the asset playing
            // then, not the one current when the listener was set.
            startOverItem?.setOnMenuItemClickListener {
                startOver(currentAsset)
                return@setOnMenuItemClickListener true
            }
        }

        viewModel.events.observe(this) { programs ->
            val skeletonRow = programs.isNotEmpty() && currentAsset.idAsset == programs[0].channelId
            if (skeletonRow) {
                val index =
                    programs.indexOfFirst { program -> program.end >= DateUtils.getCurrentDateInMillis() }
                eventsAdapter.setItems(programs.filter { isProgramInTimeRange(it) }
                    .toMutableList())
                eventsManager.scrollToPositionWithOffset(index, 0)
            } else if (programs.isEmpty()) {
                // An empty list is ignored when the adapter already shows programs for the current
                // channel, so the guide is kept rather than replaced by the placeholder.
                if (eventsAdapter.items.isNotEmpty() && eventsAdapter.items[0].channelId == currentAsset.idAsset) {
                    return@observe
                }
                // The placeholder has id "-1", shows the no-info text and spans the current day
                // from its start to its last moment.
                val placeholderProgram = Calendar.getInstance().let { calendar ->
                    Program(
                        "-1",
                        getString(R.string.no_info),
                        getString(R.string.no_info),
                        DateUtils.restartDay(calendar).timeInMillis,
                        DateUtils.setLastDateOfDay(calendar).timeInMillis,
                        "",
                        ImageResources()
                    )
                }
                val dummyList: MutableList<Program> = mutableListOf(placeholderProgram)
                eventsAdapter.setItems(dummyList)
                eventsManager.scrollToPositionWithOffset(0, 0)
            }

        }

        viewModel.program.observe(this) {
            // The title falls back from the program, to the asset title, to the no-info string.
            // recoveringProgram is cleared only when a real title is found.
            var title = it.title
            if (title.isNullOrEmpty()) title = currentAsset.titleAsset.orEmpty()
            title = if (title.isEmpty()) getString(R.string.no_info) else {
                recoveringProgram = false
                title
            }
            // The title, logo and recording lookup are updated only for programs on the current
            // channel. The program is still stored and its parental rating checked either way.
            if (currentAsset.idAsset == it.channelId) {
                viewModel.loadRecording(it.id)
                binding.tvTitlePlayer.text = title
                setChannelLogo(it.imageResources.channelLogoImage, currentAsset.titleAsset)
                iPlayer.onTitleChange(title)
            }
            this.program = it
            checkParentalRating(it)
            adContainer.visibility = View.GONE
        }
        observeEvent(viewModel.stateLiveInfo, this) {
            // An empty mediaUid means the channel cannot be played, so the not-allowed dialog is
            // shown instead of switching.
            if (it.mediaUid.isNotEmpty()) {
                hideSystemUI()
                viewModel.setCurrentAsset(it)
                viewModel.getChannelProgram(it)
                viewModel.getEvents(
                    it.idAsset,
                    clientConfigurationProvider.nowAndNextProgramsRequestStartDate,
                    clientConfigurationProvider.nowAndNextProgramsRequestEndDate
                )
            } else {
                showDialogChannelNotAllowed()
            }
        }

        viewModel.nextAsset.observe(this) {
            if (clientConfigurationProvider.hasCustomNextEpisodeProcess()) {
                // With the custom next-episode process, the next asset must be an AssetVod so its
                // season and episode can be shown.
                val asset = it as AssetVod
                val (formattedSeason, formattedEpisode) = asset.currentSeasonEpisode
                binding.nextEpisodeTitle.text =
                    formattedSeason.addWhiteSpace() + formattedEpisode.addVerticalSeparator() + asset.title
            } else {
                binding.nextEpisodeTitle.text = it.titleAsset
            }
            binding.nextEpisodeImage.bindImageFromUrl(it.images.episodeThumbnail)
            setNextEpisodeVisible(true)
            // The asset is kept for when the next-episode control is acted on.
            nextAsset = it
        }
        favViewModel.allChannels.observe(this) {
            it.toMutableList().let { newChannels ->
                favChannels = newChannels
            }
        }
        favViewModel.channels.observe(this) {
            it.toMutableList().let { newChannels ->
                favChannelsWithoutGhost = newChannels
            }
        }
        playerWishListViewModel.isOnWishList().observe(this) {
            wishListItem?.run {
                // The wishlist item is shown only for VOD assets.
                isVisible = currentAsset is AssetVod
                // The item can be tapped only in the settled SAVED and NOT_SAVED states. Any other
                // state disables it until the wishlist call settles.
                isEnabled = it in listOf(WishlistState.SAVED, WishlistState.NOT_SAVED)
                setIcon(
                    when (it) {
                        // REMOVING still shows the confirmed icon, so it changes only once the
                        // removal has completed.
                        WishlistState.SAVED,
                        WishlistState.REMOVING,
                        -> R.drawable.ic_confirm_small
                        else -> R.drawable.ic_plus
                    }
                )
            }
        }
    }

}
