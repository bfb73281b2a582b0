/*
 * Shows the detail page for one asset (VOD, recording or live program) that arrives in the
 * launching intent as Gson JSON, and offers play, start-over, record and delete-recording actions.
 * getIntent serializes the asset under a key for its type, and getIasset deserializes a fresh
 * copy. bindViewModel stores that copy in asset and hands it to loadAsset to fill the views. For
 * non-VOD types the view model is also asked to load the live asset, and its data observer feeds
 * loadAsset again. The options row is driven by actionList and actionsAdapter, which loadAsset and
 * the recording observer in subscribe both clear, refill and rebind, so the last writer wins.
 * Playback requests go through defineClickOnButton and the view model observers to
 * navigator.goToVideo.
 */
package com.normevik.activities

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.graphics.drawable.toBitmap
import com.google.gson.Gson
import com.normevik.R
import com.normevik.adapters.AssetAdapter
import com.normevik.adapters.SimpleActionAdapter
import com.normevik.databinding.ActivityChapterInfoBinding
import com.normevik.dialogs.BookmarkDialog
import com.normevik.dialogs.DeleteRecordingDialog
import com.normevik.utils.ParentalRatingUtils
import com.galnevex.common.domain.DateUtils
import com.galnevex.common.domain.SimpleAction
import com.galnevex.common.domain.SimpleActionTypes.DeleteRecording
import com.galnevex.common.domain.SimpleActionTypes.Record
import com.galnevex.common.domain.SimpleActionTypes.StartOver
import com.galnevex.common.domain.TimeUtils
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetRecording
import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.RecordingType
import com.galnevex.common.domain.currentTimeMillis
import com.galnevex.core.viewmodels.InfoChapterActivityViewModel
import com.galnevex.core.viewmodels.InfoChapterViewModel
import com.galnevex.core.viewmodels.ViewState
import com.galnevex.core.viewmodels.infopages.InfoPageViewModel
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.viewModel

class InfoChapterActivity : ActivityBase<ActivityChapterInfoBinding>() {

    /**
     * Set in bindViewModel from the intent. It is lateinit, so the state observer's getChannel
     * call, or any other read before bindViewModel runs, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var asset: IAsset

    /**
     * Created anew on each related-content emission by configureSimilarContentRecycler, and null
     * until the first non-empty list arrives.
     */
    private var similarContentAdapter: AssetAdapter? = null
    /**
     * Milliseconds returned by DateUtils.getTimeDiff for the asset end date, recomputed on every
     * loadAsset call and compared against hoursToNotify to decide whether the expire banner stays
     * visible.
     */
    var timeToExpire: Long = 0

    private val viewModel: InfoChapterActivityViewModel by viewModel()
    private val infoPageViewModel: InfoPageViewModel by viewModel()
    internal val infoChapterViewModel: InfoChapterViewModel by viewModel()

    /**
     * Replaced rather than mutated, both by loadAsset for live programs and by every recording
     * branch in subscribe. Whichever instance is current when setItems runs receives actionList,
     * so binding.options.adapter must be reassigned after each replacement.
     */
    var actionsAdapter = SimpleActionAdapter {}
    /**
     * Shared list of option buttons. It is cleared at the start of each rebuild and handed to
     * actionsAdapter.setItems, so entries appear in the order they are added.
     */
    val actionList = mutableListOf<SimpleAction>()

    /**
     * 4 × 60 × 60 × 1000 = 14,400,000 ms, or four hours. An expiry at or beyond this keeps the
     * expire banner hidden.
     */
    private val hoursToNotify: Int = 4 * 60 * 60 * 1000

    /**
     * Day offsets passed to DateUtils.getCalendarFromCurrent as the cut-offs for the "today" and
     * "tomorrow" availability labels.
     */
    private val today = 1
    private val tomorrow = 2
    /**
     * Pattern given to DateUtils.msToString for end dates past the tomorrow cut-off.
     */
    private val dateFormat: String = "EEE - d MMM"

    override fun getResourceLayout(): Int {
        return R.layout.activity_chapter_info
    }

    override fun initializeView() {
        // The toolbar gets an empty title; the asset title is shown in infoTitle by loadAsset.
        showViewDefaultToolbar("")
        styles.applyButtonStyle(binding.seeButton)

    }

    override fun bindViewModel() {
        binding.appResource = appResource
        // Each getIasset call deserializes a new object. This instance is the one later handlers
        // mutate and pass around, while getIasset calls elsewhere see the untouched intent data.
        asset = getIasset()

        // Types other than "VOD" and "CATCHUP_VOD" ask the view model for fresh data. The answer
        // arrives through the data observer, which calls loadAsset again with it.
        if (!listOf("VOD", "CATCHUP_VOD").contains(asset.type)) {
            infoChapterViewModel.loadLiveAsset(asset)
        }
        // Fills the views at once from the intent copy; a later data emission overwrites them.
        loadAsset(asset)
    }

    /**
     * Fills every view from one asset and is called from both bindViewModel and the data observer,
     * so each step overwrites rather than appends. The exception is setParentalRatingLevel, which
     * appends to infoExtra and therefore must follow the line that sets infoExtra. VOD assets use
     * vodInfo, recordings hand off to setRecording, and live assets take most fields from program
     * and build a StartOver/Record adapter. The tail binds actionsAdapter and requests related
     * content.
     */
    private fun loadAsset(asset: IAsset) {

        // An empty fullscreen image falls back to the "no_image" key, which styles.initAssetImage
        // handles.
        val url = if (asset.images.fullscreenImage.isNotEmpty()) asset.images.fullscreenImage else "no_image"
        styles.initAssetImage(binding.assetInfoImage, url)

        timeToExpire = DateUtils.getTimeDiff(asset.endDate)

        // The banner stays only for a non-zero difference below 14,400,000 ms. For example,
        // 3,600,000 (one hour) keeps it, while 20,000,000 hides it.
        if (timeToExpire == 0L || timeToExpire >= hoursToNotify) {
            binding.expire.visibility = View.GONE
        }

        // Null and 0 both mean there is no end date, so the label is hidden.
        if (asset.endDate == null || asset.endDate == 0L) {
            binding.expireDate.visibility = View.GONE
        } else {
            // The checks run in order. An end before the today cut-off reads "today", one before
            // the tomorrow cut-off reads "tomorrow", and anything later shows the date formatted
            // with dateFormat.
            binding.expireDate.text =
                    if (asset.endDate!! < DateUtils.getCalendarFromCurrent(today).timeInMillis) {
                        getString(R.string.available_until) + ": " + getString(R.string.today)
                    } else if (asset.endDate!! < DateUtils.getCalendarFromCurrent(tomorrow).timeInMillis) {
                        getString(R.string.available_until) + ": " + getString(R.string.tomorrow)
                    } else {
                        getString(R.string.available_until) + ":  " + DateUtils.msToString(asset.endDate, dateFormat)
                    }

        }

        binding.infoTitle.text = asset.titleAsset
        binding.infoExtra.text = asset.extraInfo
        // Visible by default. The VOD branch hides it for a non-positive score, and the recording
        // and live branches always hide it.
        binding.rating.visibility = VISIBLE
        // An empty uri hides the play button; the live branch below forces it back on.
        binding.seeButton.visibility = if (asset.uri.isEmpty()) GONE else VISIBLE

        if (asset is AssetVod) {
            binding.text.text = asset.vodInfo.synopsis
            if (asset.vodInfo.cast.isNotEmpty()) {
                // cast_placeholder is rendered as HTML with the names joined by ", ". When the
                // cast is empty, the previous text stays.
                binding.cast.text = Html.fromHtml(getString(R.string.cast_placeholder, asset.vodInfo.cast.joinToString(", ")))
            }
            binding.rating.rating = asset.vodInfo.score
            if (asset.vodInfo.score <= 0) {
                binding.rating.visibility = GONE
            }
            setParentalRatingLevel(asset.vodInfo.rating)
            defineClickOnButton(asset)
        } else if (asset is AssetRecording) {
            binding.text.text = asset.synopsisAsset
            binding.rating.visibility = GONE
            binding.seeButton.visibility = GONE
            // No actions are built here for recordings; the options come from the recording
            // observer in subscribe, which clears and refills actionList.
            infoChapterViewModel.setRecording(asset)
        } else if (asset is AssetLive) {
            // A live asset with no program keeps the generic fields set above and gets no new
            // action adapter, so actionList keeps its previous contents.
            asset.program?.let { program ->
                styles.initAssetImage(binding.assetInfoImage, program.imageResources.fullscreenImage)
                binding.infoTitle.text = program.title

                // Builds "category | year | duration | " using at most one category. For example,
                // ["Drama", "2020", "<duration>"] becomes "Drama | 2020 | <duration> | ", and
                // setParentalRatingLevel may then append the rating label after the trailing
                // separator.
                var info = mutableListOf<String>()

                program.categories.firstOrNull()?.let {
                    // capitalize upper-cases only the first character.
                    info.add(it.capitalize())
                }
                if (program.year != 0) {
                    info.add("${program.year}")
                }
                // The duration is read from a fresh getIasset copy, meaning the intent's program
                // rather than the program argument. On a data-observer reload it still reflects
                // the launching asset.
                val duration = getIasset().program?.duration?.toInt()
                if (duration != null && duration > 0) {
                    info.add(TimeUtils.millisToHourMinutesSeconds(duration))
                }
                binding.infoExtra.text = if (info.isNotEmpty()) {
                    // limit = 4 never truncates here, since at most three items are added.
                    info.joinToString(" | ", postfix = " | ", limit = 4)
                } else {
                    ""
                }

                setParentalRatingLevel(program.prLevel ?: 0)

                binding.rating.visibility = GONE
                binding.seeButton.visibility = VISIBLE
                binding.text.text = program.shortDescription
                if (!program.actors.isNullOrEmpty()) {
                    binding.cast.text = Html.fromHtml(getString(R.string.cast_placeholder, program.actors?.joinToString(", ")))
                }
                // Both icon branches prefix the label with two spaces and put an ImageSpan over
                // index 0..1. The first space is drawn as a 50 × 50 pixel bitmap of the icon, and
                // the second separates it from the text.
                if (asset.typeAsset == "LIVE_CATCHUP" && clientProvider.distinguishCatchupOrStartover()) {
                    val d: Drawable = binding.seeButton.context.resources.getDrawable(R.drawable.ic_catchup)
                    val bitmap: Bitmap = d.toBitmap()
                    val bitmapScaled: Bitmap = Bitmap.createScaledBitmap(bitmap, 50, 50, false)
                    val spannableStringBuilder = SpannableStringBuilder()
                    spannableStringBuilder.append("  " + binding.seeButton.context.resources.getString(R.string.watch_catchup))
                    spannableStringBuilder.setSpan(ImageSpan(this, bitmapScaled), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.seeButton.text = spannableStringBuilder
                } else if (clientProvider.distinguishCatchupOrStartover()) {
                    val d: Drawable = binding.seeButton.context.resources.getDrawable(R.drawable.ic_live_ghost)
                    val bitmap: Bitmap = d.toBitmap()
                    val bitmapScaled: Bitmap = Bitmap.createScaledBitmap(bitmap, 50, 50, false)
                    val spannableStringBuilder = SpannableStringBuilder()
                    spannableStringBuilder.append("  " + binding.seeButton.context.resources.getString(R.string.ver_canal))
                    spannableStringBuilder.setSpan(ImageSpan(this, bitmapScaled), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.seeButton.text = spannableStringBuilder
                } else {
                    binding.seeButton.text = getString(R.string.ver_canal)
                }

                infoChapterViewModel.loadProgram(program.id)

                // Cleared before the new adapter is built, so repeated loadAsset calls do not
                // stack StartOver entries.
                actionList.clear()
                // The lambda captures this call's asset. StartOver blanks its url and hands a copy
                // to loadStartOver, whose result reaches the startOverAsset observer. Record sends
                // the current event id (empty when there is none) and empties the adapter's items.
                actionsAdapter = SimpleActionAdapter { action ->
                    when (action.id) {
                        StartOver -> {
                            if ((asset as AssetLive).url.isNotEmpty()) {
                                asset.url = ""
                            }
                            infoChapterViewModel.loadStartOver((asset as AssetLive).copy())
                        }
                        Record -> {
                            infoChapterViewModel.recordProgram(asset.currentEvent?.id
                                    ?: "")
                            actionsAdapter.items.clear()
                        }
                        else -> {
                        }
                    }
                }

                // StartOver is offered only for plain "LIVE" assets whose program allows
                // start-over and is currently airing.
                if (asset.typeAsset == "LIVE"
                        && program.isStartOverEnabled
                        && program.isCurrentEvent) {
                    actionList.add(
                        SimpleAction(
                            StartOver,
                            resources.getString(R.string.catchup),
                            R.drawable.ic_restart
                        )
                    )
                }
            }
            // Runs even when program is null, so the button still applies the not-allowed and
            // bookmark logic to the live asset.
            defineClickOnButton(asset)
        } else {
            binding.rating.visibility = VISIBLE
        }
        // Assumes the rating bar's progress drawable is a LayerDrawable; any other drawable throws
        // ClassCastException.
        styles.applyStarColor(binding.rating.progressDrawable as LayerDrawable)

        // Binds whichever adapter is current. For VOD, or a live asset without a program, that is
        // the existing adapter with the unchanged actionList.
        binding.options.adapter = actionsAdapter
        actionsAdapter.setItems(actionList)

        // Live assets request recommendations. VODs request related content and cast only when
        // dynamic content is enabled, and related content comes back through the relatedContent
        // observer.
        if (asset is AssetLive) {
            infoPageViewModel.getLiveRecommendationList(asset)
        } else if (asset is AssetVod && clientProvider.isAppManagerDynamicContent()) {
            infoPageViewModel.getRelatedContent(asset)
            infoPageViewModel.getCastAndCrew(asset)
        }
    }

    /**
     * Installs the play button handler for the given asset, replacing any earlier listener, so the
     * last caller decides what the button plays. The recording observer calls it with either the
     * recording or the live asset, depending on the branch.
     */
    private fun defineClickOnButton(iAsset: IAsset) {
        binding.seeButton.setOnClickListener {
            // Checked first: a not-allowed asset only shows a message, whatever its type or
            // bookmark.
            if (iAsset.status == AssetStatus.LOGGED_NOT_ALLOWED) {
                showMessage(R.string.not_allowed_content)
            } else if (iAsset.type == "LIVE_CATCHUP") {
                iAsset.program?.let {
                    infoChapterViewModel.getCatchup(it, iAsset)
                }
            } else {
                // A bookmark other than null, empty or "0" opens BookmarkDialog, whose callback
                // passes fromBeginning on to goToVideo. For example, "120" shows the dialog, while
                // "0" plays directly.
                if (!iAsset.bookmarkPosition.isNullOrEmpty() && iAsset.bookmarkPosition != "0") {
                    BookmarkDialog.createDialog(
                        iAsset.titleAsset,
                        iAsset.bookmarkPosition.toString(),
                        this@InfoChapterActivity,
                        { position -> navigator.goToVideo(iAsset.apply { bookmarkPosition = position }, false) }
                    )
                } else {
                    // Without a usable bookmark, plays directly with both flags false.
                    navigator.goToVideo(iAsset, false, false)
                }
            }
        }
    }

    /**
     * Sets the rating icon through parentalRatingLogos. Only when that returns true is
     * valToLabel's text appended to the current infoExtra, so a second call without resetting
     * infoExtra would append the label twice.
     */
    private fun setParentalRatingLevel(rating: Int) {
        if (ParentalRatingUtils.parentalRatingLogos(rating, binding.infoPrLevelIcon)) {
            binding.infoExtra.text = binding.infoExtra.text.toString() + ParentalRatingUtils.valToLabel(rating, applicationContext)
        }
    }

    override fun loadTexts() {}

    companion object {

        /**
         * Extra keys, one per concrete asset type; getIasset reads back the same key that
         * getIntent wrote.
         */
        private const val ASSET_VOD = "asset_vod"
        private const val ASSET_LIVE = "asset_live"
        private const val ASSET_RECORDING = "asset_recording"

        /**
         * Serializes the asset with Gson under a key chosen by its concrete type. Any other IAsset
         * type throws Resources.NotFoundException, so callers may pass only VOD, recording or live
         * assets.
         */
        fun getIntent(context: Context, assetVod: IAsset) = Intent(context, InfoChapterActivity::class.java).apply {
            if (assetVod is AssetVod) {
                putExtra(ASSET_VOD, Gson().toJson(assetVod))
            } else if (assetVod is AssetRecording) {
                putExtra(ASSET_RECORDING, Gson().toJson(assetVod))
            } else if (assetVod is AssetLive) {
                putExtra(ASSET_LIVE, Gson().toJson(assetVod))
            } else {
                throw Resources.NotFoundException("This asset cant be here")
            }
        }
    }

    /**
     * Checks keys in live, VOD, recording order and deserializes a new object on each call. An
     * intent without any of the keys throws Resources.NotFoundException.
     */
    private fun getIasset(): IAsset {
        return when {
            intent.extras?.containsKey(ASSET_LIVE) == true -> Gson().fromJson(intent.extras?.getString(ASSET_LIVE), AssetLive::class.java)
            intent.extras?.containsKey(ASSET_VOD) == true -> Gson().fromJson(intent.extras?.getString(ASSET_VOD), AssetVod::class.java)
            intent.extras?.containsKey(ASSET_RECORDING) == true -> Gson().fromJson(intent.extras?.getString(ASSET_RECORDING), AssetRecording::class.java)
            else -> throw Resources.NotFoundException()
        }
    }

    /**
     * Registers all observers. The recording observer rebuilds actionList and actionsAdapter by
     * recording status, and the others handle channel state, catch-up and start-over playback,
     * reloaded asset data and related content.
     */
    override fun subscribe() {
        // Each emission clears actionList, whether or not the value is an AssetRecording, and
        // setItems at the end applies the rebuilt list to whichever adapter is current.
        infoChapterViewModel.recording.observe(this) { asset ->
            actionList.clear()
            if (asset is AssetRecording) {
                when (asset.status) {
                    // NEW hides the play button and offers only a delete action. The exception is
                    // when the intent's live asset is an nPVR event still airing: play is
                    // re-enabled for the live asset and StartOver can be added.
                    RecordingType.NEW -> {
                        binding.seeButton.visibility = GONE
                        actionsAdapter = SimpleActionAdapter { action ->
                            when (action.id) {
                                DeleteRecording -> {
                                    DeleteRecordingDialog.createDialog(
                                        RecordingType.NEW,
                                        !asset.serieIDAsset.isNullOrEmpty(),
                                        this,
                                        { infoChapterViewModel.deleteRecording(asset) }
                                    )
                                }
                                else -> {
                                }
                            }
                        }

                        // ias is a fresh copy from the intent, distinct from the recording emitted
                        // here. Delete actions use the recording, while play and StartOver use
                        // ias.
                        val ias = getIasset()

                        if (ias is AssetLive && ias.currentEvent?.isnPvr == true) {
                            // A missing NPVR_PROFILE counts as "true", and the check is a
                            // substring match on the lower-cased value, so "TRUE" or "true,x" also
                            // pass. The event must also end after now; a null end counts as 0 and
                            // fails.
                            var isSupported = preferenceService.getPreference("NPVR_PROFILE")
                                ?.lowercase() ?: "true"
                            if (isSupported.contains("true")
                                    && (ias.currentEvent?.end
                                    ?: 0L) > currentTimeMillis()
                            ) {

                                defineClickOnButton(ias)
                                binding.seeButton.visibility = VISIBLE
                                // Replaces the delete-only adapter with one that also handles
                                // StartOver, so delete still works either way.
                                actionsAdapter = SimpleActionAdapter { action ->

                                    when (action.id) {
                                        StartOver -> {
                                            val program = ias.program
                                            if(program != null) {
                                                val myAsset = (ias as AssetLive).copy()
                                                val urlStartOver = myAsset.startOverUrl
                                                val minus5Minutes = TimeUnit.MINUTES.toMillis(5)
                                                // Fills the "<startTime>" placeholder with the
                                                // program start minus five minutes, right-padded
                                                // with zeros to 17 characters. For example, a start
                                                // of 1000000300000 becomes 1000000000000 and then
                                                // "10000000000000000". A value already 17 characters
                                                // or longer is used unchanged, and a URL without the
                                                // placeholder is left as is.
                                                myAsset.startOverUrl = urlStartOver.replace("<startTime>", (program.start - minus5Minutes).toString().padEnd(17, '0'))
                                                myAsset.guardTimeUIPosition = program.guardTimeUI
                                                myAsset.typeAsset = "LIVE_START_OVER"
                                                // The copy is played directly here, unlike the
                                                // loadAsset StartOver path, which goes through
                                                // loadStartOver.
                                                navigator.goToVideo(myAsset, true)
                                            }
                                        }
                                        DeleteRecording -> {
                                            DeleteRecordingDialog.createDialog(
                                                RecordingType.NEW,
                                                !asset.serieIDAsset.isNullOrEmpty(),
                                                this,
                                                { infoChapterViewModel.deleteRecording(asset) }
                                            )
                                        }
                                        else -> {
                                        }
                                    }
                                }
                                binding.options.adapter = actionsAdapter
                                // add start over byRecording
                                if (preferenceService.getPreference(
                                        "token"
                                    ) != null && (ias as AssetLive).typeAsset == "LIVE"
                                ) {
                                    actionList.add(
                                        SimpleAction(
                                            StartOver,
                                            resources.getString(R.string.catchup),
                                            R.drawable.ic_restart
                                        )
                                    )
                                }
                            }
                        }

                        // Rebinding covers the case where the nPVR branch did not run, so the
                        // delete-only adapter is shown.
                        binding.options.adapter = actionsAdapter
                        actionList.add(
                            SimpleAction(
                                DeleteRecording,
                                resources.getString(R.string.record_new),
                                R.drawable.ic_record_new
                            )
                        )
                    }
                    // RECORDING follows the same structure as NEW, but the delete entry is added
                    // before any StartOver entry and uses the recording label and icon. The dialog
                    // is still opened with RecordingType.NEW.
                    RecordingType.RECORDING -> {
                        binding.seeButton.visibility = GONE
                        actionsAdapter = SimpleActionAdapter { action ->
                            when (action.id) {
                                DeleteRecording -> {
                                    DeleteRecordingDialog.createDialog(
                                        RecordingType.NEW,
                                        !asset.serieIDAsset.isNullOrEmpty(),
                                        this,
                                        { infoChapterViewModel.deleteRecording(asset) }
                                    )
                                }
                                else -> {
                                }
                            }
                        }
                        actionList.add(
                            SimpleAction(
                                DeleteRecording,
                                resources.getString(R.string.recording),
                                R.drawable.ic_recording
                            )
                        )
                        // add start over byRecording
                        val ias = getIasset()

                        if (ias is AssetLive && ias.currentEvent?.isnPvr == true) {
                            var isSupported = preferenceService.getPreference("NPVR_PROFILE")
                                ?.lowercase() ?: "true"
                            if (isSupported.contains("true") && (ias.currentEvent?.end
                                    ?: 0L) > currentTimeMillis()
                            ) {
                                defineClickOnButton(ias)
                                binding.seeButton.visibility = VISIBLE
                                actionsAdapter = SimpleActionAdapter { action ->

                                    when (action.id) {
                                        StartOver -> {
                                            val program = ias.program
                                            if(program != null) {
                                                val myAsset = (ias as AssetLive).copy()
                                                val urlStartOver = myAsset.startOverUrl
                                                val minus5Minutes = TimeUnit.MINUTES.toMillis(5)
                                                myAsset.startOverUrl = urlStartOver.replace("<startTime>", (program.start - minus5Minutes).toString().padEnd(17, '0'))
                                                myAsset.guardTimeUIPosition = program.guardTimeUI
                                                myAsset.typeAsset = "LIVE_START_OVER"
                                                navigator.goToVideo(myAsset, true)
                                            }
                                        }
                                        DeleteRecording -> {
                                            DeleteRecordingDialog.createDialog(
                                                RecordingType.NEW,
                                                !asset.serieIDAsset.isNullOrEmpty(),
                                                this,
                                                { infoChapterViewModel.deleteRecording(asset) }
                                            )
                                        }
                                        else -> {
                                        }
                                    }
                                }
                                binding.options.adapter = actionsAdapter
                                // add start over byRecording
                                if (preferenceService.getPreference(
                                        "token"
                                    ) != null && (ias as AssetLive).typeAsset == "LIVE"
                                ) {
                                    actionList.add(
                                        SimpleAction(
                                            StartOver,
                                            resources.getString(R.string.catchup),
                                            R.drawable.ic_restart
                                        )
                                    )
                                }

                            }
                        }
                        // Must come after the possible adapter replacement above. That branch
                        // rebinds on its own, but when it does not run this is the only binding.
                        binding.options.adapter = actionsAdapter
                    }
                    // In RECORDED the play button plays the recording itself, unless the nPVR
                    // branch rebinds it to the live asset. The delete dialog here is opened with
                    // RecordingType.RECORDED.
                    RecordingType.RECORDED -> {
                        binding.seeButton.visibility = VISIBLE
                        defineClickOnButton(asset)
                        actionsAdapter = SimpleActionAdapter { action ->
                            when (action.id) {
                                DeleteRecording -> {
                                    DeleteRecordingDialog.createDialog(
                                        RecordingType.RECORDED,
                                        !asset.serieIDAsset.isNullOrEmpty(),
                                        this,
                                        { infoChapterViewModel.deleteRecording(asset) }
                                    )
                                }
                                else -> {
                                }
                            }
                        }
                        // add start over byRecording
                        val ias = getIasset()

                        if (ias is AssetLive && ias.currentEvent?.isnPvr == true) {
                            var isSupported = preferenceService.getPreference("NPVR_PROFILE")
                                ?.lowercase() ?: "true"
                            if (isSupported.contains("true") && (ias.currentEvent?.end
                                    ?: 0L) > currentTimeMillis()
                            ) {
                                defineClickOnButton(ias)
                                binding.seeButton.visibility = VISIBLE
                                actionsAdapter = SimpleActionAdapter { action ->

                                    when (action.id) {
                                        StartOver -> {
                                            val program = ias.program
                                            if(program != null) {
                                                val myAsset = (ias as AssetLive).copy()
                                                val urlStartOver = myAsset.startOverUrl
                                                val minus5Minutes = TimeUnit.MINUTES.toMillis(5)
                                                myAsset.startOverUrl = urlStartOver.replace("<startTime>", (program.start - minus5Minutes).toString().padEnd(17, '0'))
                                                myAsset.guardTimeUIPosition = program.guardTimeUI
                                                myAsset.typeAsset = "LIVE_START_OVER"
                                                navigator.goToVideo(myAsset, true)
                                            }
                                        }
                                        DeleteRecording -> {
                                            DeleteRecordingDialog.createDialog(
                                                RecordingType.RECORDED,
                                                !asset.serieIDAsset.isNullOrEmpty(),
                                                this,
                                                { infoChapterViewModel.deleteRecording(asset) }
                                            )
                                        }
                                        else -> {
                                        }
                                    }
                                }
                                binding.options.adapter = actionsAdapter
                                // add start over byRecording
                                if (preferenceService.getPreference(
                                        "token"
                                    ) != null && (ias as AssetLive).typeAsset == "LIVE"
                                ) {
                                    actionList.add(
                                        SimpleAction(
                                            StartOver,
                                            resources.getString(R.string.catchup),
                                            R.drawable.ic_restart
                                        )
                                    )
                                }

                            }

                        }

                        binding.options.adapter = actionsAdapter
                        actionList.add(
                            SimpleAction(
                                DeleteRecording,
                                resources.getString(R.string.recorded),
                                R.drawable.ic_recorded
                            )
                        )
                    }
                    else -> {
                    }
                }
            } else {
                // For a non-recording emission with an nPVR live event and a permitting profile,
                // Record is offered and, for a "LIVE" asset still airing, StartOver too. Both are
                // gated on a token preference, and unlike the recording branches, the end time
                // here gates only StartOver.
                val ias = getIasset()

                if (ias is AssetLive && ias.currentEvent?.isnPvr == true) {
                    var isSupported = preferenceService.getPreference("NPVR_PROFILE")
                        ?.lowercase() ?: "true"
                    if (isSupported.contains("true")) {
                        defineClickOnButton(ias)
                        binding.seeButton.visibility = VISIBLE
                        actionsAdapter = SimpleActionAdapter { action ->

                            when (action.id) {
                                // Records the current event id (empty when there is none) and
                                // empties the adapter's items.
                                Record -> {
                                    infoChapterViewModel.recordProgram(ias.currentEvent?.id
                                            ?: "")
                                    actionsAdapter.items.clear()
                                }
                                StartOver -> {
                                    val program = ias.program
                                    if(program != null) {
                                        val myAsset = (ias as AssetLive).copy()
                                        val urlStartOver = myAsset.startOverUrl
                                        val minus5Minutes = TimeUnit.MINUTES.toMillis(5)
                                        myAsset.startOverUrl = urlStartOver.replace("<startTime>", (program.start - minus5Minutes).toString().padEnd(17, '0'))
                                        myAsset.guardTimeUIPosition = program.guardTimeUI
                                        myAsset.typeAsset = "LIVE_START_OVER"
                                        navigator.goToVideo(myAsset, true)
                                    }
                                }
                                else -> {
                                }
                            }
                        }
                        binding.options.adapter = actionsAdapter
                        // add start over byRecording
                        if (preferenceService.getPreference("token") != null) {
                            actionList.add(
                                SimpleAction(
                                    Record,
                                    resources.getString(R.string.program_recording),
                                    R.drawable.ic_record
                                )
                            )
                            if ((ias as AssetLive).typeAsset == "LIVE"
                                    && (ias.currentEvent?.end
                                    ?: 0L) > currentTimeMillis()
                            ) {
                                actionList.add(
                                    SimpleAction(
                                        StartOver,
                                        resources.getString(R.string.catchup),
                                        R.drawable.ic_restart
                                    )
                                )
                            }
                        }

                    }
                }
            }
            // Applies the rebuilt list to the current adapter; notifyDataSetChanged forces a full
            // redraw.
            actionsAdapter.setItems(actionList)
            actionsAdapter.notifyDataSetChanged()
        }

        // IDLE is forced on every onResume, so each resume calls getChannel with asset and shows
        // the play button. Any state other than LOADING hides the loading indicator.
        viewModel.state.observe(this) { state ->
            when (state) {
                ViewState.IDLE -> {
                    viewModel.getChannel(asset)
                    binding.seeButton.visibility = VISIBLE
                }
                ViewState.ERROR ->
                    showErrorMessage(R.string.process_error)
                ViewState.LOADING -> {
                    showLoading()
                }
                else -> {
                }
            }
            if (state !is ViewState.LOADING)
                hideLoading()
        }
        // A catch-up result with a null or empty uri shows the not-allowed message instead of
        // starting playback.
        infoChapterViewModel.stateCatchUpInfo?.observe(this) { asset ->
            if (asset.uri.isNullOrEmpty()) {
                showMessage(R.string.not_allowed_content)
            } else navigator.goToVideo(asset, false)
        }
        // A start-over result plays only when it has either a start-over URL or a media uid.
        infoChapterViewModel.startOverAsset.observe(this) { asset ->
            if (asset.startOverUrl().isEmpty() && asset.mediaUid.isEmpty()) {
                showMessage(R.string.not_allowed_content)
            } else navigator.goToVideo(asset, false)
        }
        // Reloaded asset data re-runs loadAsset, which overwrites the views and rebuilds the live
        // actions; null emissions are ignored.
        infoChapterViewModel.data?.observe(this) { asset ->
            if (asset != null) {
                loadAsset(asset)
            }
        }
        // A null or empty list leaves the similar-content section hidden.
        infoPageViewModel.relatedContent.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                configureSimilarContentRecycler(list)
            }
        }
        // Connection checking is started only for clients with a no-wifi screen.
        if (clientProvider.hasNoWifiScreen()) {
            checkForConnection()
        }
    }

    /**
     * Builds a new adapter for each list, and clicking an item opens its info page. The title
     * depends only on the first element: a VOD selects the all-caps related-content banner, and
     * anything else the similar-events title.
     */
    private fun configureSimilarContentRecycler(similarContent: List<IAsset>) {
        similarContentAdapter = AssetAdapter(
            {
                navigator.goToInfoPage(it) }, false, true, false, true
        )
        similarContentAdapter?.setItems(similarContent.toMutableList())
        binding.similarContentRecycler.adapter = similarContentAdapter

        val titleText = if (similarContent.firstOrNull() is AssetVod) {
            binding.similarContentTitle.isAllCaps = true
            resources.getString(R.string.related_content_banner)
        } else {
            resources.getString(R.string.similar_events_title)
        }
        binding.similarContentTitle.text = titleText
        binding.similarContentTitle.visibility = VISIBLE

        binding.similarContentRecycler.visibility = VISIBLE
    }

    /**
     * For clients with a no-wifi screen, losing connectivity sends the user to the main screen;
     * the base class handling runs first.
     */
    override fun isInternetAvailable(isAvailable: Boolean) {
        super.isInternetAvailable(isAvailable)
        if (clientProvider.hasNoWifiScreen() && !isAvailable) {
            navigator.goToMain()
        }
    }

    override fun onResume() {
        // Resetting to IDLE before super.onResume makes the state observer request the channel
        // again on each return to the screen.
        viewModel.refreshState(ViewState.IDLE)
        super.onResume()
    }

    override fun onDestroy() {
        // Clears the related content and cast lists held by infoPageViewModel before the activity
        // is torn down.
        infoPageViewModel.resetRelatedContent()
        infoPageViewModel.resetCastAndCrewList()
        super.onDestroy()
    }
}
