/*
 * Shows the info page for one asset that another screen serialized with Gson into the Intent
 * through getIntent. bindViewModel decodes the asset-type and asset extras and asks
 * SeriesInfoPageViewModel for fuller data. subscribe reacts to the view model's events: the
 * configure*Toolbar methods fill the collapsing header and append the asset to assetList, and then
 * configureLayout rebuilds the pager from that list and records a details analytic event. Fields
 * set in bindViewModel (live start and end, recording status, series recording id, program,
 * deviceBounds) are read later by the toolbar, banner and extra-info code, so bindViewModel has to
 * run before those event handlers fire. Navigation analytic events are sent with "Open" from
 * setAssetInfo and with "Close" from onDestroy.
 */
package com.normevik.activities

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.gson.Gson
import com.normevik.R
import com.normevik.adapters.InfoCustomImageViewPagerAdapter
import com.normevik.adapters.QualitiesAdapter
import com.normevik.adapters.RatingsAdapter
import com.normevik.databinding.ActivityInfoCustomImageBinding
import com.normevik.platform.capitalizeWords
import com.normevik.utils.DeviceUtils
import com.normevik.utils.ParentalRatingUtils
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.DateUtils
import com.galnevex.common.domain.ImageResolutionConstants
import com.galnevex.common.domain.analytic.AnalyticEventSave
import com.galnevex.common.domain.analytic.AnalyticEventType
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetPackage
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.CombinedAsset
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.ProgramType
import com.galnevex.common.domain.channel.RatingValues
import com.galnevex.common.domain.channel.toMediaAsset
import com.galnevex.common.domain.dvr.DvrType
import com.galnevex.common.domain.extensions.ifNullOrEmptyDefault
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.navigation.DeepLinkAssetType
import com.galnevex.core.event.observeEvent
import com.galnevex.core.event.observeEventAndUnsubscribe
import com.galnevex.core.utils.classNameFromCanonical
import com.galnevex.core.viewmodels.infopages.SeriesInfoPageViewModel
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.concurrent.TimeUnit

class InfoCustomImageActivity : ActivityBase<ActivityInfoCustomImageBinding>() {

    /**
     * Performs every asset lookup on this screen; subscribe observes the events and live data it
     * exposes.
     */
    internal val viewModel by viewModel<SeriesInfoPageViewModel>()
    /**
     * Start time of the live program from the intent, or 0 when there is none. configureExtraInfo
     * uses it when the fetched asset's startTime is "0" or empty.
     */
    private var liveStartTime: Long = 0L
    /**
     * End time that pairs with liveStartTime; it follows the same 0-means-unknown rule and the
     * same fallback use.
     */
    private var liveEndTime: Long = 0L
    /**
     * Each configure*Toolbar call appends one normalized copy of its asset here. configureLayout
     * hands the whole list to the pager and uses the last entry for analytics.
     */
    private val assetList = mutableListOf<IAsset>()
    /**
     * setRecordingStatus falls back to this value when it is given an empty string. An empty
     * value, or any value that is not a DvrType state, hides the recording row.
     */
    private var currentRecordingStatus = ""
    /**
     * Created once. configureLayout attaches it to the quality RecyclerView, and
     * configureQualityRecycler replaces its items.
     */
    private var qualitiesAdapter = QualitiesAdapter()
    /**
     * Created once and attached in configureLayout; configureRatings replaces its items and
     * toggles the ratings row.
     */
    private var ratingsAdapter = RatingsAdapter()
    /**
     * Replaced by a new instance on every configureLayout call, so the pager always shows
     * assetList as it stands at that call.
     */
    lateinit var adapter: InfoCustomImageViewPagerAdapter
    /**
     * Id of the last asset in assetList, set in configureLayout and sent as resultsIds in
     * navigation events.
     */
    private var currentAssetId: String? = null
    /**
     * Comma-joined ids passed to setAssetInfo, or null until setAssetInfo is called.
     */
    private var currentSimilarAssetIds: String? = null
    private val clientConfigurationProvider: ClientConfigurationProvider by inject()
    /**
     * Recording id taken from a VOD extra. It goes to getExtendedItem and to the pager adapter.
     */
    internal var seriesRecordingId: String? = null
    /**
     * Program from the VOD extra. It is attached to a series asset before that asset is added to
     * assetList.
     */
    private var currentProgram: Program? = null
    /**
     * Genres are cut to this many before empty entries are filtered out. For example, ["Drama",
     * "", "Crime", "War"] becomes "Drama, Crime", because the empty entry still uses up one of the
     * three slots.
     */
    internal val maxGenreDisplayed = 3
    /**
     * Read from the intent in bindViewModel (default true) and passed to the pager adapter.
     */
    private var shouldShowWishlist: Boolean = true

    /**
     * Chooses the banner image kind (content banner on tablets, vertical poster otherwise) and the
     * source of the height percentage.
     */
    private val isTablet by lazy { DeviceUtils(this).isTablet() }
    /**
     * Fraction of the device height given to the banner image. It stays 1.0 until bindViewModel
     * reads the configuration.
     */
    private var layoutHeightPercentage = 1.0
    /**
     * Evaluated once per activity instance, so it reflects the orientation at the time this
     * activity was created.
     */
    private val isLandscape by lazy { resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE }

    override fun getResourceLayout(): Int {
        return R.layout.activity_info_custom_image
    }

    /**
     * Uses an empty default toolbar title with a back icon, and hides the toolbar logo when the
     * client configuration limits the logo to the home screen.
     */
    override fun initializeView() {
        showViewDefaultToolbar("")
        binding.toolbarLayout.backButtonToolbar.setImageResource(R.drawable.ic_back)
        if (clientConfigurationProvider.logoOnlyVisibleOnHome()){
            binding.imageToolbarLayout.toolbarLogo.setVisibility(View.GONE)
        }

    }

    override fun loadTexts() {
        // not used
    }

    /**
     * Sets up sizing, then branches on the asset-type extra. The three live types are handled the
     * same way, packages only request data, and every other type is decoded as an AssetVod.
     */
    override fun bindViewModel() {
        // Must be assigned before configureBannerImage runs, because that method reads this
        // lateinit value to size the image.
        deviceBounds = DeviceUtils.getDeviceBounds(this)
        layoutHeightPercentage = if (isTablet) {
            clientConfigurationProvider.carouselTabletHeightPercentage(isLandscape)
        } else {
            clientConfigurationProvider.carouseMobileHeightPercentage()
        }
        shouldShowWishlist = intent.getBooleanExtra(SHOULD_SHOW_WISHLIST, true)
        // getIntent stores the type as a JSON string, so decoding it with String::class gives back
        // the raw value, for example "LIVE".
        when (getExtraFromJson(ASSET_TYPE, String::class.java)) {
            "LIVE" -> {
                getExtraFromJson(ASSET_EXTRA, AssetLive::class.java).run {
                    // A missing program leaves both times at 0, which configureExtraInfo treats as
                    // unknown.
                    liveStartTime = program?.start ?: 0L
                    liveEndTime = program?.end ?: 0L
                    // isProgram is compared with true, so null counts as false. In the program
                    // case the lookup uses only the program id, and the header is built later when
                    // extraLiveInfo arrives.
                    if (isProgram == true) {
                        viewModel.setInfoForLive()
                        viewModel.getExtraInfoAsset(
                            DeepLinkAssetType.fromAssetType(subType),
                            program?.id ?: "",
                            null, program?.start, isProgram
                        )
                    } else {
                        // Stored before the toolbar is built so that setRecordingStatus can fall
                        // back to it.
                        currentRecordingStatus = program?.recordingStatus ?: ""
                        viewModel.setInfoForLive()
                        viewModel.getExtraInfoAsset(
                            DeepLinkAssetType.fromAssetType(subType),
                            program?.id ?: "",
                            program?.channelId ?: "",
                            program?.start, isProgram
                        )
                        // configureLIVEToolbar must run before configureLayout, because it appends
                        // the asset that configureLayout gives to the pager.
                        configureLIVEToolbar(this)
                        configureLayout()
                    }
                }
            }
            "LIVE_CATCHUP" -> {
                // Same handling as the LIVE branch.
                getExtraFromJson(ASSET_EXTRA, AssetLive::class.java).run {
                    liveStartTime = program?.start ?: 0L
                    liveEndTime = program?.end ?: 0L
                    if (isProgram == true) {
                        viewModel.setInfoForLive()
                        viewModel.getExtraInfoAsset(
                            DeepLinkAssetType.fromAssetType(subType),
                            program?.id ?: "",
                            null, program?.start, isProgram
                        )
                    } else {
                        currentRecordingStatus = program?.recordingStatus ?: ""
                        viewModel.setInfoForLive()
                        viewModel.getExtraInfoAsset(
                            DeepLinkAssetType.fromAssetType(subType),
                            program?.id ?: "",
                            program?.channelId ?: "",
                            program?.start, isProgram
                        )
                        configureLIVEToolbar(this)
                        configureLayout()
                    }
                }
            }
            "LIVE_START_OVER" -> {
                // Same handling as the LIVE branch.
                getExtraFromJson(ASSET_EXTRA, AssetLive::class.java).run {
                    liveStartTime = program?.start ?: 0L
                    liveEndTime = program?.end ?: 0L
                    if (isProgram == true) {
                        viewModel.setInfoForLive()
                        viewModel.getExtraInfoAsset(
                            DeepLinkAssetType.fromAssetType(subType),
                            program?.id ?: "",
                            null, program?.start, isProgram
                        )
                    } else {
                        currentRecordingStatus = program?.recordingStatus ?: ""
                        viewModel.setInfoForLive()
                        viewModel.getExtraInfoAsset(
                            DeepLinkAssetType.fromAssetType(subType),
                            program?.id ?: "",
                            program?.channelId ?: "",
                            program?.start, isProgram
                        )
                        configureLIVEToolbar(this)
                        configureLayout()
                    }
                }
            }
            "PACKAGE" -> {
                // Only starts the lookup; configurePackageToolbar and configureLayout run when
                // extraInfoPackageEvent delivers an AssetPackage.
                getExtraFromJson(ASSET_EXTRA, AssetPackage::class.java).run {
                    viewModel.getExtraInfoAsset(
                        DeepLinkAssetType.fromAssetType(this.type),
                        idAsset,
                        null,
                    )
                }
            }
            "PACKAGE_INFOPAGE" -> {
                // Handled the same way as PACKAGE.
                getExtraFromJson(ASSET_EXTRA, AssetPackage::class.java).run {
                    viewModel.getExtraInfoAsset(
                        DeepLinkAssetType.fromAssetType(this.type),
                        idAsset,
                        null,
                    )
                }
            }
            else -> {
                // Keeps the recording id, recording status and selected program from the launching
                // screen for later handlers, then requests data using the id chosen by getId.
                getExtraFromJson(ASSET_EXTRA, AssetVod::class.java).run {
                    seriesRecordingId = recordingId
                    currentRecordingStatus = recordingStatus
                    currentProgram = selectedProgram
                    val assetId = getId(this)
                    viewModel.getExtraInfoAsset(
                        DeepLinkAssetType.fromAssetType(this.subtype), assetId, null
                    )
                }
            }
        }
    }

    /**
     * Device (width, height). configureBannerImage uses first as the image width and second as the
     * base for the image height.
     */
    private lateinit var deviceBounds: Pair<Int, Int>

    /**
     * Deserializes the extra again on every call, so each caller gets its own object and changes
     * made to it are not kept between calls.
     */
    private fun <T> getExtraFromJson(extra: String, classOfT: Class<T>): T {
        val gson = Gson()
        return gson.fromJson(intent.extras?.getString(extra), classOfT)
    }

    /**
     * The local assetVod is shared by the closures below. extraInfoEvent replaces it with the
     * fetched asset, the seasons observer fills in its season data, and the asset observer builds
     * the VOD toolbar from it.
     */
    override fun subscribe() {
        var assetVod = AssetVod()
        viewModel.run {
            // Copies assetIsLiveVod from the intent's asset onto the fetched one. Seasons and
            // series (a case-insensitive "season" or an exact "SERIES") are sent to the seasons
            // lookup; every other subtype is configured straight away.
            extraInfoEvent.observeEventAndUnsubscribe(this@InfoCustomImageActivity) {
                Timber.d("InfoCustomImageActivity_extraInfoEvent: $it")
                getExtraFromJson(ASSET_EXTRA, AssetVod::class.java).run {
                    assetVod = it as AssetVod
                    assetVod.isLiveVod = assetIsLiveVod

                    if (assetVod.subType?.uppercase() == "season".uppercase() || assetVod.subType == "SERIES") {
                        viewModel.getSeasons(it.type, assetVod.id ?: "")
                    } else {
                        configureVODToolbar(assetVod)
                        configureLayout()
                    }
                }
            }
            // The emitted asset is expected to be either a CombinedAsset or an AssetVod, because
            // the cast further down handles only those two.
            extraLiveInfo.observeEvent(this@InfoCustomImageActivity) { asset ->
                Timber.d("InfoCustomImageActivity_extraLiveInfoEvent: $asset")
                configureBannerImage(asset)

                if (asset is CombinedAsset) {
                    // A combined asset also carries the live part, which gets its own toolbar
                    getExtraFromJson(ASSET_EXTRA, AssetLive::class.java).run {
                        // The fetched live part receives the recording status, purchase options
                        // and playId from the intent's live asset, and it gets its own header
                        // before the shared extra info is applied.
                        asset.liveAsset.program?.recordingStatus = program?.recordingStatus
                        currentRecordingStatus = asset.liveAsset.program?.recordingStatus ?: ""
                        asset.liveAsset.purchaseOptions = purchaseOptions
                        asset.liveAsset.playId = playId
                        configureLIVEToolbar(asset.liveAsset)
                        configureLayout()
                    }
                }

                // Gets the whole asset, so for a CombinedAsset the extra-info line describes the
                // combined item.
                configureExtraInfo(asset)

                val assetVod = if (asset is CombinedAsset) asset.vodAsset else asset as AssetVod
                // Quality chips are shown for VIDEOTICKET and EPISODE, and for VOD only when the
                // client enables quality on movie pages.
                assetVod.subtype?.run {
                    when (this) {
                        "VIDEOTICKET",
                        "EPISODE" -> configureQualityRecycler(assetVod.vodInfo.quality)
                        "VOD" -> if (clientProvider.hasQualityInMovieInfoPage()) configureQualityRecycler(
                            assetVod.vodInfo.quality
                        )
                        else -> {}
                    }
                }
            }
            // Only an AssetPackage builds the package header; any other payload is ignored.
            extraInfoPackageEvent.observeEventAndUnsubscribe(this@InfoCustomImageActivity) {
                Timber.d("InfoCustomImageActivity_extraInfoPackageEvent: $it")
                if (it is AssetPackage) {
                    configurePackageToolbar(it)
                    configureLayout()
                }
            }
            // seasonId comes from the first item's originAsset, or "" for an empty list. season
            // counts the items whose subtype is "season" in any case; for example [season, SEASON,
            // episode] gives 2.
            seasons.observe(this@InfoCustomImageActivity) { list ->
                assetVod.vodInfo.apply {
                    seasonId = list.firstOrNull()?.originAsset ?: ""
                    season = list.filter { it.subType?.uppercase() == "season".uppercase() }.size
                }
                viewModel.getExtendedItem(
                    assetVod.type,
                    assetVod.seasonIDAsset
                        ?: "", seriesRecordingId
                )
            }

            // The emitted value is not used. The header is built from the assetVod captured in
            // extraInfoEvent, and DVR launches also get the channel logo from the intent's asset.
            asset.observe(this@InfoCustomImageActivity) {
                configureVODToolbar(assetVod)
                configureLayout()
                if (intent.getBooleanExtra(FROM_DVR, false)) {
                    getExtraFromJson(ASSET_EXTRA, AssetVod::class.java).run {
                        binding.toolbarInfoPageLayout.logo.setLogo(
                            this.imageResources.channelLogoImage,
                            this.title
                        )
                        binding.toolbarInfoPageLayout.logo.setParams(
                            binding.root.resources.getDimension(R.dimen.info_page_channel_logo_width)
                                .toInt(),
                            binding.root.resources.getDimension(R.dimen.info_page_channel_logo_height)
                                .toInt(),
                            ImageView.ScaleType.FIT_CENTER
                        )
                    }
                }
            }
        }
        // Connection checking only starts when the client has a no-Wi-Fi screen;
        // isInternetAvailable then leaves the page when the device goes offline.
        if (clientProvider.hasNoWifiScreen()) {
            checkForConnection()
        }
        viewModel.apply {
            // Updates the recording row. For an episode whose up-title is still hidden and whose
            // episode number is not 0, it also shows the show name above a numbered episode title.
            recordingExtraInfo.observe(this@InfoCustomImageActivity) {
                with(binding) {
                    setRecordingStatus(it.recordingStatus)
                    val assetVod =
                        if (it is CombinedAsset) it.vodAsset else it as AssetVod
                    with(binding.toolbarInfoPageLayout) {
                        if (assetVod.subtype == "EPISODE" && !infoUpTitle.isVisible && assetVod.vodInfo.episode != 0) {
                            infoUpTitle.text = assetVod.vodInfo.tvShowName
                            infoTitle.text = getVodTitle(assetVod)
                            infoUpTitle.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the status first, so that later calls to setRecordingStatus with an empty string keep
     * showing it.
     */
    fun setCurrentRecordingStatus(recordingType: String) {
        currentRecordingStatus = recordingType
        setRecordingStatus(recordingType)
    }

    /**
     * Maps a DvrType state to a label and an icon. Recording and scheduled are shown in red,
     * recorded and failed states in white, and an empty argument falls back to
     * currentRecordingStatus.
     */
    private fun setRecordingStatus(recordingType: String) {
        with(binding) {
            val status = recordingType.ifEmpty { currentRecordingStatus }
            with(toolbarInfoPageLayout) {
                val resources: Pair<Int, Int> = when (status) {
                    DvrType.RECORDING.state -> {
                        R.string.recording_info to R.drawable.icon_recording
                    }
                    DvrType.SCHEDULED.state -> {
                        R.string.scheduled_info to R.drawable.icon_scheduled
                    }
                    DvrType.RECORDED.state -> {
                        R.string.recorded_info to R.drawable.icon_recorded
                    }
                    DvrType.FAILED.state, DvrType.FAILURED.state, DvrType.CONFLICTS.state -> {
                        R.string.failed_info to R.drawable.icon_failed
                    }
                    else -> 0 to 0
                }
                // 0 marks "no status", because valid Android resource ids are never 0. In that
                // case the whole recording row is hidden.
                if (resources.first != 0) {
                    recordingStateIcon.setImageDrawable(
                        AppCompatResources.getDrawable(
                            this@InfoCustomImageActivity, resources.second
                        )
                    )
                    recordingStateText.text = getString(resources.first)
                    val color =
                        if (status == DvrType.RECORDING.state || status == DvrType.SCHEDULED.state) R.color.red else R.color.white
                    recordingStateText.setTextColor(ContextCompat.getColor(this@InfoCustomImageActivity, color))
                    layoutRecordingStatus.isVisible = true
                } else {
                    layoutRecordingStatus.isGone = true
                }
            }
        }
    }

    /**
     * Fills the banner, titles, extra info and quality chips, and then appends a copy of the asset
     * whose subtype is normalized for the pager.
     */
    private fun configureVODToolbar(assetVod: AssetVod) {
        with(binding) {
            with(toolbarInfoPageLayout) {
                configureBannerImage(assetVod)
                infoTitle.text = getVodTitle(assetVod)
                infoUpTitle.text = assetVod.vodInfo.tvShowName
                setSupportActionBar(this.infoPageToolbar)
                Timber.d("InfoCustomImageActivity_assetVod: $assetVod")
                configureExtraInfo(assetVod)
                assetVod.subtype?.run {
                    // This match is case-sensitive. For example, a subtype of "Videoticket" gets
                    // no quality chips here, but the upper-cased match below still adds it as
                    // "VOD".
                    when (this) {
                        "VIDEOTICKET" -> configureQualityRecycler(assetVod.vodInfo.quality)
                        "VOD" -> if (clientProvider.hasQualityInMovieInfoPage()) configureQualityRecycler(
                            assetVod.vodInfo.quality
                        )
                        "EPISODE" -> configureQualityRecycler(assetVod.vodInfo.quality)
                        else -> {}
                    }
                }

                // VOD, ASSET and VIDEOTICKET become "VOD", EPISODE stays "EPISODE", and SERIES or
                // SEASON become "SERIES". Any other subtype is not added, so the pager never
                // receives it.
                when (assetVod.subtype?.uppercase()) {
                    "VOD", "ASSET", "VIDEOTICKET" -> assetList.add(assetVod.copy(subtype = "VOD"))
                    "EPISODE" -> assetList.add(assetVod.copy(subtype = "EPISODE"))
                    "SERIES", "season".uppercase() -> {
                        // A series entry takes the recording status and program gathered in
                        // bindViewModel, and these are set on assetVod right before the copy is
                        // made.
                        assetVod.recordingStatus = currentRecordingStatus
                        assetVod.selectedProgram = currentProgram
                        assetList.add(assetVod.copy(subtype = "SERIES"))
                    }
                    else -> {}
                }

                // Runs after configureExtraInfo has filled infoExtra.
                rtlUtils.refreshDirection(infoExtra)
            }
        }
    }

    /**
     * Replaces the chip items; the adapter is attached to its RecyclerView in configureLayout.
     */
    private fun configureQualityRecycler(qualities: List<String>) {
        qualitiesAdapter.setItems(qualities.toMutableList())
    }

    /**
     * Builds the live header. The assetLive.events list must not be empty, because the date,
     * program type and banner all read events.first().
     */
    private fun configureLIVEToolbar(assetLive: AssetLive) {
        with(binding) {
            with(toolbarInfoPageLayout) {
                layoutDateAndRecordings.isVisible = true
                configureBannerImage(assetLive)
                // Uses the program title when a program is present, otherwise the channel asset's
                // title.
                toolbarInfoPageLayout.infoTitle.text = assetLive.program?.title ?: assetLive.title
                toolbarInfoPageLayout.apply {
                    assetLive.program?.let { program ->
                        with(program) {
                            // The up-title is hidden when the episode name is empty or matches the
                            // asset title, ignoring case. Otherwise the title becomes the numbered
                            // episode title and the up-title becomes the series name.
                            if (episodeName?.equals(assetLive.title, ignoreCase = true) == true || episodeName.isNullOrEmpty()) {
                                infoUpTitle.isGone = true
                            } else {
                                infoTitle.text = getLiveTitle(this)
                                infoUpTitle.text = seriesName
                            }
                        }

                    }
                }
                setSupportActionBar(this.infoPageToolbar)

                // The logo text is the asset title for DVR launches and the full name otherwise.
                logo.setLogo(
                    assetLive.imageResources.channelLogoImage, if (intent.getBooleanExtra(FROM_DVR, false)) {
                        assetLive.title
                    } else {
                        assetLive.fullName
                    }
                )
                logo.setParams(
                    binding.root.resources.getDimension(R.dimen.info_page_channel_logo_width)
                        .toInt(),
                    binding.root.resources.getDimension(R.dimen.info_page_channel_logo_height)
                        .toInt(),
                    ImageView.ScaleType.FIT_CENTER
                )
                Timber.d("InfoCustomImageActivity_assetLive: $assetLive")

                // The first part is the month and day, added only when start is non-zero. Two
                // times follow only when end is also non-zero. All parts are joined with " - ".
                val date = mutableListOf<String>()

                assetLive.events.first().apply {
                    if (start.toInt() != 0) {
                        date.add(DateUtils.currentTimeInMillisToMonthAndDay(start))
                        if (end.toInt() != 0) {
                            // With the US time format the preformatted start and end strings are
                            // converted; otherwise the times are formatted from the millisecond
                            // values.
                            if (clientProvider.hasUSTimeFormat()) {
                                date.add(DateUtils.changeToUSFormat(formattedStart))
                                date.add(DateUtils.changeToUSFormat(formattedEnd))
                            } else {
                                date.add(DateUtils.currentTimeInMillisToHoursMinutes(start))
                                date.add(DateUtils.currentTimeInMillisToHoursMinutes(end))
                            }
                        }
                    }
                }

                dateInfo.text =
                    getString(R.string.date_info_format_with_dash, date.joinToString(" - "))

                // Covers every ProgramType value, and the label is shown only when its string is
                // not empty.
                programType.text = when (assetLive.events.first().programType) {
                    ProgramType.PAST -> getString(R.string.program_type_event_past)
                    ProgramType.LIVE -> getString(R.string.program_type_event_live)
                    ProgramType.FUTURE -> getString(R.string.program_type_event_future)
                }
                programType.isVisible = programType.text.isNotEmpty()

                // The text label is filled only when parentalRatingLogos returns true for this
                // level and icon view.
                if (ParentalRatingUtils.parentalRatingLogos(
                        assetLive.prlevel,
                        infoPrLevelIcon
                    )
                ) {
                    infoPrLevelText.text = ParentalRatingUtils.valToLabel(
                        assetLive.prlevel,
                        applicationContext
                    )
                }
            }
            // Runs outside the toolbar scope, on the asset's own ratings list.
            configureRatings(assetLive.assetRatings)
        }

        // Only the three live types are appended; an asset with any other typeAsset is left out of
        // the pager.
        when (assetLive.typeAsset) {
            "LIVE" -> assetList.add(assetLive.copy(typeAsset = "LIVE"))
            "LIVE_START_OVER" -> assetList.add(assetLive.copy(typeAsset = "LIVE_START_OVER"))
            "LIVE_CATCHUP" -> assetList.add(assetLive.copy(typeAsset = "LIVE_CATCHUP"))
        }
    }

    /**
     * Packages show no bottom info row. The url is taken from the intent's package, not from the
     * fetched asset.
     */
    private fun configurePackageToolbar(asset: AssetPackage) {
        with(binding) {
            with(toolbarInfoPageLayout) {
                Timber.d("InfoCustomImageActivity_assetPackage: $asset")
                configureBannerImage(asset)
                setSupportActionBar(this.infoPageToolbar)

                bottomInfoLayout.visibility = View.GONE

                toolbarInfoPageLayout.infoTitle.text = asset.titleAsset
                asset.url =
                    getExtraFromJson(ASSET_EXTRA, AssetPackage::class.java).url

                assetList.add(asset)

                rtlUtils.refreshDirection(infoExtra)
            }
        }

    }

    private fun parseQuality(quality: List<String>): List<String> {
        val qualityList = arrayListOf<String>()
        for (item in quality) {
            var itemText = item
            if (itemText.contains("reach", true)) {
                itemText = itemText.drop(5)
            }
            qualityList.add(itemText)
        }
        return qualityList.distinct()
    }

    /**
     * Rebuilds the pager and its settings from the current assetList, binds the chip and rating
     * recyclers, shows any message passed in the intent, and records a details event for the last
     * asset.
     */
    private fun configureLayout() {
        adapter = InfoCustomImageViewPagerAdapter(supportFragmentManager)
        Timber.d("InfoCustomImageActivity_configureLayout_sswl $shouldShowWishlist")
        adapter.setWishlistVisibility(shouldShowWishlist)

        adapter.setRecordingId(seriesRecordingId)

        adapter.setDvrStatus(intent.getBooleanExtra(FROM_DVR, false))

        adapter.submitAssetList(assetList)
        binding.viewPager.adapter = adapter

        checkMessages()

        binding.toolbarInfoPageLayout.qualityRecyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.toolbarInfoPageLayout.qualityRecyclerView.adapter = qualitiesAdapter

        binding.toolbarInfoPageLayout.ratingsRecyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.toolbarInfoPageLayout.ratingsRecyclerView.adapter = ratingsAdapter

        // The details event is saved on the IO dispatcher under lifecycleScope, so it is cancelled
        // if the activity is destroyed first.
        assetList.lastOrNull()?.let { asset ->
            currentAssetId = asset.idAsset
            val detailsEvent = setAnalyticParametersForDetailsEvent(asset)
            lifecycleScope.launch(Dispatchers.IO) {
                mkAnalytic.saveDetailsEvent(detailsEvent)
            }
        }
    }

    /**
     * -1 means the extra is absent. The success extra is checked first and wins if both are set,
     * and each value is used as a string resource id for the success message.
     */
    private fun checkMessages() {
        when {
            intent.getIntExtra(SUCCESS_MESSAGE, -1) != -1 -> {
                val message = intent.getIntExtra(SUCCESS_MESSAGE, -1)
                showMessage(getString(message), R.drawable.ic_tic_white)
            }
            intent.getIntExtra(ERROR_MESSAGE, -1) != -1 -> {
                val message = intent.getIntExtra(ERROR_MESSAGE, -1)
                showErrorMessage(message)
            }
        }
    }

    /**
     * getIntent does not set SUCCESS_MESSAGE or ERROR_MESSAGE; callers add them to the returned
     * Intent themselves.
     */
    companion object {
        const val SUCCESS_MESSAGE = "SUCCESS_MESSAGE"
        const val ERROR_MESSAGE = "ERROR_MESSAGE"
        private const val ASSET_EXTRA = "asset_extra"
        private const val ASSET_TYPE = "asset_type"
        private const val FROM_DVR = "from_dvr"
        private const val SHOULD_SHOW_WISHLIST = "should_show_wishlist"

        /**
         * Encodes the asset and its type as JSON extras. The type is JSON-encoded too, so "LIVE"
         * is stored as "\"LIVE\"" and bindViewModel decodes it back.
         */
        fun getIntent(
            context: Context,
            iAsset: IAsset,
            assetType: String,
            fromDvr: Boolean,
            shouldShowWishlist: Boolean = true
        ): Intent {
            val intent = Intent(
                context,
                InfoCustomImageActivity::class.java
            )
            intent.putExtra(
                ASSET_EXTRA,
                Gson().toJson(iAsset)
            )
            intent.putExtra(
                ASSET_TYPE,
                Gson().toJson(assetType)
            )
            intent.putExtra(FROM_DVR, fromDvr)
            intent.putExtra(SHOULD_SHOW_WISHLIST, shouldShowWishlist)
            return intent
        }
    }

    /**
     * Sends the "Close" navigation event with the asset ids gathered so far.
     */
    override fun onDestroy() {
        super.onDestroy()
        sendNavigationEvent(false)
    }

    /**
     * Stores the ids joined by commas (ids "a" and "b" give "a,b") and sends an "Open" navigation
     * event on every call.
     */
    fun setAssetInfo(similarEvents: List<IAsset>) {
        currentSimilarAssetIds =
            similarEvents.joinToString(separator = ",") { iAsset -> iAsset.idAsset }
        sendNavigationEvent(true)
    }

    @OptIn(DelicateCoroutinesApi::class)
    private fun sendNavigationEvent(isOpen: Boolean) {
        val navigationEvent = setAnalyticsParametersForNavigationEvent(isOpen)
        // The "Close" event is sent while the activity is being destroyed, when lifecycleScope
        // is already cancelled, so it uses a scope that outlives the activity.
        (if (isOpen) lifecycleScope else GlobalScope).launch {
            mkAnalytic.saveNavigationEvent(navigationEvent)
        }
    }

    // Builds the analytic parameters for a navigation event.
    private fun setAnalyticsParametersForNavigationEvent(isOpen: Boolean): AnalyticEventSave =
        AnalyticEventSave(
            eventType = AnalyticEventType.NAVIGATION.eventName,
            page = javaClass.canonicalName?.let { it.classNameFromCanonical() },
            section = if (isOpen) "Open" else "Close",
            similarResultsIds = currentSimilarAssetIds,
            resultsIds = currentAssetId
        )

    // Maps the asset subtype to the content type reported in details events.
    private fun detailsType(asset: IAsset) = when (asset.subType) {
        "SERIES", "season" -> "Series"
        "EPISODE", "VOD", "VIDEOTICKET", "ASSET" -> "Movie"
        else -> "Program"
    }

    /**
     * Builds the details event from the asset's title and id, with a content type of "Series",
     * "Movie" or "Program" chosen by detailsType.
     */
    private fun setAnalyticParametersForDetailsEvent(asset: IAsset): AnalyticEventSave =
        AnalyticEventSave(
            eventType = AnalyticEventType.DETAILS.eventName,
            searchedText = asset.titleAsset.ifEmpty { "" },
            contentType = detailsType(asset),
            resultsIds = asset.idAsset.ifEmpty { "" }
        )

    /**
     * Live assets use their first event's image, tablet banner or vertical poster, and fall back
     * to the channel image when that is empty. Other assets use their own images, with
     * defaultImage passed as the fallback.
     */
    private fun configureBannerImage(asset: IAsset) {
        val image = if (asset is AssetLive) {
            with(asset) {
                (if (isTablet) events.first().imageResources.contentBannerImage
                else events.first().imageResources.posterVerticalImage).run {
                    ifEmpty { this@with.imageResources.channelImage }
                }
            }
        } else {
            with(asset) {
                if (isTablet) images.contentBannerImage
                else images.posterVerticalImage
            }
        }

        with(binding.toolbarInfoPageLayout) {
            Timber.d("InfoCustomImageActivity_configureBannerImage: $image")
            // The image is as wide as the device, and its height is the device height times
            // layoutHeightPercentage; for example, 2000 px at 0.6 gives 1200 px.
            assetInfoImage.layoutParams = CollapsingToolbarLayout.LayoutParams(
                deviceBounds.first,
                (deviceBounds.second * layoutHeightPercentage).toInt()
            )
            styles.initAssetImage(
                assetInfoImage,
                ImageResolutionConstants.setImageDimens(
                    image, deviceBounds.first,
                    deviceBounds.second
                ), asset.images.defaultImage
            )
        }
    }

    /**
     * Builds the " | "-separated info line. Seasons get a season count and asynchronously loaded
     * genres; every other asset gets year, first country, up to three genres and a duration in
     * minutes.
     */
    private fun configureExtraInfo(asset: IAsset) {
        configureRatings(asset.assetRatings)
        val extraInfo = mutableListOf<String>()

        if (clientProvider.hasCustomPrIcons()) {
            asset.prname.takeIf { !it.isNullOrEmpty() }?.let { extraInfo.add(it) }
        }

        if (asset.subType?.uppercase() == "season".uppercase()) {
            // The count is shown only when it is above 0, with the plural label for counts above
            // 1.
            if ((asset.seasonCount ?: 0) > 0) {
                if ((asset.seasonCount ?: 0) > 1) {
                    asset.seasonCount.toString()
                        .plus(" ${getString(R.string.seasons).lowercase().capitalizeWords()}")
                } else {
                    asset.seasonCount.toString().plus(" ${getString(R.string.season)}")
                }.run {
                    extraInfo.add(this)
                }
            }

            // The callback runs after this method has returned. It then sets infoExtra again to
            // the plain join, which replaces the text set at the end of this method.
            viewModel.getExtraInfoOfEpisode(asset.toMediaAsset())
                .observeEventAndUnsubscribe(this) { extraAsset ->
                    val extraAssetInfo = AbstractMediaElement.mapAbstractMediaElementToIAsset(extraAsset)

                    asset.genre =
                        extraAssetInfo.genres.take(maxGenreDisplayed).filter { it.isNotEmpty() }.joinToString()

                    if (asset.genres.isNotEmpty()) {
                        extraInfo.add(
                            asset.genres.take(maxGenreDisplayed)
                                .filter { it.isNotEmpty() }.joinToString()
                        )
                    }

                    binding.toolbarInfoPageLayout.infoExtra.text = extraInfo.joinToString(" | ")
                }
        } else {
            // 0 means no year.
            if (asset.year != 0) {
                extraInfo.add(asset.year.toString())
            }
            if (asset.countries.isNotEmpty()) {
                extraInfo.add(asset.countries.first())
            }
            if (asset.genres.isNotEmpty()) {
                val genres = asset.genres
                    .take(maxGenreDisplayed)
                    .filter { it.isNotEmpty() }

                if (genres.isNotEmpty()) {
                    extraInfo.add(
                        genres.joinToString { it }
                    )
                }
            }
            // Whole minutes, rounded down; for example, 5,400,000 ms shows 90.
            if (asset.duration.toInt() != 0) {
                extraInfo.add(
                    binding.root.resources.getString(
                        R.string.episode_duration,
                        TimeUnit.MILLISECONDS.toMinutes(asset.duration.toLong()).toString()
                    )
                )
            }
            // startTime and endTime are numeric strings, and "0" or empty falls back to the live
            // times from the intent.
            val startAt = if (asset.startTime != "0" && asset.startTime.isNotEmpty()) {
                asset.startTime.toLong()
            } else {
                liveStartTime
            }
            val endAt = if (asset.endTime != "0" && asset.endTime.isNotEmpty()) {
                asset.endTime.toLong()
            } else {
                liveEndTime
            }
            // Only used when the asset has no duration. Each time is rounded down to minutes
            // before subtracting, so 1,000,000 and 3,700,000 ms give 61 - 16 = 45.
            if (startAt > 0L && endAt > 0L && asset.duration.toInt() == 0) {
                extraInfo.add(
                    binding.root.resources.getString(
                        R.string.episode_duration,
                        (TimeUnit.MILLISECONDS.toMinutes(endAt) - TimeUnit.MILLISECONDS.toMinutes(
                            startAt
                        )).toString()
                    )
                )
            }
        }

        // When the client uses custom PR icons, the rating name goes into the text instead.
        // Otherwise the icon path here sets the label when a logo is shown.
        if (!clientProvider.hasCustomPrIcons()) {
            if (!ParentalRatingUtils.parentalRatingLogos(
                    asset.prlevel,
                    binding.toolbarInfoPageLayout.infoPrLevelIcon
                )
            ) {
                extraInfo.add(
                    ""
                )
            } else binding.toolbarInfoPageLayout.infoPrLevelText.text =
                ParentalRatingUtils.valToLabel(
                    asset.prlevel, applicationContext
                )
        }

        // Assets that have qualities get the line wrapped in the extra-info format string.
        binding.toolbarInfoPageLayout.infoExtra.isVisible = extraInfo.isNotEmpty()
        binding.toolbarInfoPageLayout.infoExtra.text =
            if (asset.assetQualitiesList.isNotEmpty()) {
                getString(
                    R.string.extra_info_format, extraInfo.joinToString(" | ")
                )
            } else {
                extraInfo.joinToString(" | ")
            }
    }

    /**
     * Replaces the rating items, and the ratings row is shown only when the list is not empty.
     */
    private fun configureRatings(ratingsList: List<RatingValues>) {
        ratingsAdapter.setItems(ratingsList.toMutableList())
        binding.toolbarInfoPageLayout.layoutRatings.isVisible = ratingsList.isNotEmpty()
    }

    /**
     * Sends the user to the main screen when the connection is lost and the client has a no-Wi-Fi
     * screen.
     */
    override fun isInternetAvailable(isAvailable: Boolean) {
        super.isInternetAvailable(isAvailable)
        if (clientProvider.hasNoWifiScreen() && !isAvailable) {
            navigator.goToMain()
        }
    }

    /**
     * Episodes whose season and episode numbers are both not -1 get the numbered title format with
     * the separator "-". Every other asset gets its plain title.
     */
    private fun getVodTitle(asset: AssetVod) =
        if (asset.subType == "EPISODE" && asset.vodInfo.episode != -1 && asset.vodInfo.season != -1) {
            (getString(
                R.string.info_page_episode_title,
                asset.vodInfo.season,
                asset.vodInfo.episode,
                "-",
                asset.title
            ))
        } else asset.title

    /**
     * episodeNumber must parse as an Int when it is non-empty and not "0". For example, "3" with
     * season 2 formats season 2, episode 3; a missing or zero number gives just the episode name.
     */
    private fun getLiveTitle(program: Program): String? {
        val episodeNumber = program.episodeNumber
        return if (!episodeNumber.isNullOrEmpty() && episodeNumber != "0" && program.seasonNumber != null && program.seasonNumber != 0) {
            getString(
                R.string.info_page_episode_title,
                program.seasonNumber,
                episodeNumber.toInt(),
                "-",
                program.episodeName
            )
        } else program.episodeName
    }

    /**
     * For series the id falls back through ifNullOrEmptyDefault from idSerie to id to
     * assetExternalId; other subtypes skip idSerie.
     */
    private fun getId(assetVod: AssetVod) =
        if (assetVod.subType?.uppercase() == "SERIES") {
            assetVod.idSerie.ifNullOrEmptyDefault(
                assetVod.id.ifNullOrEmptyDefault(
                    assetVod.assetExternalId
                )
            )
        } else {
            assetVod.id.ifNullOrEmptyDefault(assetVod.assetExternalId)
        }
}
