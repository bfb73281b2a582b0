/*
 * Shows the info page for a series: it reads an AssetVod from the fragment arguments, asks two
 * view models for seasons, episodes, upcoming events, related content, cast and wishlist state,
 * and builds the dropdown and recyclers as their LiveData emit. Playback passes through several
 * observers, for example watch now, then last asset, then extra info, then goToVideoWithBookmark;
 * a licence request goes through liveInfo to the player. Mutable fields such as asset,
 * seasonsList, seriesRecordingId, recordingsFilter and lastAssetBookmark are shared between the
 * click handlers and these observers. Recording actions run through RecordProgramTypeDialog and
 * come back through onRecordProgram and the saved-state view model.
 */
package com.normevik.fragments.infopages

import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.google.gson.Gson
import com.normevik.R
import com.normevik.activities.ActivityBase
import com.normevik.activities.InfoCustomImageActivity
import com.normevik.adapters.AssetAdapter
import com.normevik.adapters.CastInfoAdapter
import com.normevik.adapters.CustomDropdownAdapter
import com.normevik.adapters.InfoPageEpisodesAdapter
import com.normevik.adapters.InfoPagePlaybackOptionsAdapter
import com.normevik.adapters.LiveAndUpcomingAdapter
import com.normevik.databinding.FragmentSeriesInfoPageBinding
import com.normevik.dialogs.BookmarkDialog
import com.normevik.dialogs.DeleteRecordingDialog
import com.normevik.dialogs.DownloadsDialog
import com.normevik.dialogs.RecordProgramTypeDialog
import com.normevik.dialogs.RecordProgramTypeDialog.RecordState
import com.normevik.dialogs.saveState.RecordingSavedStateViewModel
import com.normevik.fragments.FragmentBase
import com.normevik.platform.NetworkService
import com.normevik.skin.UISkinMobileManager
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.analytic.AnalyticEventSave
import com.galnevex.common.domain.analytic.AnalyticEventType
import com.galnevex.common.domain.analytic.IAnalytic
import com.galnevex.common.domain.cast.CastInfoItem
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.RecordingState
import com.galnevex.common.domain.channel.RecordingType
import com.galnevex.common.domain.dvr.DvrType
import com.galnevex.common.domain.dvr.SeriesHelper
import com.galnevex.common.domain.extensions.ifNullOrEmpty
import com.galnevex.common.domain.extensions.ifNullOrEmptyDefault
import com.galnevex.common.domain.home.categories.CastCategory
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.common.domain.navigation.DeepLinkAssetType
import com.galnevex.common.domain.restrictions.PBRInterface
import com.galnevex.common.domain.wishlist.WishlistState
import com.galnevex.common.domain.dpToPx
import com.galnevex.core.utils.toFilterString
import com.galnevex.common.domain.hide
import com.galnevex.common.domain.show
import com.galnevex.common.domain.animFadeIn
import com.galnevex.common.domain.drawableStart
import com.galnevex.core.event.observeEvent
import com.galnevex.core.viewmodels.FacebookShareViewModel
import com.galnevex.core.viewmodels.FacebookSharing
import com.galnevex.core.viewmodels.ViewState
import com.galnevex.core.viewmodels.infopages.InfoPageViewModel
import com.galnevex.core.viewmodels.infopages.SeriesInfoPageViewModel
import com.galnevex.core.viewmodels.logout.LogoutViewModel
import com.galnevex.core.viewmodels.sharedFlow.PurchaseStateChangedEventFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * Implements RecordProgramInterface so the recording dialog opened in onRecordingDialog can report
 * its result back through onRecordProgram.
 */
class SeriesInfoPageFragment : FragmentBase<FragmentSeriesInfoPageBinding>() ,
    RecordProgramTypeDialog.RecordProgramInterface{

    companion object {
        /**
         * Argument keys; getInstance writes each one, and onResume, setUpView and
         * shouldShowWishlist read them back.
         */
        private const val ASSET_EXTRA = "asset_extra"
        private const val RECORDING_ID = "recording_id"
        private const val SHOULD_SHOW_WISHLIST = "should_show_wishlist"

        /**
         * Stores the asset as a Gson JSON string so it survives in the Bundle. A non-null
         * recordingId marks the page as a recorded series, which hides the wishlist and watch-now
         * buttons.
         */
        fun getInstance(assetVod: AssetVod, recordingId: String? = null, shouldShowWishlist : Boolean): SeriesInfoPageFragment {
            return SeriesInfoPageFragment().apply {
                arguments = Bundle().apply {
                    putString(ASSET_EXTRA, Gson().toJson(assetVod))
                    putString(RECORDING_ID, recordingId)
                    putBoolean(SHOULD_SHOW_WISHLIST, shouldShowWishlist)
                }
            }
        }
    }

    /**
     * Series-specific model: seasons, episodes, bookmarks, upcoming events and the series
     * recording calls.
     */
    internal val viewModel by viewModel<SeriesInfoPageViewModel>()

    /**
     * Shared info-page model: wishlist, related content, cast, trailer, licences and the last
     * watched asset.
     */
    internal val infoPageViewModel by viewModel<InfoPageViewModel>()

    /**
     * Uses the androidx viewModels delegate rather than Koin. setUpView hands it this fragment as
     * the record interface, and its updateRecording flow is collected in subscribe.
     */
    private val savedStateViewModel by viewModels<RecordingSavedStateViewModel>()

    private val logoutViewModel by viewModel<LogoutViewModel>()
    private val facebookShareViewModel by viewModel<FacebookShareViewModel>()
    private val skinManager by inject<UISkinMobileManager>()

    //Series variables
    private var seriesRecordingId: String? = null
    /**
     * Only created once episodes arrive, so onRecordProgram checks isInitialized before touching
     * it.
     */
    private lateinit var episodesAdapter: InfoPageEpisodesAdapter
    /**
     * Holds only entries whose subType is season, so an index from the dropdown maps straight to
     * an entry here.
     */
    private var seasonsList: List<IAsset> = emptyList()
    /**
     * Empty placeholder until setUpView or onResume parses the asset from the arguments.
     */
    private var asset = AssetVod()
    /**
     * LinkedHashMap keeps insertion order for toFilterString. Only the "state" key is ever set, in
     * setUpView.
     */
    private var recordingsFilter = linkedMapOf<String, Any>()

    private lateinit var audioOptionsAdapter: InfoPagePlaybackOptionsAdapter
    private lateinit var subtitleOptionsAdapter: InfoPagePlaybackOptionsAdapter
    private lateinit var similarContentAdapter: AssetAdapter
    private lateinit var castAndCrewAdapter: CastInfoAdapter
    private lateinit var liveAndUpcomingAdapter: LiveAndUpcomingAdapter
    internal val purchaseStateChangedEventFlow by inject<PurchaseStateChangedEventFlow>()
    /**
     * Koin inject is lazy, so the context is taken from binding on first use. That first use
     * happens in the episode download callback, while the view exists.
     */
    private val preferences by inject<PreferenceService> { parametersOf(binding.root.context) }
    private val networkStatusHelper by inject<NetworkService> { parametersOf(binding.root.context) }
    private val pbrInterface by inject<PBRInterface>()
    private val mkAnalytics by inject<IAnalytic>()

    /**
     * Falls back to true only when there are no arguments at all. With arguments present but the
     * key missing, Bundle.getBoolean returns false.
     */
    internal val shouldShowWishlist: Boolean
        get() {
            val shouldShowWishlist = arguments?.getBoolean(SHOULD_SHOW_WISHLIST) ?: true
            Timber.d("SeriesInfoPageFragment_shouldShowWishlist $shouldShowWishlist")
            return shouldShowWishlist
        }

    /**
     * Written by the lastAsset observer and read by the extraInfo observer, which passes it on to
     * the bookmark dialog.
     */
    private var lastAssetBookmark = 0

    override fun getResourceLayout(): Int {
        return R.layout.fragment_series_info_page
    }

    /**
     * Empty override, so this fragment does nothing of its own when the base asks it to hide the
     * default toolbar.
     */
    override fun hideViewDefaultToolbar() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
    }

    override fun onResume() {
        super.onResume()
        // Parses the asset again on every resume, which replaces in-memory edits such as a
        // recordingStatus cleared by onRecordProgram. It then refetches wishlist, related content
        // and cast, which onDestroyView resets.
        asset = Gson().fromJson(arguments?.getString(ASSET_EXTRA), AssetVod::class.java)
        infoPageViewModel.apply {
            fetchWishlist()
            getRelatedContent(asset)
            getCastAndCrew(asset)
        }
    }

    private fun setUpView() {
        // Runs once per view creation. It parses the asset and recording id before any UI setup,
        // because configureUI and applyStyles read both fields.
        asset = Gson().fromJson(arguments?.getString(ASSET_EXTRA), AssetVod::class.java)
        seriesRecordingId = arguments?.getString(RECORDING_ID)
        // The state filter is added only when the configuration allows it, the asset is not live
        // VOD and it carries a recording status. For example, a recorded series with status
        // DvrType.RECORDED.state gives the filter {state=that value}.
        if (clientConfigurationProvider.hasRecordingSeasonsAndEpisodesFilter() &&
            asset.assetIsLiveVod != true && !asset.recordingStatus.isNullOrEmpty()
        ) {
            recordingsFilter["state"] = asset.recordingStatus
        }
        asset.also { asset ->
            //LANGUAGES AND SUBTITLES CONFIGURATION
            configureLanguageAndSubtitlesRecycler(asset)

            //CONFIGURATION AND VIEWS INFO
            configureUI()
            // Starts with no playable episode, so watch now stays hidden until hasPlayableEpisode
            // emits true and applyStyles runs again.
            applyStyles(false)

            // Upcoming events are only requested for live-VOD or recorded series, keyed by the
            // series id.
            if (asset.assetIsLiveVod == true || !asset.recordingStatus.isNullOrEmpty()) {
                viewModel.getUpcomingEvents(asset.idSerie.orEmpty(), true)
            }
            // The filter string and recording id also go into every later getExtendedItem call, so
            // season switches keep the same recording scope.
            viewModel.getSeasons(asset.type.orEmpty(), asset.id ?: "", seriesRecordingId.ifNullOrEmpty(null), recordingsFilter.toFilterString())
            // Gives the shared model a copy whose subtype is "SERIES"; this.asset keeps its own
            // subType, which goToVideoWithBookmark checks.
            infoPageViewModel.setAssetVod(asset.copy(subtype = "SERIES"))
            // Registers this fragment with the saved-state model so recording dialog results reach
            // it.
            savedStateViewModel.updateInterface(this)
        }
    }

    private fun configureUI() {
        binding.apply {
            //INFO TEXT AND TITLE
            description.text = asset.vodInfo.synopsis

            //BUTTONS
            actionButtonsLayout.apply {
                //WATCH NOW BUTTON
                watchNowButton.setOnClickListener {
                    // Live VOD with a channel id: builds a minimal AssetLive for a licence
                    // request, and the liveInfo observer then opens the player.
                    if (asset.assetIsLiveVod == true && !asset.assetLiveVodChannelId.isNullOrEmpty()) {
                        val assetLive = AssetLive().apply {
                            idAsset = asset.assetLiveVodChannelId ?: ""
                            assetExternalId = asset.assetExternalId
                        }
                        infoPageViewModel.getLicenceFromAsset(assetLive)
                    } else {
                        // With continue watching, getLastAssetFromSerie feeds the lastAsset
                        // observer, then getExtraInfoAsset, then extraInfo, then
                        // goToVideoWithBookmark with lastAssetBookmark.
                        if (clientConfigurationProvider.hasContinueWatching()) {
                            infoPageViewModel.getLastAssetFromSerie(asset, provideLocale.getLanguage(requireContext()) ?: "en")
                        } else {
                            // Bookmark defaults to 0, so the series asset plays with a blank
                            // bookmarkPosition and no dialog.
                            goToVideoWithBookmark(asset)
                        }
                    }
                }

                //ADD TO MY LIST BUTTON
                val addToMyListButton = addToMyListButton
                // Default handler that only shows a not-available message; when the wishlist
                // button is shown, the branch below replaces it.
                addToMyListButton.setOnClickListener {
                    (context as ActivityBase<*>).showMessage(R.string.not_available)
                }
                // Requires all three: the configuration feature, no recording id, and the argument
                // flag (default true).
                val shouldDisplayWishlistButton = clientConfigurationProvider.hasWishList() &&
                        seriesRecordingId.isNullOrEmpty() &&
                        shouldShowWishlist
                if (shouldDisplayWishlistButton) {
                    addToMyListButton.setOnClickListener {
                        infoPageViewModel.addRemoveFromWishList()
                    }
                    addToMyListButton.isVisible = true
                } else {
                    addToMyListButton.isVisible = false
                }
            }
            // Updates the description's text direction after its text is set.
            rtlUtils.refreshDirection(description)
        }
    }

    private fun configureSeasonsDropdown() {
        binding.apply {
            seasonsDeployableLayout.setOnClickListener {
                // Toggles the season list; multiplying scaleY by -1 flips the arrow icon each
                // time.
                seasonsDeployableList.isVisible = !seasonsDeployableList.isVisible
                seasonsDeployableIcon.scaleY *= -1f
            }
        }
        val list = seasonsList.map { it.titleAsset }
        val adapter = CustomDropdownAdapter(requireContext(), list)

        binding.seasonsDeployableList.apply {
            layoutParams = layoutParams.apply {
                // Gives 55dp per season, converted to pixels, so every row fits. For example, 3
                // seasons give dpToPx(165).
                height = (requireContext().dpToPx(55 * list.size)).toInt()
            }
            this.adapter = adapter
            setOnItemClickListener { _, _, position, _ ->
                if (seasonsList.isNotEmpty()) {
                    binding.seasonsDeployableTitle.text = list[position]
                    // Loads the chosen season's episodes; the viewModel.asset observer then
                    // rebuilds the episodes recycler. The trailer for that season is requested
                    // next.
                    viewModel.getExtendedItem(
                        seasonsList[position].type,
                        seasonsList[position].originAsset,
                        seriesRecordingId.ifNullOrEmpty(null),
                        recordingsFilter.toFilterString()
                    )
                    infoPageViewModel.getTrailerInfo(seasonsList[position].assetExternalId)
                }
                // Resets the arrow and collapses the list whether or not a season was applied.
                binding.seasonsDeployableIcon.scaleY = 1f
                binding.seasonsDeployableList.visibility = View.GONE
            }
        }
    }


    /**
     * Common exit to the player. A bookmark of 0 plays directly; any other value first asks the
     * user through BookmarkDialog.
     */
    private fun goToVideoWithBookmark(asset: IAsset, bookmark: Int = 0) {
        var assetMod = asset
        // Episodes without a series id get this page's idSerie copied into vodInfo when the page
        // asset is a series or season.
        if (assetMod.idSerie.isNullOrEmpty() && (this.asset.subType == "SERIES" || this.asset.subType == "season")) {
            assetMod = (asset as AssetVod).copy(vodInfo = asset.vodInfo.copy(seriesId = this.asset.idSerie.orEmpty()))
        }
        // Compares the status as text; content with LOGGED_NOT_ALLOWED shows an error and never
        // navigates.
        if (assetMod.status.toString() == "LOGGED_NOT_ALLOWED") {
            (context as ActivityBase<*>).showErrorMessage(R.string.not_allowed_content)
        } else if (bookmark != 0) {
            // The dialog shows the title and bookmark value, and its callback opens assetMod with
            // its bookmarkPosition left as it is.
            BookmarkDialog.createDialog(getTitleFromAsset(asset).orEmpty(), bookmark.toString(), requireContext()) {
                navigator.goToVideo(assetMod)
            }
        } else {
            // With no bookmark, bookmarkPosition is blanked on assetMod itself before navigating.
            navigator.goToVideo(assetMod.apply { bookmarkPosition = "" })
        }
    }

    /**
     * Builds "name S<season> E<episode>", taking each part from vodInfo first and falling back to
     * recordingProgram. Example: empty tvShowName, recording name "X", vodInfo season 0 with
     * recording season 2, episode 3 gives "X S2 E3". With no data at all the parts become empty, 0
     * and 0.
     */
    private fun getTitleFromAsset(asset: IAsset): String? {
        return when (asset) {
            is AssetVod -> {
                val name = asset.vodInfo.tvShowName.ifNullOrEmptyDefault(asset.recordingProgram?.name.orEmpty())
                val seasonNumber = asset.vodInfo.season.takeIf { it > 0 } ?: asset.recordingProgram?.seasonNumber ?: 0
                val episodeNumber = asset.vodInfo.episode.takeIf { it > 0 } ?: asset.recordingProgram?.episodeNumber ?: 0
                "$name S$seasonNumber E$episodeNumber"
            }
            else -> asset.titleAsset
        }
    }

    override fun subscribe() {
        observeAssetVod()
        // Plays the first item from the start with no bookmark.
        viewModel.firstAsset.observeEvent(viewLifecycleOwner) { asset ->
            goToVideoWithBookmark(asset)
        }
        // A null asset means access is denied. Otherwise the bookmark is fetched using the asset's
        // duration, and the result arrives in the bookmark observer.
        infoPageViewModel.iAsset.observeEvent(viewLifecycleOwner) { asset ->
            when (asset) {
                null -> (context as ActivityBase<*>).showErrorMessage(R.string.not_allowed_content)
                else -> viewModel.getBookmark(asset, bookmarkId = asset.bookmarkId.orEmpty(), duration = asset.duration.toInt())
            }
        }

        // repeatOnLifecycle cancels both collectors when the view leaves RESUMED and restarts them
        // on return. Each purchase change re-requests a licence for the current assetVod.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    purchaseStateChangedEventFlow.flow.collect {
                        infoPageViewModel.apply {
                            assetVod.value?.let { getLicenceFromAsset(it) }
                        }
                    }
                }
                launch { observePurchaseState() }
            }
        }

        // A missing or non-numeric bookmarkPosition becomes 0. The extra info request uses the
        // asset's subType mapped to a deep-link type.
        infoPageViewModel.lastAsset.observe(viewLifecycleOwner) { asset ->
            lastAssetBookmark = asset.bookmarkPosition?.toIntOrNull() ?: 0
            viewModel.getExtraInfoAsset(DeepLinkAssetType.fromAssetType(asset.subType), asset.idAsset, null)
        }
        viewModel.extraInfo.observeEvent(viewLifecycleOwner) { asset ->
            goToVideoWithBookmark(asset, lastAssetBookmark)
        }
        // A missing position becomes 0, which skips the bookmark dialog.
        viewModel.bookmark.observeEvent(viewLifecycleOwner) {
            it.asset?.let { asset -> goToVideoWithBookmark(asset, it.bookmark.position ?: 0) }
        }
        // Falls back to the first season's first item; empty strings are passed when there are no
        // seasons.
        infoPageViewModel.emptyAsset.observe(viewLifecycleOwner) {
            viewModel.getFirstItem(seasonsList.firstOrNull()?.type ?: "", seasonsList.firstOrNull()?.originAsset ?: "")
        }

        infoPageViewModel.isOnWishList().observe(viewLifecycleOwner) {
            checkWishlistState(it)
        }
        //Get related content and configure the recycler
        infoPageViewModel.relatedContent.observe(viewLifecycleOwner) { similarContent ->
            (context as InfoCustomImageActivity).setAssetInfo(similarContent)
            // An empty list leaves the similar-content section as it was; setAssetInfo still
            // receives it.
            if (similarContent.isNotEmpty()) {
                configureSimilarContentRecycler(similarContent)
            }
        }

        //Get series seasons and configure the seasons selector dropdown
        viewModel.seasons.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                // Case-insensitive match on "season". An empty emission is ignored, so earlier
                // seasons and the dropdown stay as they were.
                seasonsList = it.filter { it.subType?.uppercase() == "season".uppercase() }
                configureSeasonsDropdown()
            }
        }

        //Get season episodes and configure the episodes recycler
        viewModel.asset.observe(viewLifecycleOwner) {
            // Non-AssetVod items are dropped before the episodes adapter sees them.
            configureEpisodesRecycler(it.filterIsInstance<AssetVod>().toMutableList())
        }
        //Get trailer info and configure trailer button
        infoPageViewModel.trailer.observe(viewLifecycleOwner) { vod ->
            binding.actionButtonsLayout.apply {
                // Visibility follows this page asset's hasTrailer, not the emitted vod.
                if (asset.hasTrailer == true) {
                    trailerButton.setOnClickListener { navigator.goToVideo(vod!!.copy(typeAsset = "TRAILER")) }
                    trailerButton.visibility = View.VISIBLE
                } else {
                    trailerButton.visibility = View.GONE
                }
            }

        }

        infoPageViewModel.castInfoList.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) configureCastAndCrewRecycler(it)
        }

        // On success, clears the selected program's recording fields and reuses onRecordProgram.
        // Because recordingStatus is now null, that call also clears the series status and the
        // episode list.
        viewModel.deleteRecord.observe(viewLifecycleOwner) { success ->
            when (success) {
                false -> (context as ActivityBase<*>).showErrorMessage(getString(R.string.recording_save_error))
                true -> {
                    asset.selectedProgram?.recordingStatus = null
                    asset.selectedProgram?.recordingId = null
                    asset.selectedProgram?.recordingItemId = null
                    asset.selectedProgram?.let { onRecordProgram(it) }
                }
            }
        }

        // Playable only if the live asset has a URI, a start-over URL or a media id.
        infoPageViewModel.liveInfo.observeEvent(viewLifecycleOwner) { asset ->
            if (asset.uri.isNullOrEmpty() && asset.startOverUrl().isNullOrEmpty() && asset.mediaUid.isNullOrEmpty()) {
                (context as ActivityBase<*>).showMessage(R.string.not_allowed_content)
            } else {
                // Sets typeAsset to "LIVE" on a copy before opening the player in live mode.
                navigator.goToVideo((asset as AssetLive).copy(typeAsset = "LIVE"), isLive = true)
            }
        }

        viewModel.liveAndUpcomingEvents.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) configureLiveAndUpcomingRecycler(it)
        }

        // A logout event from the info model starts a logout; once its state reaches LOG_OUT,
        // logout() clears cookies and opens login.
        infoPageViewModel.logout.observeEvent(viewLifecycleOwner) {
            logoutViewModel.doLogout()
        }
        logoutViewModel.state.observe(viewLifecycleOwner) { state ->
            if (state == ViewState.LOG_OUT) {
                logout()
            }
        }

        // Re-applies styles whenever playability changes, which also refreshes the recording
        // button.
        viewModel.hasPlayableEpisode.observe(viewLifecycleOwner) {
            applyStyles(it)
        }



        // Collects recording dialog results while resumed and records them with the action of the
        // page asset, using the chosen start time as startOverDate.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    savedStateViewModel.updateRecording.collect { messageResult ->
                        viewModel.recordProgram(asset.action ?: "", messageResult.item.copy(startOverDate = messageResult.startTime))
                    }
                }
            }
        }

        facebookShareViewModel.shareConfig.observe(viewLifecycleOwner) { sharing ->
            binding.actionButtonsLayout.apply {
                // Only Available and Disabled change the button; any other sharing state leaves it
                // as it was.
                if (sharing is FacebookSharing.Available) {
                    buttonShare.show()
                    buttonShare.setOnClickListener {
                        val content = ShareLinkContent.Builder()
                            .setContentUrl(sharing.uri)
                            .build()
                        ShareDialog(this@SeriesInfoPageFragment)
                            .show(content, ShareDialog.Mode.AUTOMATIC)
                    }
                } else if (sharing is FacebookSharing.Disabled) {
                    buttonShare.hide()
                }
            }
        }
    }

    /**
     * Runs at setup and on every hasPlayableEpisode change. Download and trailer buttons are
     * hidden each time, and the trailer observer can show the trailer again.
     */
    private fun applyStyles(anyPlayableEpisode: Boolean) {
        styles.apply {
            styles.applyButtonStyle(binding.actionButtonsLayout.watchNowButton)
            styles.applySignUpStyle(binding.actionButtonsLayout.trailerButton)
        }
        binding.actionButtonsLayout.apply {
            downloadButton.hide()
            trailerButton.hide()
            val isBlocked = pbrInterface.isPlaybackRestricted(asset.pbRestrictions)
            // Watch now needs all four: not live VOD, no recording id, no playback restriction,
            // and a playable episode.
            watchNowButton.isVisible = asset.assetIsLiveVod != true && seriesRecordingId.isNullOrEmpty() && !isBlocked && anyPlayableEpisode
            stbAvailable.isVisible = isBlocked
            if (isBlocked) {
                // The restriction notice reuses a TextView inside stbAvailable.
                stbAvailable.findViewById<TextView>(R.id.not_available_text).text = getString(R.string.not_available_on_this_device)
            }
        }
        // Done last so the recording button matches the current asset.recordingStatus.
        setRecordingUI()
    }

    /**
     * Maps asset.recordingStatus to the recording button. Statuses recording or scheduled show
     * edit, recorded, failed or conflict show delete, and anything else gives text 0, which hides
     * the button. Nothing happens when DVR is disabled.
     */
    private fun setRecordingUI() {
        if (clientConfigurationProvider.dvrEnable()) {
            val recordingStateText = when (asset.recordingStatus) {
                DvrType.RECORDING.state -> R.string.edit_recording
                DvrType.SCHEDULED.state -> R.string.edit_recording
                DvrType.RECORDED.state -> R.string.delete_series_recording
                DvrType.FAILED.state,
                DvrType.FAILURED.state,
                DvrType.CONFLICTS.state -> R.string.delete_series_recording
                else -> 0
            }

            val recordingStateDrawable = when (asset.recordingStatus) {
                DvrType.RECORDING.state -> R.drawable.icon_recording
                DvrType.SCHEDULED.state -> R.drawable.icon_scheduled
                DvrType.RECORDED.state -> R.drawable.ic_delete
                DvrType.FAILED.state,
                DvrType.FAILURED.state,
                DvrType.CONFLICTS.state -> R.drawable.ic_delete
                else -> R.drawable.icon_recorded
            }

            binding.actionButtonsLayout.apply {
                // Text and icon are set only for a non-zero id, since getString(0) would throw.
                if (recordingStateText != 0) {
                    recordingStateButton.text = getString(recordingStateText)
                    recordingStateButton.drawableStart(
                        recordingStateDrawable,
                        R.dimen.icon_size_16
                    )
                }
                recordingStateButton.isVisible = recordingStateText != 0
                recordingStateButton.setOnClickListener {
                    when (asset.recordingStatus) {
                        // Edit reopens the record dialog. The failed and recorded branches confirm
                        // first and then delete the whole series recording; its result comes
                        // through the deleteRecord observer.
                        DvrType.RECORDING.state, DvrType.SCHEDULED.state -> onRecordingDialog(RecordState.EDIT)
                        DvrType.RECORDED.state,
                        DvrType.FAILED.state,
                        DvrType.FAILURED.state,
                        DvrType.CONFLICTS.state -> DeleteRecordingDialog.createDialog(
                            RecordingType.RECORDED,
                            false,
                            requireContext()
                        ) {
                            viewModel.deleteSeriesRecording(asset)
                        }

                        else -> onRecordingDialog(RecordState.CREATE)
                    }
                }
            }
        }
    }

    private fun onRecordingDialog(recordState: RecordState) {
        // Opens the dialog only when the asset has a selectedProgram; using childFragmentManager
        // ties it to this fragment.
        asset.selectedProgram?.let { RecordProgramTypeDialog.newInstance(it, this, recordState).show(childFragmentManager, "BaseDialogFragment") }
    }


    private fun configureLanguageAndSubtitlesRecycler(asset: AssetVod) {
        // New adapters on each call, filled with copies of the asset's language and subtitle
        // lists.
        audioOptionsAdapter = InfoPagePlaybackOptionsAdapter()
        subtitleOptionsAdapter = InfoPagePlaybackOptionsAdapter()
        audioOptionsAdapter.items = asset.languages.toMutableList()
        subtitleOptionsAdapter.items = asset.subtitles.toMutableList()
        val hasAudioOptions = !asset.languages.isNullOrEmpty()
        val hasSubtitleOptions = !asset.subtitles.isNullOrEmpty()
        binding.apply {
            // The container shows if either list has entries; each header and recycler follows its
            // own list.
            languageAndSubtitlesContainer.isVisible = hasAudioOptions || hasSubtitleOptions
            audioOptions.isVisible = hasAudioOptions
            audioOptionsRecycler.apply {
                adapter = audioOptionsAdapter
                isVisible = hasAudioOptions
            }
            subtitlesOptions.isVisible = hasSubtitleOptions
            subtitlesOptionsRecycler.apply {
                adapter = subtitleOptionsAdapter
                isVisible = hasSubtitleOptions
            }
        }
    }

    private fun configureEpisodesRecycler(episodesList: List<AssetVod>) {
        // Recorded series: an episode opens its recording program as a live info page. The episode
        // list is cleared first, and SeriesHelper.allSeriesDeleted is pointed at finishing this
        // activity.
        val onEpisodeClick: (IAsset) -> Unit = { episode ->
            if (!asset.recordingStatus.isNullOrEmpty()) {
                (episode as AssetVod).recordingProgram?.let { recordingProgram ->
                    episodesAdapter.items = ArrayList()
                    // A global callback; it holds onto the last page that set it.
                    SeriesHelper.allSeriesDeleted = { activity?.finish() }
                    (activity as ActivityBase<*>).navigator.goToInfoPage(
                        recordingProgram.toProgram().createLiveAssetFromRecordingProgram(),
                        true
                    )
                }
            } else if (asset.assetIsLiveVod == true) {
                // Live VOD: turns the episode into a Program and wraps it in an AssetLive keyed by
                // its channel id, like the live-and-upcoming items.
                val navigateToAsset: Program = (episode as AssetVod).fromEpisodeToProgram()
                val assetLive = AssetLive().apply {
                    idAsset = navigateToAsset.channelId
                    assetExternalId = navigateToAsset.channelId
                    events = listOf(navigateToAsset)
                    isProgram = true
                }
                (activity as ActivityBase<*>).navigator.goToInfoPage(assetLive)
            } else {
                (activity as ActivityBase<*>).navigator.goToInfoPage(episode)
            }
        }

        val onPlayEpisode: (IAsset) -> Unit = { episode ->
            if (asset.assetIsLiveVod == true && !episode.assetLiveVodChannelId.isNullOrEmpty()) {
                // Live-VOD episodes with a channel get a licence for that channel instead of the
                // episode itself.
                val assetLive = AssetLive().apply {
                    idAsset = episode.assetLiveVodChannelId ?: ""
                    assetExternalId = episode.assetExternalId
                }
                infoPageViewModel.getLicenceFromAsset(assetLive)
            } else {
                // Recorded episodes are played through their DVR id
                if (!asset.recordingStatus.isNullOrEmpty()) {
                    // Changes the episode object held by the adapter in place, so its id and type
                    // stay DVR-based afterwards.
                    episode.idAsset = episode.assetPlayId ?: ""
                    episode.type = "DVR"
                }
                infoPageViewModel.getLicenceFromAsset(episode)
            }
        }

        val onDownloadWifiError: () -> Unit = {
            if (!networkStatusHelper.isWifiConnected() && preferences.getPreference("DOWNLOAD_WIFI", false)) {
                // Shown only when Wi-Fi is off and the download-on-Wi-Fi preference is true
                // (default false).
                DownloadsDialog.createDialog(requireContext())
            }
        }

        // The adapter gets the view lifecycle and the shared wishlist LiveData so each row can
        // observe wishlist state; a null live-VOD flag counts as false.
        episodesAdapter = InfoPageEpisodesAdapter(
            onEpisodeClick,
            onPlayEpisode,
            onDownloadWifiError,
            viewLifecycleOwner,
            infoPageViewModel.wishlist,
            asset.assetIsLiveVod ?: false
        )
        // Replaces the whole adapter for every season emission instead of updating items.
        episodesAdapter.items = episodesList.toMutableList()
        binding.episodesListRecycler.adapter = episodesAdapter
        binding.episodesListRecycler.visibility = View.VISIBLE
    }

    private fun configureSimilarContentRecycler(similarContent: List<IAsset>) {
        // A click on an item opens its info page through the activity navigator.
        similarContentAdapter = AssetAdapter(
            { (activity as ActivityBase<*>).navigator.goToInfoPage(it) },
            false,
            true,
            isRelatedContent = true
        ).apply {
            this.items = similarContent.toMutableList()
        }
        binding.similarContentRecycler.adapter = similarContentAdapter
        binding.apply {
            // The first item decides the heading: an AssetVod gives the related-content title in
            // all caps, anything else the similar-events title. The caller never passes an empty
            // list.
            similarContentTitle.text = when (similarContent.firstOrNull() is AssetVod) {
                true -> {
                    similarContentTitle.setAllCaps(true)
                    resources.getString(R.string.related_content)
                }
                false -> resources.getString(R.string.similar_events_title)
            }

            similarContentTitle.visibility = View.VISIBLE
            similarContentRecycler.visibility = View.VISIBLE
        }
    }

    private fun configureCastAndCrewRecycler(castInfoList: List<CastInfoItem>) {
        // A click searches the mosaic view by the person's external id and name.
        castAndCrewAdapter = CastInfoAdapter(
            onCastItemCallback = {
                navigator.goToMosaicView(
                    category = CastCategory(it.castExternalId, it.castName),
                    section = MenuSectionTypes.SEARCH
                )
            }).apply {
                items = castInfoList.toMutableList()
            }
        binding.castAndCrewRecycler.adapter = castAndCrewAdapter
        binding.apply {
            castAndCrewTitle.text = resources.getString(R.string.cast_and_crew_title)
            castAndCrewTitle.isVisible = true
            castAndCrewRecycler.isVisible = true
        }
    }

    private fun configureLiveAndUpcomingRecycler(programsList: List<Program>) {
        // Each program is wrapped as a single-event AssetLive on its channel before opening its
        // info page.
        liveAndUpcomingAdapter = LiveAndUpcomingAdapter(
            requireContext(),
            { program ->
                (activity as ActivityBase<*>).navigator.goToInfoPage(
                    AssetLive().apply {
                        idAsset = program.channelId
                        assetExternalId = program.channelId
                        events = listOf(program)
                        isProgram = true
                    }
                )
            }, skinManager = skinManager).apply {
            items = programsList.toMutableList()
        }
        binding.liveAndUpcomingRecycler.adapter = liveAndUpcomingAdapter
        binding.apply {
            liveAndUpcomingTitle.text = resources.getString(R.string.live_and_upcoming_title_infopage)
            liveAndUpcomingTitle.isVisible = true
            liveAndUpcomingRecycler.isVisible = true
        }
    }

    /**
     * Clears related content and cast so a recreated view does not get stale lists; onResume
     * refetches them.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        infoPageViewModel.apply {
            resetRelatedContent()
            resetCastAndCrewList()
        }
    }


    override fun bindViewModel() = Unit

    /**
     * Does nothing for recorded series, where the button is hidden. While SAVING the button shows
     * unselected, and while REMOVING selected; only SAVED and NOT_SAVED leave it clickable, so
     * REMOVED also blocks clicks.
     */
    private fun checkWishlistState(buttonState: WishlistState) {
        if (seriesRecordingId.isNullOrEmpty()) {
            val btnAddMyList = binding.actionButtonsLayout.addToMyListButton
            // Only clickable while not saving or removing
            btnAddMyList.isClickable = buttonState == WishlistState.SAVED || buttonState == WishlistState.NOT_SAVED
            btnAddMyList.isSelected = when (buttonState) {
                WishlistState.SAVING -> false
                WishlistState.SAVED -> {
                    btnAddMyList.animFadeIn()
                    true
                }
                WishlistState.REMOVING -> true
                WishlistState.NOT_SAVED, WishlistState.REMOVED -> {
                    btnAddMyList.animFadeIn()
                    false
                }
            }
        }
    }

    /**
     * Picks the message from savedState; null or any other state shows the delete message. An
     * empty recordingStatus afterwards means the series is no longer recorded, so the status and
     * episodes are cleared. Analytics is sent in every case.
     */
    override fun onRecordProgram(program: Program) {
        (activity as InfoCustomImageActivity).let { activity ->
            activity.showMessage(
                when (program.savedState) {
                    RecordingState.CREATE -> R.string.recording_save_success
                    RecordingState.EDIT -> R.string.recording_save_success_edit
                    RecordingState.CANCEL -> R.string.cancel_recording_success
                    else -> R.string.delete_recording_success
                }
            )
        }

        if (program.recordingStatus.isNullOrEmpty()) {
            // Blank status maps to text 0 in setRecordingUI, so the recording button hides.
            asset.recordingStatus = ""
            setRecordingUI()
            if (::episodesAdapter.isInitialized) {
                episodesAdapter.items = ArrayList()
            }
        }
        lifecycleScope.launch {
            mkAnalytics.saveRecordingEvent(AnalyticEventSave(eventName = AnalyticEventType.RECORDING.eventName))
        }
    }

    override fun onRecordSeason(seasonRef: String, programId: String) {
        TODO("Not yet implemented")
    }

    private fun logout() {
        // Shows the device-limit warning, then opens login only after the cookie removal callback
        // fires; flush then writes the cookie store to disk.
        val cookieManager = CookieManager.getInstance()
        sendError(getString(R.string.max_device_warning))
        cookieManager.removeAllCookies { _ ->
            navigator.goToLogin(null, true)
        }
        cookieManager.flush()
    }

    private fun sendError(message: String) {
        hideLoading()
        // Skips the toast when the fragment is detached, since requireActivity would throw.
        if (isAdded) {
            (requireActivity() as InfoCustomImageActivity).showErrorToast(message, true, true)
        }
    }


}
