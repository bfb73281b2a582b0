/*
 * Shows the details page for one program on a live channel and reacts to the view model's LiveData
 * and event streams to build the page. onViewCreated rebuilds the AssetLive from JSON in the
 * arguments, calls subscribe so the observers are attached, then calls loadData to fire the first
 * requests. The extra-info result creates the purchase manager and asks for the program's VOD
 * asset. That asset then drives the wishlist, watch and offer buttons and the related-content and
 * cast rails. Watch and recording taps go through the view model and come back as events that
 * start playback, while record dialogs report back through onRecordProgram.
 */
package com.normevik.fragments.infopages

import android.os.Bundle
import android.view.View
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
import com.normevik.adapters.InfoPagePlaybackOptionsAdapter
import com.normevik.adapters.PurchaseOptionsDialogAdapter
import com.normevik.databinding.FragmentProgramInfoPageBinding
import com.normevik.dialogs.BookmarkDialog
import com.normevik.dialogs.DeleteRecordingDialog
import com.normevik.dialogs.ListActionDialog
import com.normevik.dialogs.RecordProgramTypeDialog
import com.normevik.dialogs.RecordProgramTypeDialog.RecordState.CREATE
import com.normevik.dialogs.RecordProgramTypeDialog.RecordState.EDIT
import com.normevik.dialogs.saveState.RecordingSavedStateViewModel
import com.normevik.fragments.FragmentBase
import com.normevik.utils.PurchaseOptionActionManager
import com.galnevex.common.domain.analytic.AnalyticEventSave
import com.galnevex.common.domain.analytic.AnalyticEventType
import com.galnevex.common.domain.analytic.IAnalytic
import com.galnevex.common.domain.cast.CastInfoItem
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.ProgramType
import com.galnevex.common.domain.channel.PurchaseOptionType
import com.galnevex.common.domain.channel.PurchaseOptions
import com.galnevex.common.domain.channel.RecordingState
import com.galnevex.common.domain.channel.RecordingType
import com.galnevex.common.domain.dvr.DvrType.CONFLICTS
import com.galnevex.common.domain.dvr.DvrType.FAILED
import com.galnevex.common.domain.dvr.DvrType.FAILURED
import com.galnevex.common.domain.dvr.DvrType.RECORDED
import com.galnevex.common.domain.dvr.DvrType.RECORDING
import com.galnevex.common.domain.dvr.DvrType.SCHEDULED
import com.galnevex.common.domain.dvr.SeriesHelper
import com.galnevex.common.domain.home.categories.CastCategory
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.common.domain.navigation.DeepLinkAssetType
import com.galnevex.common.domain.restrictions.PBRInterface
import com.galnevex.common.domain.wishlist.WishlistState
import com.galnevex.common.domain.wishlist.WishlistState.REMOVING
import com.galnevex.common.domain.wishlist.WishlistState.SAVED
import com.galnevex.common.domain.wishlist.WishlistState.SAVING
import com.galnevex.common.domain.hide
import com.galnevex.common.domain.show
import com.galnevex.common.domain.animFadeIn
import com.galnevex.common.domain.drawableStart
import com.galnevex.common.domain.hideDrawableStart
import com.galnevex.core.event.observeEvent
import com.galnevex.core.viewmodels.FacebookShareViewModel
import com.galnevex.core.viewmodels.FacebookSharing
import com.galnevex.core.viewmodels.infopages.ProgramInfoPageViewModel
import com.galnevex.core.viewmodels.sharedFlow.PurchaseStateChangedEventFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * fromDvr comes in through the constructor rather than the arguments Bundle; when it is true the
 * wishlist button is hidden, the watch label changes and playback goes through the bookmark path.
 */
class ProgramInfoPageFragment(
    val fromDvr: Boolean? = null
) : FragmentBase<FragmentProgramInfoPageBinding>(),
    RecordProgramTypeDialog.RecordProgramInterface {

    /**
     * Set in onViewCreated before any other member reads it; the deleteRecord observer later
     * clears its program's recording fields in place.
     */
    internal lateinit var assetLive: AssetLive
    /**
     * Assigned from extraInfoEvent only when that event carries a non-null asset.
     */
    internal lateinit var programAsset: IAsset
    /**
     * Holds the latest non-null value from the view model's assetVod stream.
     */
    private lateinit var eventAsset: AssetVod

    internal val programInfoViewModel: ProgramInfoPageViewModel by viewModel()
    /**
     * Scoped to this fragment by the androidx viewModels delegate, unlike the Koin-provided view
     * models around it; configureUI registers this fragment with it as the recording callback.
     */
    private val savedStateViewModel: RecordingSavedStateViewModel by viewModels()
    private val facebookShareViewModel: FacebookShareViewModel by viewModel()

    /**
     * Each emission of its updatedEvents makes the fragment re-request extra info while the view
     * is resumed.
     */
    internal val purchaseStateChangedEventFlow: PurchaseStateChangedEventFlow by inject()
    private val pbrInterface: PBRInterface by inject()
    private val mkAnalytics: IAnalytic by inject()
    
    /**
     * These adapters are created anew each time their configure method runs, replacing any earlier
     * instance.
     */
    private lateinit var audioOptionsAdapter: InfoPagePlaybackOptionsAdapter
    private lateinit var subtitleOptionsAdapter: InfoPagePlaybackOptionsAdapter
    private lateinit var similarContentAdapter: AssetAdapter
    private lateinit var castAndCrewAdapter: CastInfoAdapter

    /**
     * Created in initializePurchaseOptionsManager once extraInfoEvent delivers an asset and the
     * context is non-null; the offer buttons and onDestroyView depend on it.
     */
    private lateinit var purchaseOptionActionManager: PurchaseOptionActionManager
    private lateinit var purchaseOptionsDialogAdapter: PurchaseOptionsDialogAdapter
    /**
     * A new dialog is stored here on every tap of the multi-offer button.
     */
    internal var listActionDialog: ListActionDialog<PurchaseOptions>? = null

    /**
     * The ?: true fallback applies only when the fragment has no arguments Bundle; if a Bundle
     * exists without the key, Bundle.getBoolean returns false.
     */
    private val shouldShowWishlist: Boolean
        get() = (arguments?.getBoolean(SHOULD_SHOW_WISHLIST) ?: true).also {
            Timber.d("ProgramInfoPageFragment_shouldShowWishlist $it")
        }

    companion object {
        private const val ASSET_EXTRA = "asset_extra"
        private const val SHOULD_SHOW_WISHLIST = "should_show_wishlist"

        /**
         * Serializes the channel asset to JSON with Gson so onViewCreated can rebuild it; fromDvr
         * is passed to the constructor, not stored in the Bundle.
         */
        fun getInstance(assetLive: AssetLive, fromDvr: Boolean? = null, shouldShowWishlist: Boolean) =
            ProgramInfoPageFragment(fromDvr).apply {
                arguments = Bundle().apply {
                    putString(ASSET_EXTRA, Gson().toJson(assetLive))
                    putBoolean(SHOULD_SHOW_WISHLIST, shouldShowWishlist)
                }
            }
    }

    /**
     * Overridden with an empty body, so nothing happens when the base class calls it for this
     * fragment.
     */
    override fun hideViewDefaultToolbar() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Deserializing gives a new object each time the view is created, so later in-place edits
        // to assetLive are not written back into the arguments.
        assetLive = Gson().fromJson(arguments?.getString(ASSET_EXTRA), AssetLive::class.java)
        // subscribe runs before loadData so the observers exist before the view model starts
        // answering requests.
        subscribe()
        configureUI()
        applyStyles()
        loadData()
    }

    private fun loadData() {
        // The view model receives the asset before the extra-info request; an asset without a
        // program sends "" as the program id and a null start.
        programInfoViewModel.setAssetLive(assetLive)
        Timber.d("ProgramInfoPageFragment_Asset: programId: ${assetLive.program?.id} channelId: ${assetLive.id} $assetLive")
        programInfoViewModel.getExtraInfoAsset(DeepLinkAssetType.fromAssetType(assetLive.subType), assetLive.program?.id
            ?: "", null, assetLive.program?.start)
    }

    private fun configureUI(){
        // Uses the first event's short description, or "" when there are no events; the watch and
        // wishlist buttons stay hidden until the assetVod observer decides.
        binding.description.text =  assetLive.events.firstOrNull()?.shortDescription?: ""
        binding.actionButtonsLayout.watchNowButton.isVisible = false
        binding.actionButtonsLayout.addToMyListButton.isVisible = false
        setRecordingUI()
        savedStateViewModel.updateInterface(this)
    }

    /**
     * Runs only when DVR is enabled and maps the program's recording status to an icon and label.
     * For example, a SCHEDULED status gives icon_scheduled with edit_recording, and a null status
     * falls to the else branch with icon_recorded and program_recording. onRecordProgram calls it
     * again to refresh the button.
     */
    private fun setRecordingUI(){
        if (clientConfigurationProvider.dvrEnable()) {
            val status = assetLive.program?.recordingStatus
            val resIcon: Int
            val resText: Int
            when {
                status == RECORDING.state -> {
                    resIcon = R.drawable.icon_recording
                    resText = R.string.edit_recording
                }
                status == SCHEDULED.state -> {
                    resIcon = R.drawable.icon_scheduled
                    resText = R.string.edit_recording
                }
                status == RECORDED.state || status == FAILED.state || status == FAILURED.state || status == CONFLICTS.state -> {
                    resIcon = R.drawable.ic_delete
                    resText = R.string.delete_recorded
                }
                else -> {
                    resIcon = R.drawable.icon_recorded
                    resText = R.string.program_recording
                }
            }
            binding.actionButtonsLayout.recordingStateButton.text = getString(resText)
            binding.actionButtonsLayout.recordingStateButton.drawableStart(resIcon, R.dimen.icon_size_16)
            binding.actionButtonsLayout.recordingStateButton.isVisible = true
            binding.actionButtonsLayout.recordingStateButton.setOnClickListener {
                // The status is read again at tap time, so after a delete clears it the same
                // button opens the CREATE dialog.
                val statusTemp = assetLive.program?.recordingStatus
                when {
                    statusTemp == RECORDING.state || statusTemp == SCHEDULED.state -> {
                        onRecordingDialog(EDIT)
                    }
                    statusTemp == RECORDED.state || statusTemp == FAILED.state || statusTemp == FAILURED.state || statusTemp == CONFLICTS.state ->{
                        // The view model deletes the recording after confirmation, and its result
                        // arrives on the deleteRecord observer.
                        DeleteRecordingDialog.createDialog(RecordingType.RECORDED, false, requireContext()) {
                            assetLive.program?.let { programInfoViewModel.deleteRecording(it) }
                        }
                    }
                    else -> onRecordingDialog(CREATE)
                }
            }
        }
    }

    private fun onRecordingDialog(recordState: RecordProgramTypeDialog.RecordState) {
        // Nothing opens when the asset has no program; this fragment is passed as the dialog's
        // callback, which receives onRecordProgram.
        assetLive.program?.let {
            RecordProgramTypeDialog.newInstance(it, this, recordState)
                .show(childFragmentManager, "BaseDialogFragment")
        }
    }

    /**
     * The container is shown when either list has entries, and each section is shown on its own.
     * For example, two languages and no subtitles show the container and the audio rows but hide
     * the subtitle rows.
     */
    private fun configureLanguageAndSubtitlesRecycler(asset: AssetVod){
        audioOptionsAdapter = InfoPagePlaybackOptionsAdapter()
        subtitleOptionsAdapter = InfoPagePlaybackOptionsAdapter()
        audioOptionsAdapter.setItems(asset.languages.toMutableList())
        subtitleOptionsAdapter.setItems(asset.subtitles.toMutableList())

        val hasLanguages = asset.languages.isNotEmpty()
        val hasSubtitles = asset.subtitles.isNotEmpty()

        binding.languageAndSubtitlesContainer.visibility =
            if (hasLanguages || hasSubtitles) View.VISIBLE else View.GONE
        binding.audioOptions.visibility = if (hasLanguages) View.VISIBLE else View.GONE
        binding.audioOptionsRecycler.adapter = audioOptionsAdapter
        binding.audioOptionsRecycler.visibility = if (hasLanguages) View.VISIBLE else View.GONE

        binding.subtitlesOptions.visibility = if (hasSubtitles) View.VISIBLE else View.GONE
        binding.subtitlesOptionsRecycler.adapter = subtitleOptionsAdapter
        binding.subtitlesOptionsRecycler.visibility = if (hasSubtitles) View.VISIBLE else View.GONE
    }

    /**
     * The subscribe code calls this only with a non-empty list. Taps navigate through the hosting
     * activity, which is cast to ActivityBase. The title depends on the first item: an AssetVod
     * gives related_content in all caps, and anything else gives similar_events_title.
     */
    private fun configureSimilarContentRecycler(similarContent: List<IAsset>) {
        similarContentAdapter = AssetAdapter(
            onItemClick = {
                (activity as ActivityBase<*>).navigator.goToInfoPage(it)
            },
            false,
            isHomeCarousel = true,
            isRelatedContent = true,
        )
        similarContentAdapter.setItems(similarContent.toMutableList())
        binding.similarContentRecycler.adapter = similarContentAdapter
        binding.similarContentTitle.text = if (similarContent.firstOrNull() is AssetVod) {
            binding.similarContentTitle.isAllCaps = true
            resources.getString(R.string.related_content)
        } else {
            resources.getString(R.string.similar_events_title)
        }
        binding.similarContentTitle.visibility = View.VISIBLE
        binding.similarContentRecycler.visibility = View.VISIBLE
    }

    private fun configureCastAndCrewRecycler(castInfoList: List<CastInfoItem>) {
        // Tapping a cast member opens a mosaic view filtered by a CastCategory built from that
        // member's external id and name, under the SEARCH section.
        castAndCrewAdapter = CastInfoAdapter(
            onClickAction = {
                navigator.goToMosaicView(
                    category = CastCategory(it.castExternalId, it.castName),
                    section = MenuSectionTypes.SEARCH
                )
            }
        )
        castAndCrewAdapter.setItems(castInfoList.toMutableList())
        binding.castAndCrewRecycler.adapter = castAndCrewAdapter
        binding.castAndCrewTitle.text = resources.getString(R.string.cast_and_crew_title)
        binding.castAndCrewTitle.isVisible = true
        binding.castAndCrewRecycler.isVisible = true
    }

    override fun subscribe() {
        // If the asset has no uri, start-over URL or media id, an error message appears instead of
        // playback. A LIVE program whose type is LIVE or LIVE_CATCHUP, or that has a media id, is
        // cast to AssetLive and copied with typeAsset "LIVE" before playing with the flag true.
        // Every other asset plays as received.
        programInfoViewModel.stateLiveInfo.observeEvent(viewLifecycleOwner, { asset ->
            if (asset.uri.isEmpty() && asset.startOverUrl().isEmpty() && asset.mediaUid.isEmpty()) {
                (context as ActivityBase<*>).showMessage(R.string.not_allowed_content)
            } else if (asset.program?.programType == ProgramType.LIVE &&
                (asset.type == "LIVE" ||
                        asset.type == "LIVE_CATCHUP" ||
                        asset.mediaUid.isNotEmpty())) {
                    navigator.goToVideo((asset as AssetLive).copy(typeAsset = "LIVE"), true)
            } else {
                navigator.goToVideo(asset)
            }
        })

        // A null asset is ignored. Otherwise the order is: store the asset, create the purchase
        // manager, request the program asset (channel id defaults to "" and start to 0), then fill
        // the language rows by casting the asset to AssetVod.
        programInfoViewModel.extraInfoEvent.observeEvent(
            viewLifecycleOwner,
            { asset -> programAsset = asset ?: return@observeEvent; initializePurchaseOptionsManager(); programInfoViewModel.loadProgramAsset(asset.idAsset, assetLive.id ?: "", asset.startDate ?: 0); configureLanguageAndSubtitlesRecycler(asset as AssetVod) })

        programInfoViewModel.currentProgram.observeEvent(viewLifecycleOwner,{
            // The returned program becomes the only event of a copy of the channel asset, and a
            // null program gives an empty event list.
            chooseNavigation(assetLive.copy(events = listOfNotNull(it)))
        })

        programInfoViewModel.isOnWishList()
            .observe(viewLifecycleOwner, { state ->
                state?.let {
                    // Taps are accepted only in the settled SAVED and NOT_SAVED states, so repeat
                    // taps during SAVING or REMOVING are dropped. While a change is pending,
                    // selection keeps its current value: false while saving, true while removing.
                    // REMOVED looks like NOT_SAVED but stays unclickable.
                    val canAction = it == SAVED || it == WishlistState.NOT_SAVED
                    binding.actionButtonsLayout.addToMyListButton.apply {
                        isClickable = canAction

                        when(it) {
                            SAVING -> isSelected = false
                            SAVED -> {
                                animFadeIn()
                                isSelected = true
                            }
                            REMOVING -> isSelected = true
                            WishlistState.NOT_SAVED, WishlistState.REMOVED -> {
                                animFadeIn()
                                isSelected = false
                            }
                        }
                    }
                }
            })
        // The hosting context, cast to InfoCustomImageActivity, receives the list even when it is
        // empty; the rail is built only for a non-empty list.
        programInfoViewModel.relatedContent.observe(viewLifecycleOwner, { similarContent ->
            (context as InfoCustomImageActivity).setAssetInfo(similarContent)
            if (similarContent.isNotEmpty()) {
                configureSimilarContentRecycler(similarContent)
            }
        })
        programInfoViewModel.castInfoList.observe(viewLifecycleOwner, { castInfoList ->
            if (!castInfoList.isNullOrEmpty() && clientConfigurationProvider.hasCastAndCrewRail()) {
                configureCastAndCrewRecycler(castInfoList)
            }
        })

        programInfoViewModel.deleteRecord.observe(viewLifecycleOwner, { success ->
            if (!success) {
                (activity as InfoCustomImageActivity).showErrorMessage(
                    getString(R.string.recording_save_error)
                )
            } else {
                // On success the local copy drops its recording status and ids, so the next
                // setRecordingUI call shows the create state; onRecordProgram then refreshes the
                // button and shows the message.
                assetLive.program?.recordingStatus = null
                assetLive.program?.recordingId = null
                assetLive.program?.recordingItemId = null
                assetLive.program?.let {
                    onRecordProgram(it)
                }
            }
        })

        programInfoViewModel.bookmark.observeEvent(viewLifecycleOwner, {
            it.asset?.run {
                // A missing bookmark position counts as 0, which makes goToVideoWithBookmark play
                // without asking to resume.
                goToVideoWithBookmark(this, it.bookmark.position ?: 0)
            }
        })

        programInfoViewModel.assetVod.observe(viewLifecycleOwner) {
            // A null asset is ignored. checkPurchaseStatus runs after configureWatchButton because
            // the offer setup hides the watch button; in the reverse order the watch button could
            // be shown again over an offer. Related content and cast are requested only when
            // dynamic content is enabled.
            this.eventAsset = it ?: return@observe
            if(shouldShowWishlist) {
                configureWishList(eventAsset)
            }
            configureWatchButton(eventAsset)
            if (clientConfigurationProvider.isAppManagerDynamicContent()) {
                programInfoViewModel.getRelatedContent(it)
                programInfoViewModel.getCastAndCrew(it)
            }
            checkPurchaseStatus(it)
        }

        // Collects only while the view is RESUMED and stops below it; collectLatest drops an
        // unfinished reaction when a newer event arrives. The refetch sends no program start,
        // unlike loadData.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                purchaseStateChangedEventFlow.updatedEvents
                    .collectLatest {
                        programInfoViewModel.getExtraInfoAsset(
                            DeepLinkAssetType.fromAssetType(assetLive.subType),
                            assetLive.program?.id ?: "", null
                        )
                    }
            }
        }
        lifecycleScope.launch {
            // The PurchaseStateSubscription block built around this fragment starts each time the
            // view reaches RESUMED and is cancelled when the view falls below that state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED, PurchaseStateSubscription(this@ProgramInfoPageFragment))
        }

        facebookShareViewModel.shareConfig.observe(viewLifecycleOwner) { shareConfig ->
            binding.actionButtonsLayout.apply {
                // Available shows the share button, whose tap shares a link built from the
                // config's uri in AUTOMATIC mode; Disabled hides the button.
                when(shareConfig) {
                    is FacebookSharing.Available -> {
                        buttonShare.show()
                        buttonShare.setOnClickListener {
                            val shareLinkContent = ShareLinkContent.Builder()
                                .setContentUrl(shareConfig.uri)
                                .build()
                            val dialog = ShareDialog(this@ProgramInfoPageFragment)
                            dialog.show(shareLinkContent, ShareDialog.Mode.AUTOMATIC)
                        }
                    }
                    is FacebookSharing.Disabled -> {
                        buttonShare.hide()
                    }
                }
            }
        }
    }

    /**
     * The DVR case comes first and hides the button. Otherwise it shows only when the wishlist is
     * enabled and the subType is not "EPISODE", after requesting the current state, which arrives
     * on the isOnWishList observer. A missing id is sent as "".
     */
    private fun configureWishList(eventAsset: AssetVod) {
        binding.actionButtonsLayout.apply {
            when {
                fromDvr == true -> {
                    addToMyListButton.isVisible = false
                }
                clientConfigurationProvider.hasWishList() && eventAsset.subType != "EPISODE" -> {
                    programInfoViewModel.getIsOnWishList(eventAsset.id ?: "")
                    addToMyListButton.setOnClickListener {
                        programInfoViewModel.addRemoveFromWishList(eventAsset.id ?: "")
                    }
                    addToMyListButton.isVisible = true
                }
                else -> {
                    addToMyListButton.isVisible = false
                }
            }
        }
    }

    /**
     * The button shows only when playback is not restricted, the channel is not a ghost channel,
     * the program type is in the supported list, and the page is not from DVR or the program is
     * playable. Restrictions come from the VOD asset and fall back to the program's own list when
     * the asset's list is empty. For example, fromDvr true with isPlayable null hides it.
     */
    private fun configureWatchButton(asset: AssetVod) {
        val supportedProgramTypes = clientConfigurationProvider.supportedProgramTypesForWatchButton()

        val doesAssetTypeSupported = assetLive.program?.programType in supportedProgramTypes
        val restriction = pbrInterface.isPlaybackRestricted(asset.pbRestrictions.ifEmpty { assetLive.program?.restrictions ?: emptyList() })
        val shouldShowButton = !restriction &&
                assetLive.isGhostChannel != true &&
                doesAssetTypeSupported &&
                (fromDvr != true || assetLive.program?.isPlayable == true)

        binding.actionButtonsLayout.watchNowButton.isVisible = shouldShowButton
        // When restricted, the not-available panel replaces the button and gets the device
        // message.
        binding.stbAvailable.isVisible = restriction
        if (restriction) {
            binding.stbAvailable.findViewById<TextView>(R.id.not_available_text).text = getString(R.string.not_available_on_this_device)
        }

        val buttonText = resources.getString(
            when (fromDvr) {
                true -> R.string.watch_series_button
                else -> R.string.watch_live
            }
        )
        binding.actionButtonsLayout.watchNowButton.text = buttonText

        binding.actionButtonsLayout.watchNowButton.setOnClickListener {
            // The DVR path passes the VOD asset for a bookmark lookup. Otherwise a LIVE program
            // plays as the only event, and a missing or non-LIVE program asks the view model for
            // the current program, whose answer arrives on the currentProgram observer.
            when (fromDvr == true) {
                true -> chooseNavigation(assetLive, asset)
                false -> {
                    val program = assetLive.program
                    if (program == null) {
                        programInfoViewModel.getCurrentProgram(assetLive)
                    } else if (program.programType == ProgramType.LIVE) {
                        chooseNavigation(assetLive.copy(events = listOf(program)), asset)
                    } else {
                        programInfoViewModel.getCurrentProgram(assetLive)
                    }

                }
            }
        }
    }

    /**
     * In DVR mode the given AssetVod is changed in place (its id becomes the channel playId and
     * its typeAsset becomes "DVR") before the bookmark request with duration 0. The reply arrives
     * on the bookmark observer, and a null assetVod does nothing. Otherwise a playable program
     * goes straight to video, and all other cases go through getLiveInfo, which answers on
     * stateLiveInfo.
     */
    private fun chooseNavigation(assetLive: AssetLive, assetVod: AssetVod? = null) {
        if (fromDvr == true) {
            assetVod?.let {
                it.id = assetLive.playId
                it.typeAsset = "DVR"
                programInfoViewModel.getBookmark(it, bookmarkId = assetVod.bookmarkId ?: "", duration = 0)
            }
        } else {
            assetLive.program?.let { program ->
                if (shouldPlay(assetLive)) {
                    navigator.goToVideo(
                        assetLive.copy(typeAsset = "LIVE"),
                        program.programType == ProgramType.LIVE
                    )
                } else { programInfoViewModel.getLiveInfo(assetLive) }
            } ?: programInfoViewModel.getLiveInfo(assetLive)
        }
    }

    private fun applyStyles() {
        // Only the watch and secondary buttons are styled here; the offer button is styled when an
        // offer is set up.
        styles.applyButtonStyle(binding.actionButtonsLayout.watchNowButton)
        styles.applySignUpStyle(binding.actionButtonsLayout.secondaryActionButton)
    }

    private fun shouldPlay(asset: AssetLive): Boolean  {
        Timber.d("ProgramInfoPageFragment_Asset: programId: ${asset.program?.id} channelId: ${asset.id} $asset")
        // True only for GUEST status with at least one non-empty URL or media id. For example, a
        // GUEST asset with just a catch-up URL plays at once, while any other status goes through
        // getLiveInfo.
        return asset.status == AssetStatus.GUEST && (
                asset.url.isNotEmpty() ||
                        asset.startOverUrl.isNotEmpty() ||
                        asset.catchUpUrl.isNotEmpty() ||
                        asset.mediaUid.isNotEmpty())
    }

    private fun goToVideoWithBookmark(iAsset: IAsset, bookmark: Int = 0) {
        // The status is compared through its string form. A positive position opens a resume
        // dialog that gets the position as text, and 0 or less plays from the start.
        if(iAsset.status.toString() == "LOGGED_NOT_ALLOWED"){
            (context as ActivityBase<*>).showErrorMessage(R.string.not_allowed_content)
        } else if(bookmark > 0 ){
            BookmarkDialog.createDialog(iAsset.titleAsset, bookmark.toString(), requireContext(), GoToVideoWithBookmark(iAsset, this))
        } else {
            navigator.goToVideo(iAsset)
        }
    }

    /**
     * Recording dialogs call this, and the deleteRecord observer also calls it after a successful
     * delete. The program's savedState selects the message, and any other value, including null,
     * gives the delete message. When no recording status is left and SeriesHelper is initialized,
     * SeriesHelper.allSeriesDeleted is called. The analytics event is saved in a coroutine tied to
     * the fragment.
     */
    override fun onRecordProgram(program: Program) {
        setRecordingUI()
        (activity as InfoCustomImageActivity).setCurrentRecordingStatus(program.recordingStatus ?: "")

        val messageId = when(program.savedState){
            RecordingState.CREATE -> R.string.recording_save_success
            RecordingState.EDIT -> R.string.recording_save_success_edit
            RecordingState.CANCEL -> R.string.cancel_recording_success
            else -> R.string.delete_recording_success
        }
        (activity as InfoCustomImageActivity).showMessage(messageId)
        if (program.recordingStatus.isNullOrEmpty() && SeriesHelper.isInitialized()){
            SeriesHelper.allSeriesDeleted()
        }
        lifecycleScope.launch {
            mkAnalytics.saveRecordingEvent(AnalyticEventSave(event = AnalyticEventType.RECORDING.eventName))
        }
    }

    override fun onRecordSeason(seasonRef: String, programId: String) {
        TODO("Not yet implemented")
    }

    /**
     * A null asset is replaced by a default AssetVod so its purchase options can still be checked.
     * No options hides the offer button. Exactly one option with no packageId gets a single offer
     * button, and anything else opens the options list. For example, one option with a packageId
     * takes the list path.
     */
    private fun checkPurchaseStatus(assetVod: AssetVod?){
        val vodAsset = assetVod ?: AssetVod()
        val purchaseOptions = vodAsset.purchaseOptions

        when {
            purchaseOptions.isEmpty() -> hideOfferInfo()
            purchaseOptions.size == 1 && purchaseOptions.all { it.packageId.isNullOrEmpty() } -> setupOfferInfo(vodAsset)
            else -> setupMultiOfferInfo(vodAsset)
        }
    }

    private fun initializePurchaseOptionsManager() {
        // Without a context no manager is created. On success all three listeners call
        // reloadActivity, and on failure all three show the same rent-failed title and
        // description.
        context?.let{ ctx ->
            purchaseOptionActionManager = PurchaseOptionActionManager(
                viewLifecycleOwner,
                ctx,
                onRentListener = { success ->
                    if (success) {
                        reloadActivity()
                    } else {
                        (ctx as ActivityBase<*>).showMessageWithTitle(R.string.rent_failed_title, R.string.rent_failed_description, isError = true)
                    }
                },
                onPurchaseListener = { success ->
                    if (success) {
                        reloadActivity()
                    } else {
                        (ctx as ActivityBase<*>).showMessageWithTitle(R.string.rent_failed_title, R.string.rent_failed_description, isError = true)
                    }
                },
                onSubscribeListener = { success ->
                    if (success) {
                        reloadActivity()
                    } else {
                        (ctx as ActivityBase<*>).showMessageWithTitle(R.string.rent_failed_title, R.string.rent_failed_description, isError = true)
                    }
                }
            )
        }
    }

    private fun hideOfferInfo(){
        binding.actionButtonsLayout.offerButton.hide()
    }

    /**
     * The label follows the first option's type value, and a subscription also loses its start
     * drawable. A type that matches none leaves the text unchanged. The watch button is hidden so
     * the offer takes its place.
     */
    private fun setupOfferInfo(asset: AssetVod) {
        binding.actionButtonsLayout.run {
            asset.purchaseOptions.firstOrNull()?.let { purchaseOption ->
                offerButton.setOnClickListener {
                    purchaseOptionActionManager.handlePurchaseOptionAction(
                        purchaseOption,
                        asset,
                        parentFragmentManager,
                        true
                    )
                }

                when (purchaseOption.type) {
                    PurchaseOptionType.RENT.value -> offerButton.text = getString(R.string.rent)
                    PurchaseOptionType.PURCHASE.value -> offerButton.text = getString(R.string.purchase)
                    PurchaseOptionType.SUBSCRIPTION.value -> {
                        offerButton.text = getString(R.string.subscribe)
                        offerButton.hideDrawableStart()
                    }
                }
            }

            styles.applyButtonStyle(offerButton)
            watchNowButton.hide()
            offerButton.show()
        }
    }

    /**
     * The adapter is rebuilt on each call, and every item tap goes to the purchase manager. Each
     * button tap opens a new list dialog on the parent fragment manager.
     */
    private fun setupMultiOfferInfo(asset: AssetVod){
        binding.actionButtonsLayout.run {
            offerButton.text = getString(R.string.purchase_options_btn_text)
            purchaseOptionsDialogAdapter = PurchaseOptionsDialogAdapter { purchaseOption ->
                purchaseOptionActionManager.handlePurchaseOptionAction(
                    purchaseOption,
                    asset,
                    parentFragmentManager,
                    true
                )
            }
            purchaseOptionsDialogAdapter.setItems(asset.purchaseOptions.toMutableList())
            offerButton.setOnClickListener {
                val title = getString(R.string.purchase_options_dialog_title)
                val description = getString(R.string.purchase_options_dialog_desc)
                listActionDialog = ListActionDialog(title, description, purchaseOptionsDialogAdapter)
                listActionDialog?.show(this@ProgramInfoPageFragment.parentFragmentManager, "ListActionDialog")
            }
            styles.applyButtonStyle(offerButton)
            watchNowButton.hide()
            offerButton.show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The isInitialized check covers views destroyed before extraInfoEvent created the
        // manager.
        if(::purchaseOptionActionManager.isInitialized) {
            purchaseOptionActionManager.unsubscribe()
        }
    }

    override fun getResourceLayout(): Int = R.layout.fragment_program_info_page

    override fun bindViewModel() {
        // Nothing to do here
    }
}
