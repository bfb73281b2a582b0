/*
 * Drives the programme guide screen, built from a day strip, an hour ruler, a channel column and
 * programme rows. One ScrollSynchronizer moves the ruler, column and rows together, and a now bar
 * marks the current time on today's grid. Channels, days, hours and filters come from view models
 * through the observers wired in subscribe, and each emission refills the adapters. Tapping a
 * programme shows the mini info window, which fetches combined programme info, enriches the shared
 * program field and calls setMiniInfoWindow to build the actions. The program, selectedAsset and
 * currentLiveAsset fields are overwritten by each new selection and read later by action clicks
 * and live-info navigation.
 */
package com.normevik.fragments

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normevik.R
import com.normevik.adapters.ChannelEpgAdapter
import com.normevik.adapters.DaysAdapter
import com.normevik.adapters.EpgChannelProgramAdapter
import com.normevik.adapters.EpgFilterAdapter
import com.normevik.adapters.HoursAdapter
import com.normevik.adapters.PurchaseOptionsDialogAdapter
import com.normevik.adapters.QuickFilterAdapter
import com.normevik.adapters.SimpleActionAdapter
import com.normevik.common.ui.ScrollSynchronizer
import com.normevik.databinding.FragmentEpgBinding
import com.normevik.dialogs.ListActionDialog
import com.normevik.dialogs.RecordProgramTypeDialog
import com.normevik.dialogs.saveState.RecordingSavedStateViewModel
import com.normevik.layoutManager.HoursLinearLayoutManager
import com.normevik.utils.PurchaseOptionActionManager
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.analytic.IAnalytic
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.EpgFilter
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.PurchaseOptions
import com.galnevex.common.domain.restrictions.PBRInterface
import com.galnevex.core.usecases.GetEpgEventsUseCase
import com.galnevex.core.viewmodels.EpgChannelViewModel
import com.galnevex.core.viewmodels.EpgViewModel
import com.galnevex.core.viewmodels.LiveFragmentViewModel
import com.galnevex.core.viewmodels.RailsViewModel
import com.galnevex.core.viewmodels.sharedFlow.PurchaseStateChangedEventFlow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.normevik.dialogs.TooltipDialog
import com.normevik.layoutManager.CenterLayoutManager
import com.normevik.platform.showContentNotIncludedMessage
import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.ProgramType
import timber.log.Timber
import android.annotation.SuppressLint
import com.galnevex.common.domain.DateUtils
import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import com.normevik.dialogs.DeleteRecordingDialog
import com.normevik.dialogs.UpcomingEventsDialog
import com.normevik.platform.HorizontalSpaceItemDecoration
import com.galnevex.common.domain.SimpleAction
import com.galnevex.common.domain.SimpleActionTypes
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.RecordingType
import com.galnevex.common.domain.currentTimeMillis
import com.galnevex.common.domain.dvr.DvrType
import java.util.Locale
import android.text.Spanned
import android.widget.ImageView
import com.normevik.activities.ActivityBase
import com.normevik.utils.ParentalRatingUtils
import com.galnevex.common.domain.channel.PurchaseOptionType
import com.galnevex.common.domain.hide
import com.galnevex.common.domain.hideDrawableStart
import com.galnevex.common.domain.show
import com.normevik.dialogs.JumpFilterDialog
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.common.domain.images.ImageResources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.normevik.activities.MainActivity
import com.galnevex.common.domain.ConfigurationProviderInstance
import com.galnevex.common.domain.channel.AssetRecording
import com.galnevex.core.event.observeEvent
import com.galnevex.core.viewmodels.ViewState
import kotlinx.coroutines.launch
import com.normevik.dialogs.BookmarkDialog
import com.galnevex.common.domain.analytic.AnalyticEventSave
import com.galnevex.common.domain.analytic.AnalyticEventType
import com.galnevex.common.domain.channel.LiveInfo
import com.galnevex.common.domain.channel.RecordingState
import kotlin.math.max
import kotlinx.coroutines.yield
import com.galnevex.core.viewmodels.PurchaseState

/**
 * EPG screen that shows a mini-info panel for the selected program and its action buttons. It
 * receives recording choices through RecordProgramTypeDialog.RecordProgramInterface.
 *
 * EPG grid screen: a day strip, an hour ruler, channel and programme rows kept in sync, filters,
 * and a mini info window whose action list changes with the recording state of the selection.
 */
@SuppressLint("NotifyDataSetChanged")
class EpgFragment : FragmentBase<FragmentEpgBinding>(), RecordProgramTypeDialog.RecordProgramInterface {

    companion object {
        fun newInstance() = EpgFragment()
    }

    private val viewModel by viewModel<EpgViewModel>()
    /**
     * Gets the EPG menu section as its parameter. In this screen it serves only the
     * back-from-store bar and the loading state shown while that runs.
     */
    private val railsViewModel: RailsViewModel by viewModel(parameters = { parametersOf(MenuSectionTypes.EPG) })
    /**
     * Scoped to this fragment. onViewCreated passes this fragment to it through updateInterface
     * each time the view is created.
     */
    private val savedStateViewModel: RecordingSavedStateViewModel by viewModels()
    /**
     * Shared at activity scope. It holds the filters, active filter and jump events used when
     * dynamic content is enabled, and its type is the preference key under which selected filter
     * ids are saved.
     */
    private val liveFragmentViewModel: LiveFragmentViewModel by sharedViewModel()
    private val preferenceService: PreferenceService by inject()
    private val getEpgEventsUseCase: GetEpgEventsUseCase by inject()
    private val pbrInterface: PBRInterface by inject()

    private val mkAnalytic: IAnalytic by inject()

    private lateinit var daysAdapter: DaysAdapter
    /**
     * Index of today in the day strip. With backward browsing enabled, the strip starts that many
     * days in the past, so today sits at epgDaysForwardBackward; otherwise it is the first entry.
     * For example, 7 backward days put today at position 7, and currentDay 0 then means strip
     * position 7.
     */
    private val today: Int = if (clientConfigurationProvider.enableBackward()) {
        clientConfigurationProvider.epgDaysForwardBackward()
    } else {
        0
    }

    /**
     * Created directly in the property initializer rather than through the view model factory, so
     * it lives as long as this fragment instance. The programme adapter's getEvents callback asks
     * it for each row's event flow by date range and channel.
     */
    private val epgChannelViewModel: EpgChannelViewModel = EpgChannelViewModel(getEpgEventsUseCase)
    /**
     * Lazy because resources can only be read once the fragment is attached. It is the fixed row
     * height that scrollToChannelWithoutAnimation multiplies by a row count.
     */
    private val channelItemHeight: Int by lazy { resources.getDimensionPixelSize(R.dimen.channel_epg_height) }
    private var hoursAdapter: HoursAdapter? = null
    private lateinit var filterAdapter: EpgFilterAdapter
    private var quickFilterAdapter: QuickFilterAdapter? = null
    private lateinit var channelsAdapter: ChannelEpgAdapter
    private lateinit var channelProgramsAdapter: EpgChannelProgramAdapter
    private lateinit var channelsManager: LinearLayoutManager
    /**
     * Replaced with a new horizontal manager on every setMiniInfoWindow call, then attached to the
     * action list there.
     */
    private var actionManager: RecyclerView.LayoutManager? = null
    /**
     * Width of the channel logo column in pixels. Every scroll-to-now subtracts it from
     * barPosition, so the current time lands past the logo column instead of under it.
     */
    val barOffset: Int
        get() {
            return binding.channelsView.resources.getDimension(R.dimen.channel_logo_width).toInt()
        }
    /**
     * Seconds in one hour: the divisor that turns elapsed seconds into hours when placing the now
     * bar.
     */
    private val hourTimeS = 3600f
    /**
     * Created in onViewCreated over the touch area, hour ruler, channel list, events list and
     * block view. Every scroll-to-now, row scroll listener and tooltip dismissal goes through it,
     * and it is null before the view exists.
     */
    private var scrollSynchronizer: ScrollSynchronizer? = null
    /**
     * Set by goToLive and the WATCH_TV filter, so the next live-info result opens the player as
     * live whatever the selected programme's type. The catch-up and start-over paths set it back
     * to false.
     */
    private var clickedOnLive = false
    /**
     * Set by changeDay and not reset in this class. After the first day change, every programme
     * row that registers its scroller also hides the loading indicator.
     */
    private var dayHasChanged = false
    private val programStateKey = "PROGRAM"
    /**
     * The selected or long-pressed programme. onViewCreated always fills it, from the saved bundle
     * or with an empty Program, which is why the isInitialized checks guard only paths that can
     * run earlier, such as saving state or observer callbacks.
     */
    private lateinit var program: Program
    /**
     * True while the active filter is favourites. The channels observer uses it to choose the
     * empty-favourites text or layout instead of the empty-filter one.
     */
    private var isFavourites = false
    /**
     * Cleared when the channel list is empty. moveNowBar then keeps both the now bar and the now
     * button hidden.
     */
    private var shouldShowNowBar = true
    private lateinit var hourViewManager: HoursLinearLayoutManager
    private var tooltipDialog: Dialog? = null
    private var listActionDialog: ListActionDialog<PurchaseOptions>? = null
    private lateinit var purchaseOptionActionManager: PurchaseOptionActionManager
    private lateinit var purchaseOptionsDialogAdapter: PurchaseOptionsDialogAdapter

    /**
     * Starts as an empty placeholder so the selected observer can read its items before any mini
     * info window is built. setMiniInfoWindow replaces it with a handler bound to that programme's
     * upcoming events.
     */
    private var actionsAdapter: SimpleActionAdapter = SimpleActionAdapter { }

    /**
     * selectedAsset is the channel of the open mini info, rewritten with the programme's title,
     * URL, channel id and rating. lastSelectedAsset keeps the unmodified channel copy, and
     * currentLiveAsset is rebuilt by goToLive for playback.
     */
    private var selectedAsset: AssetLive = AssetLive()
    private var lastSelectedAsset: AssetLive = AssetLive()
    private var currentLiveAsset: AssetLive = AssetLive()

    /**
     * Taken when the fragment is constructed. moveNowBar shows the now button only after more than
     * 2000 ms have passed since then; a scroll 1500 ms after creation leaves the button as it was.
     */
    private val loadingTime: Long = System.currentTimeMillis()

    private var showVerticalBar = true
    /**
     * Pixel distance of the current time from the start of the day's grid. initTopBar sets it and
     * the currentTime observer updates it; moveNowBar then offsets it by the horizontal scroll.
     */
    var barPosition = 0f

    private val purchaseStateChangedEventFlow: PurchaseStateChangedEventFlow by inject()

    private var allFilter: EpgFilter? = null

    override fun bindViewModel() {
        binding.appResource = appResource
    }

    /**
     * Offset in days from today, negative for past days when backward browsing is on. changeDay
     * sets it to the tapped strip position minus today.
     */
    var currentDay = 0

    var currentChannelPosition = 0

    // Swallows the touches of the list it is attached to.
    private var simpleOnItemTouchListener = object : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = true
    }

    /**
     * Handles a tap on a day. The tapped position is compared with the current absolute position,
     * currentDay + today, so tapping the day already shown does nothing. Landing back on today's
     * position hides the now button; any other day shows it.
     */
    private val swapDay = View.OnClickListener { itemView ->
        with(binding) {
            if (daysView.getChildLayoutPosition(itemView) != currentDay + today) {
                focusNowButton()
                changeDay(daysView.getChildLayoutPosition(itemView))
                if (daysView.getChildLayoutPosition(itemView) == today) {
                    nowButton.visibility = View.GONE
                } else {
                    nowButton.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Only the programme is saved. If it was never set, the bundle lacks the key and onViewCreated
     * falls back to an empty Program.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::program.isInitialized) {
            outState.putSerializable(programStateKey, program)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The synchronizer has to exist before configureRecyclers runs, because the programme
            // adapter's scroll-listener callbacks add row scrollers to it as rows bind.
            scrollSynchronizer = ScrollSynchronizer(
                touchView,
                hoursView,
                channelsView,
                eventsLayout,
                blockView,
            )
            // Restores the programme after recreation. API 33 and later use the typed
            // getSerializable overload and older levels use a cast; a missing or mistyped entry
            // yields an empty Program.
            if (!::program.isInitialized) {
                program = savedInstanceState?.let { bundle ->
                    if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getSerializable(programStateKey, Program::class.java)
                    } else {
                        bundle.getSerializable(programStateKey) as? Program
                    }
                } ?: Program()
            }
            initTopBar()
            configureRecyclers()
            applyStyles()
            configureListeners()
            configureBackFromStoreBar()
            initFadeDayView()
            focusNowButton()
            // Days and hours are requested here. Their results reach the adapters through the days
            // and hours observers set up in subscribe.
            viewModel.getDays()
            viewModel.getHours(clientConfigurationProvider.hasHalfHourIncrementOnEpg())
            nowButton.setOnClickListener(nowClick)
            // Starts invisible but still laid out; moveNowBar and the day handlers later decide
            // when it appears.
            nowButton.visibility = View.INVISIBLE
            setCheckedNavigation(R.id.epg)
            checkTopBar(R.id.epg)
            if (!displayTopBarImage()) {
                imageTopbar.root.visibility = View.GONE
            }
            if (rtlUtils.isRTL(requireContext())) {
                nowButton.background =
                    AppCompatResources.getDrawable(
                        binding.root.context,
                        R.drawable.now_button_background_rtl,
                    )
            }
            changeTopBar("menu_epg")
            // Any synchronized scroll dismisses an open tooltip, and each horizontal scroll
            // repositions the now bar against the new offset.
            scrollSynchronizer?.setHideTooltipDialog {
                hideTooltipDialog()
            }
            scrollSynchronizer?.setOnScrolledHorizontalAction { curX ->
                moveNowBar(curX)
            }
            // After recreation, the synchronizer's listeners are removed and registered again.
            savedInstanceState?.let {
                scrollSynchronizer?.removeAndAddListeners()
            }
            // Runs on every view creation, so the saved-state holder always refers to the current
            // fragment instance.
            savedStateViewModel.updateInterface(this@EpgFragment)
        }
    }

    /**
     * Returns the grid to today and shows the now bar and its indicator. The now button is hidden
     * because the bar now marks the time.
     */
    private val nowClick = View.OnClickListener {
        with(binding) {
            changeDay(today)
            verticalBar.visibility = View.VISIBLE
            verticalBarIndicator.visibility = View.VISIBLE
            nowButton.visibility = View.GONE
            focusNowButton()
            try {
                // The scroll target is barPosition minus the logo width, negated for right-to-left
                // layouts. With barPosition 2900 px and logos 120 px the target is 2780, or -2780
                // in RTL. The second argument is true only when backward browsing is off.
                scrollSynchronizer?.toNow(
                    if (rtlUtils.isRTL(requireContext())) barOffset - barPosition.toInt() else barPosition.toInt() - barOffset,
                    !clientConfigurationProvider.enableBackward(),
                )
            } catch (e: Exception) {
            }
        }
    }

    private fun applyStyles() {
        styles.applySignUpStyle(binding.emptyFavLayout.btGoToFavourite)
    }

    /**
     * Opens the favourite channels settings section from the empty-favourites layout, passing the
     * section name in the bundle.
     */
    private fun configureListeners() {
        binding.emptyFavLayout.btGoToFavourite.setOnClickListener {
            val bundle = bundleOf("Settings_Section" to "FAVOURITE_CHANNELS")
            findNavController().navigate(R.id.global_action_to_favourites, bundle)
        }
    }

    private var deleteRecording: () -> Unit = {}

    /**
     * Positions the now bar for a given horizontal scroll and decides whether it and the now
     * button are visible.
     */
    private fun moveNowBar(curX: Int) {
        binding.apply {
            // The bar's start margin is barPosition minus the scroll, or plus it in RTL. For
            // example, barPosition 2900 and a scroll of 2500 put the bar at 400 px.
            val x = (if (rtlUtils.isRTL(requireContext())) barPosition + curX else barPosition - curX).toInt()
            val params = verticalBar.layoutParams as (ConstraintLayout.LayoutParams)
            params.marginStart = x
            verticalBar.layoutParams = params
            // The bar shows only when its position lies strictly inside the events list width, the
            // grid is on today and the channel list is not empty. A bar at exactly 0 or at the
            // list width is hidden.
            if (x > 0 && x < eventsLayout.width && currentDay == 0 && shouldShowNowBar) {
                verticalBar.visibility = View.VISIBLE
                verticalBarIndicator.visibility = View.VISIBLE
            } else {
                verticalBar.visibility = View.GONE
                verticalBarIndicator.visibility = View.GONE
            }

            // A visible bar hides the now button. A hidden bar brings the button back, but only
            // after the 2000 ms startup delay and while the list is not empty.
            if (verticalBar.visibility == View.VISIBLE) {
                nowButton.visibility = View.GONE
            } else if (System.currentTimeMillis() - loadingTime > 2000 && shouldShowNowBar) {
                nowButton.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unCheckTopBar(R.id.epg)
        // The purchase manager is lateinit and created only when a context is present, so it is
        // checked before unsubscribing.
        if (::purchaseOptionActionManager.isInitialized) {
            purchaseOptionActionManager.unsubscribe()
        }
    }

    private fun hideTooltipDialog() {
        tooltipDialog?.let {
            it.dismiss()
        }
    }

    /**
     * Applies the edge fade only when the style asks for it. It fades the second and fourth edges
     * of the day strip, each by the fast_channel_fade size.
     */
    private fun initFadeDayView() {
        if (styles.applyFadeEPGDaysView()) {
            binding.fadingDaysView.apply {
                setFadeEdges(
                    false, true, false, true
                )
                setFadeSizes(
                    0,
                    resources.getDimensionPixelSize(R.dimen.fast_channel_fade),
                    0,
                    resources.getDimensionPixelSize(R.dimen.fast_channel_fade)
                )
            }
        }
    }

    /**
     * Records the long-pressed programme, then opens a tooltip only for an ellipsized title and
     * only when none is showing. The tooltip gets the programme's channel row, found by id; first
     * throws if no row in the programme adapter has that channel id.
     */
    private fun showTooltipDialog(clickedProgram: Program, isEllipsized: Boolean = false) {
        program = clickedProgram
        if (isEllipsized) {
            if (tooltipDialog?.isShowing != true) {
                context?.let { context ->
                    tooltipDialog = TooltipDialog().createDialog(
                        context,
                        program,
                        channelProgramsAdapter.items.first { it.id == program.channelId }
                    )
                }
            }
        }
    }

    private fun configureRecyclers() {
        binding.apply {
            // Holds the vertical manager of the channel column; scrollToChannelWithoutAnimation
            // reads its visible positions.
            channelsManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            // The second callback flips the favourite flag of the tapped channel and sends its
            // dial number to the view model. The loop matches by id, so every row sharing that id
            // triggers one request.
            channelsAdapter = ChannelEpgAdapter({ }) { assetLive ->
                channelsAdapter.items.forEach { asset ->
                    if (asset.id == assetLive.id) {
                        val isFavorite = !assetLive.isFavourite
                        assetLive.isFavourite = isFavorite
                        viewModel.addRemoveFromFavorites(assetLive.dial.toString(), isFavorite)
                    }
                }
            }

            // Closes the mini info window, both in the view model and on screen.
            epgMiniInfoClose.setOnClickListener {
                viewModel.hideMiniInfoWindow()
                miniInfoWindow.visibility = View.GONE
            }

            context?.let { styles.applyButtonStyle(epgVerCanal) }

            // The watch button plays catch-up for a past programme that has catch-up or start-over
            // enabled, unless the button functions are swapped. Before the license request, the
            // event list of a copy of the channel is narrowed to that one programme. Every other
            // case goes live through goToLive.
            epgVerCanal.setOnClickListener {
                if (program.programType == ProgramType.PAST && !clientConfigurationProvider.hasMiniInfoButtonFunctionSwapped() && (program.isCatchupEnabled || program.isStartOverEnabled)) {
                    clickedOnLive = false
                    val assetCopy = selectedAsset!!.copy()

                    assetCopy.events = assetCopy.events.filter { event ->
                        event.id == program.id
                    }

                    viewModel.getCatchUpLicense(program, assetCopy)

                } else {
                    goToLive()
                }
            }


            channelsView.apply {
                // Adding touch listener and layout manager before the adapter
                addOnItemTouchListener(simpleOnItemTouchListener)
                layoutManager = channelsManager
                adapter = channelsAdapter
            }

            val eventsLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            // The first callback handles a programme tap. For channels that are not
            // LOGGED_NOT_ALLOWED, it stores the channel and programme as the selection and asks
            // the view model to show the mini info window, which starts the combined-info fetch. A
            // LOGGED_NOT_ALLOWED channel shows the not-included message only when
            // overlayOnChannelsNotSubscribed is on.
            channelProgramsAdapter =
                EpgChannelProgramAdapter(
                    currentDay,
                    { epgChannel, program ->
                        if (epgChannel.status != AssetStatus.LOGGED_NOT_ALLOWED) {
                            currentLiveAsset = epgChannel
                            this@EpgFragment.program = program
                            Timber.d("EpgFragment_ChannelAdapter_Program: ${this@EpgFragment.program}")
                            selectedAsset = epgChannel
                            program.isGhostChannel = epgChannel.isGhostChannel
                            viewModel.showMiniInfoWindow()
                        } else if (clientConfigurationProvider.overlayOnChannelsNotSubscribed()) {
                            showContentNotIncludedMessage(
                                clientConfigurationProvider.isAppManagerDynamicContent()
                            )
                        }
                    },
                    { event, isEllipsized ->
                        Timber.d("LONG_CLICK ${event.title}")
                        program = event
                        showTooltipDialog(event, isEllipsized)
                    },
                    simpleOnItemTouchListener,
                    addOnScrollListener = { scrollView ->
                        try {
                            // Each programme row adds its horizontal scroller to the synchronizer
                            // as it binds and removes it when released, so all rows scroll
                            // together. After a day change, this is also where the loading
                            // indicator ends.
                            if (dayHasChanged) {
                                hideLoading()
                            }
                            scrollSynchronizer?.addAndScroll(scrollView)
                        } catch (e: Exception) {
                        }
                    },
                    removeOnScrollListener = { scrollView ->
                        scrollSynchronizer?.remove(scrollView)
                    }, getEvents = {
                        epgChannelViewModel.getEventsFlow(
                            it.startDate, it.endDate, it.channelId, it.dayDifference, it.defaultTitle, it.channel
                        )
                    })

            eventsLayout.apply {
                // Adding touch listener and layout manager before the adapter
                setHasFixedSize(true)
                addOnItemTouchListener(simpleOnItemTouchListener)
                layoutManager = eventsLayoutManager
                adapter = channelProgramsAdapter
            }

            // Kept in a field because changeDay resets its horizontal scroll limit.
            hourViewManager = HoursLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            hoursAdapter = HoursAdapter()

            hoursView.apply {
                setHasFixedSize(true)
                layoutManager = hourViewManager
                adapter = hoursAdapter
                addOnItemTouchListener(simpleOnItemTouchListener)
            }

            val daysViewManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)

            // The days adapter receives the tap handler and today's index; the index decides which
            // position it treats as today.
            daysAdapter = DaysAdapter(swapDay, today)

            daysView.apply {
                setHasFixedSize(true)
                layoutManager = daysViewManager
                adapter = daysAdapter
            }

            val linearLayoutManager = LinearLayoutManager(
                context, RecyclerView.HORIZONTAL, false
            )

            // Picking a filter in the strip only tells the view model. The activeFilter observer
            // then reloads the channels.
            filterAdapter = EpgFilterAdapter({ filter ->
                viewModel.setActiveFilter(filter)
            }, clientConfigurationProvider)

                liveFilterLayout.epgFilters.apply {
                layoutManager = linearLayoutManager
                adapter = filterAdapter
            }
            // The filter strip is hidden for dynamic content, which drives filtering through
            // liveFragmentViewModel and the quick filters instead.
            liveFilterLayout.root.isVisible = !clientConfigurationProvider.isAppManagerDynamicContent()
        }
    }

    private fun configureBackFromStoreBar() {
        binding.backFromStoreBar.backFromStoreContainer.setOnClickListener {
            railsViewModel.backFromStore()
        }
    }

    /**
     * Computes the now bar position from the time elapsed since the start of the day. At 14:30
     * that is 52200 s, or 14.5 hours; with an hour width of 200 px and multiplier 1, the bar sits
     * 2900 px from the start of the grid.
     */
    private fun initTopBar() {

        val topDataCalendar = DateUtils.getCalendarFromCurrent(0)
        val currentTime = topDataCalendar.timeInMillis
        val startTime: Long

        startTime = DateUtils.restartDay(DateUtils.getCalendarFromCurrent(0)).timeInMillis

        // we get the elapsed Time
        val seconds = (currentTime - startTime) / 1000f
        barPosition = seconds / hourTimeS

        //configure the bar position according width of hours
        barPosition = (barPosition *
                resources.getDimension(R.dimen.hour_width) *
                clientConfigurationProvider.hourWidthMultiplier())
    }

    /**
     * Switches the grid to the given strip position. Leaving today with backward browsing off
     * lifts the scroll limits held by the synchronizer and the hour ruler.
     */
    private fun changeDay(day: Int) {

        if (day != today && !clientConfigurationProvider.enableBackward()) {
            scrollSynchronizer?.setShouldLimit(false)
            hourViewManager.resetScrollXLimit()
        }

        binding.apply {

            dayHasChanged = true

            showLoading()

            // currentDay is the offset of the chosen day from today.
            currentDay = day - today

            // Refilling the rows from the channel column makes each row bind again and ask for the
            // new day's events.
            channelProgramsAdapter.setItems(channelsAdapter.items.toMutableList())

            channelProgramsAdapter.setDay(currentDay)
            if (currentDay == 0) {
                verticalBar.alpha = 1f
                verticalBar.visibility = View.VISIBLE
                verticalBarIndicator.visibility = View.VISIBLE
            } else {
                // Alpha 0 keeps the bar laid out but unseen on other days, while its indicator is
                // removed.
                verticalBar.alpha = 0f
                verticalBarIndicator.visibility = View.GONE
            }

            // The focused day is moved to the new position and scrolled into view; the whole strip
            // is redrawn to update the highlight.
            daysAdapter.setFocusPosition(day, binding.daysView)
            binding.daysView.smoothScrollToPosition(daysAdapter.focusPosition)
            daysAdapter.notifyDataSetChanged()

            currentChannelPosition = 0
            // Scrolls to now only when currentDay equals today. With backward browsing off, today
            // is 0, so this fires only on a return to today.
            if (currentDay == today && !clientConfigurationProvider.enableBackward()) {
                try {
                    scrollSynchronizer?.toNow(
                        if (rtlUtils.isRTL(requireContext())) barOffset - barPosition.toInt()
                        else barPosition.toInt() - barOffset,
                        !clientConfigurationProvider.enableBackward()
                    )
                } catch (_: Exception) {
                }
            }
        }
    }

    private fun focusNowButton() {
        binding.nowButton.alpha = 1f
    }

    /**
     * Called through the base class. It refreshes the programme data and rebinds every row.
     */
    override fun onInitialized(item: Any?) {
        updateAssetsList()
    }

    /**
     * Fills the mini info window for one programme on one channel: title, language and subtitle
     * line, description, date line, rating, the action list, and the watch, not-available or
     * purchase button. It also replaces selectedAsset and lastSelectedAsset with copies of the
     * channel, so later action clicks use this programme's values.
     */
    private fun setMiniInfoWindow(program: Program, channel: AssetLive, events: List<Program>, assetVod: AssetVod?) {
        with(binding) {
            // The purchase manager is rebuilt first because the offer buttons set up at the end of
            // this method call it.
            initializePurchaseOptionsManager()
            viewModel.selectedProgram.postValue(program)
            // A missing NPVR_PROFILE preference counts as "true". Any value containing "true",
            // ignoring case, loads the programme.
            if (program.isnPvr) {
                val outputNpvr = preferenceService.getPreference("NPVR_PROFILE") ?: "true"
                if (outputNpvr.lowercase(Locale.ROOT).contains("true")) {
                    viewModel.loadProgram(program.id)
                }
            }
            // Builds a watch label whose first leading space is replaced by a 50 by 50 live icon.
            // Both branches build the same label, so it is applied whenever
            // distinguishCatchupOrStartover is on, whatever the programme type.
            if (program.programType == ProgramType.PAST && clientConfigurationProvider.distinguishCatchupOrStartover() &&
                (program.isCatchupEnabled() || program.isStartOverEnabled())
            ) {
                val drawable = AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_live_ghost)?.toBitmap()
                val bitmapScaled = drawable?.let {
                    Bitmap.createScaledBitmap(
                        it,
                        50, 50, false
                    )
                }
                val builder = SpannableStringBuilder()

                builder.append("  " + epgVerCanal.context.resources.getString(R.string.watch_live))
                val imageSpan = bitmapScaled?.let { ImageSpan(requireContext(), it) }
                builder.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                epgVerCanal.setText(builder)
            } else {
                if (clientConfigurationProvider.distinguishCatchupOrStartover()){
                    val drawable = AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_live_ghost)?.toBitmap()
                    val bitmapScaled = drawable?.let {
                        Bitmap.createScaledBitmap(
                            it,
                            50, 50, false
                        )
                    }
                    val builder = SpannableStringBuilder()

                    builder.append("  " + epgVerCanal.context.resources.getString(R.string.watch_live))
                    val imageSpan = bitmapScaled?.let { ImageSpan(requireContext(), it) }
                    builder.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    epgVerCanal.setText(builder)
                }
            }

            Timber.d("EPGFragment_Program: $program")
            epgMiniInfoTitle.text = program.getTitle(channel)
            miniInfoWindow.visibility = View.VISIBLE

            if (rtlUtils.isRTL(requireContext())) {
                epgMiniInfoTitle.layoutDirection = View.LAYOUT_DIRECTION_RTL
                epgMiniInfoTitle.textDirection = View.TEXT_DIRECTION_RTL
                epgMiniInfoDescription.layoutDirection = View.LAYOUT_DIRECTION_RTL
                epgMiniInfoDescription.textDirection = View.TEXT_DIRECTION_RTL
            }

            // A bold heading is followed by plain languages and, after a bar, subtitles. For
            // example, languages [es, en] and subtitles [en] give "<heading> es, en | en"; empty
            // or null lists add nothing.
            val sb = SpannableStringBuilder(context?.resources?.getString(R.string.epg_info_language_subtitles) ?: "")
            sb.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                sb.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            program.languages?.joinToString()?.let {
                if (it.isNotEmpty()) sb.append(" $it")
            }
            program.subtitles?.joinToString()?.let {
                if (it.isNotEmpty()) sb.append(" | $it")
            }

            epgMiniInfoLanguageSubtitles.text = sb
            epgMiniInfoDescription.text = program.shortDescription
            epgMiniInfoDescription.visibility = if (program.shortDescription.isNotEmpty()) View.VISIBLE else View.GONE

            // When the date line is enabled, it shows the description with a separate spoken
            // description, and the standalone rating icon is hidden.
            if (clientConfigurationProvider.hasDateTimeInMiniInfo()) {
                epgMiniInfoDateTime.text =  program.getDescription(channel)
                epgMiniInfoDateTime.setContentDescription(program.getMiniInfoAudibleDescription(channel))
                epgMiniInfoDateTimeContainer.visibility = View.VISIBLE
                epgMiniInfoPrLevel.visibility = View.GONE
            }

            // selectedAsset takes the programme's title, stream URL, channel id and rating, with 0
            // for a missing rating. lastSelectedAsset stays the channel as it was, and goToLive
            // prefers its URL when the two differ.
            selectedAsset = channel.copy()
            lastSelectedAsset = channel.copy()
            selectedAsset.title = program.title
            selectedAsset.url = program.urlChannel
            selectedAsset.id = program.channelId
            selectedAsset.prLevel = program.prLevel ?: 0
            actionManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Actions are appended in a fixed order: start over, catch-up, info, upcoming, nPVR
            // recording, then the DVR action. The row therefore reads the same for every programme
            // of the same kind.
            val items = arrayListOf<SimpleAction>()
            if (program.programType == ProgramType.LIVE && program.isStartOverEnabled()) items.add(
                SimpleAction(
                    SimpleActionTypes.StartOver,
                    epgMiniInfoActions.resources.getString(R.string.watch_now),
                    R.drawable.ic_restart
                )
            )

            // Past catch-up programmes mark selectedAsset as LIVE_CATCHUP. With swapped functions
            // the action reads "watch now" with a restart icon, otherwise "live" with the ghost
            // icon, and its click handler below follows the same flag.
            if (program.programType == ProgramType.PAST && program.isCatchupEnabled()) {
               if (clientConfigurationProvider.hasMiniInfoButtonFunctionSwapped()) {
                   selectedAsset.typeAsset = "LIVE_CATCHUP"
                   items.add(
                       SimpleAction(
                           SimpleActionTypes.CatchUp,
                           epgMiniInfoActions.resources.getString(R.string.watch_now),
                           R.drawable.ic_restart
                       )
                   )
               } else {
                   selectedAsset.typeAsset = "LIVE_CATCHUP"
                   items.add(
                       SimpleAction(
                           SimpleActionTypes.CatchUp,
                           epgMiniInfoActions.resources.getString(R.string.live_button),
                           R.drawable.ic_live_ghost
                       )
                   )
               }
            }

            if (program.id.isNotEmpty()) items.add(
                SimpleAction(
                    SimpleActionTypes.Info,
                    epgMiniInfoActions.resources.getString(R.string.more_info),
                    R.drawable.ic_info
                )
            )

            // Upcoming is offered only for a programme with an id and at least one upcoming event.
            if (program.id.isNotEmpty()) {
                if (!events.isNullOrEmpty())
                    items.add(
                        SimpleAction(
                            SimpleActionTypes.Upcoming,
                            epgMiniInfoActions.resources.getString(R.string.upcoming)
                                .uppercase(Locale.ROOT),
                            R.drawable.ic_upcoming
                        )
                    )
            }

            // Offered only to a session that has a token, for a programme that has not yet ended,
            // on an nPVR channel, under the same NPVR_PROFILE rule as above.
            if (preferenceService.getPreference("token") != null &&
                program.end > currentTimeMillis() &&
                program.isnPvr &&
                (preferenceService.getPreference("NPVR_PROFILE")
                    ?: "true").lowercase(Locale.ROOT)
                    .contains("true")
            ) {
                items.add(
                    SimpleAction(
                        SimpleActionTypes.Recording,
                        epgMiniInfoActions.resources.getString(R.string.program_recording),
                        R.drawable.ic_record
                    )
                )
            }

             // Maps the DVR status to an icon beside the title and to one action. Recording or
             // scheduled allows edit; recorded, failed and conflicting allow delete. A status
             // matching none of these keeps a Record action with no state icon, while iconState
             // stays visible.
             if (clientConfigurationProvider.dvrEnable()) {
                 if (program.recordingStatus != null) {
                     val recordingStatus = program.recordingStatus
                     var drawableResId: Int? = null
                     var simpleActionTypes: SimpleActionTypes? = SimpleActionTypes.Record
                     var state: String = epgMiniInfoActions.resources.getString(R.string.program_recording)
                     var tvShowDrawable: Int = R.drawable.icon_recorded

                     if (recordingStatus == DvrType.RECORDING.state) {
                         drawableResId = R.drawable.icon_recording
                         simpleActionTypes = SimpleActionTypes.Recording
                         state = binding.epgMiniInfoActions.resources.getString(R.string.edit)
                         tvShowDrawable = R.drawable.icon_recording
                     } else if (recordingStatus == DvrType.RECORDED.state) {
                         drawableResId = R.drawable.icon_recorded
                         simpleActionTypes = SimpleActionTypes.DeleteRecording
                         state = binding.epgMiniInfoActions.resources.getString(R.string.delete)
                         tvShowDrawable = R.drawable.ic_delete
                     } else if (recordingStatus == DvrType.SCHEDULED.state) {
                         drawableResId = R.drawable.icon_scheduled
                         simpleActionTypes = SimpleActionTypes.Recording
                         state = binding.epgMiniInfoActions.resources.getString(R.string.edit)
                         tvShowDrawable = R.drawable.icon_scheduled

                     } else if (recordingStatus == DvrType.FAILED.state || recordingStatus == DvrType.FAILURED.state) {
                         drawableResId = R.drawable.icon_failed
                         simpleActionTypes = SimpleActionTypes.DeleteRecording
                         state = binding.epgMiniInfoActions.resources.getString(R.string.delete)
                         tvShowDrawable = R.drawable.ic_delete

                     }else if (recordingStatus == DvrType.CONFLICTS.state ) {
                         drawableResId = R.drawable.icon_failed
                         simpleActionTypes = SimpleActionTypes.DeleteRecording
                         state = binding.epgMiniInfoActions.resources.getString(R.string.delete)
                         tvShowDrawable = R.drawable.ic_delete

                     }

                     binding.iconState.setImageDrawable(
                         context?.let { context ->
                             drawableResId?.let { AppCompatResources.getDrawable(context, it) }
                         }
                     )
                     if (simpleActionTypes != null) {
                         items.add(
                             SimpleAction(
                                 simpleActionTypes,
                                 state,
                                 tvShowDrawable
                             )
                         )
                     }
                     binding.iconState.visibility = View.VISIBLE
                } else {
                     // Without a recording status, a plain Record action is added and the state
                     // icon is hidden.
                     binding.iconState.visibility = View.GONE
                     items.add(
                         SimpleAction(
                             SimpleActionTypes.Record,
                             epgMiniInfoActions.resources.getString(R.string.program_recording),
                             R.drawable.icon_recorded
                         )
                     )
                }
            }

            binding.iconGhost.visibility = if (program.isGhostChannel() == true) View.VISIBLE else View.GONE

            // Rebuilt on each call so the click handler closes over this call's upcoming events.
            actionsAdapter = SimpleActionAdapter {
                when (it.id) {
                    SimpleActionTypes.CatchUp -> {
                        // The let block returns hasMiniInfoButtonFunctionSwapped. Swapped buttons
                        // request the catch-up license for this single programme, and the normal
                        // layout goes live; epgVerCanal does the reverse.
                        if(selectedAsset.let { clientConfigurationProvider.hasMiniInfoButtonFunctionSwapped() }){
                            clickedOnLive = false
                            val copy = selectedAsset.copy()
                            copy.events = selectedAsset.events.filter { it.id == program.id }
                            viewModel.getCatchUpLicense(program, copy)
                        } else {
                            goToLive()
                        }
                       }

                    // Start over plays a copy of the channel whose event list holds only this
                    // programme.
                    SimpleActionTypes.StartOver -> {
                        clickedOnLive = false
                        val copy = selectedAsset.copy()
                        copy.events = selectedAsset.events.filter { it.id == program.id }
                        viewModel.getStartOver(copy, program)
                    }
                    SimpleActionTypes.MyTv -> navigator.goToMyTv()
                    SimpleActionTypes.Record ->  {
                        onRecordingDialog(RecordProgramTypeDialog.RecordState.CREATE)
                    }
                    SimpleActionTypes.Recording ->  {
                        onRecordingDialog(RecordProgramTypeDialog.RecordState.EDIT)
                    }
                    // The recording is deleted only after the dialog is confirmed. The
                    // deleteRecord observer then clears the programme's recording fields.
                    SimpleActionTypes.DeleteRecording ->{
                        DeleteRecordingDialog.createDialog(RecordingType.RECORDED, false, requireContext()) {
                            viewModel.deleteRecording(program)
                        }
                    }
                    // If the selected asset has no stream URL, the view model fetches it first and
                    // selectedProgramUrl then opens the info page. Otherwise the page opens at
                    // once with this programme as the only event.
                    SimpleActionTypes.Info -> {
                        if (selectedAsset.url.isEmpty()) {
                            viewModel.getAssetUrl(selectedAsset)
                        } else navigator.goToInfoPage(
                            selectedAsset.copy(events = listOf(program)),
                            false
                        )
                    }
                    SimpleActionTypes.Upcoming -> {
                        val upcomingEventsDialog = UpcomingEventsDialog.newInstance(
                            events
                        )
                        upcomingEventsDialog.show(childFragmentManager, "BaseDialogFragment")
                    }
                    else -> {

                    }
                }
            }

            epgMiniInfoActions.layoutManager = actionManager
            // Removes the decoration added by a previous call so spacing does not stack. Spacing
            // is added only for three or fewer actions: three get it, four do not.
            if (epgMiniInfoActions.itemDecorationCount > 0) {
                epgMiniInfoActions.removeItemDecorationAt(0)
            }
            if (items.size <= 3) {
                val padding =  epgMiniInfoActions.resources.getDimension(R.dimen.mini_info_action_separation).toInt()

                epgMiniInfoActions.addItemDecoration(HorizontalSpaceItemDecoration(padding))
            }
            epgMiniInfoActions.adapter = actionsAdapter
            actionsAdapter.setItems(items)

            if (clientConfigurationProvider.hasDateTimeInMiniInfo()) {
                updatePRLevel(epgMiniInfoDatePrLevel, epgMiniInfoDatePrLevelText)
            } else {
                updatePRLevel(epgMiniInfoPrLevel, epgMiniInfoDatePrLevelText)
            }

            // The watch button shows only for a non-ghost programme whose type is supported and
            // whose channel is not restricted on this device. A restricted channel shows the
            // not-available notice instead.
            val supportedProgramTypesForWatchButton = clientConfigurationProvider.supportedProgramTypesForWatchButton()
            val channelType = channel
            val isBlockedRule = pbrInterface.isPlaybackRestricted(channelType.getPBRestrictions())

            binding.epgVerCanal.visibility = if(program.isGhostChannel() != true && !isBlockedRule && supportedProgramTypesForWatchButton.contains(program.programType)) View.VISIBLE else View.GONE
            binding.stbAvailable.visibility = if(isBlockedRule) View.VISIBLE else View.GONE
            if(isBlockedRule) binding.stbAvailable.findViewById<TextView>(R.id.not_available_text).text = getString(R.string.not_available_on_this_device)

            miniInfoWindow.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            // Runs last because an offer hides both the watch button and the not-available notice
            // set just above.
            checkPurchaseStatusForMiniInfo(assetVod)
        }
    }

    //####################################################################
    //## App functions
    //####################################################################

    private fun checkPurchaseStatusForMiniInfo(asset: AssetVod?) {
        // A null asset becomes a default AssetVod. No options hides the offer button; exactly one
        // option whose packageId is null or empty gets a direct button; more options, or one with
        // a package, open a list dialog.
        val assetVod = asset ?: AssetVod()

        val purchaseOptions = assetVod.purchaseOptions

        when {
            // Sin opciones de compra
            purchaseOptions.isEmpty() -> {
                hideOfferInfo()
            }
            // Una opción con paquete nulo
            purchaseOptions.size == 1 && purchaseOptions.none { !it.packageId.isNullOrEmpty() } -> {
                setupOfferInfo(assetVod)
            }
            // Múltiples opciones o una con paquetes
            else -> {
                setupMultiOfferInfo(assetVod)
            }
        }
    }

    /**
     * Does nothing without a context. Its three callbacks behave alike: success reloads the
     * activity, failure shows the rent-failed message, and that path needs the context to be an
     * ActivityBase.
     */
    private fun initializePurchaseOptionsManager() {
        context?.let { ctx ->
            purchaseOptionActionManager = PurchaseOptionActionManager(
                viewLifecycleOwner,
                ctx,
                { success ->
                    if (success) {
                        reloadActivity()
                    } else {
                        (ctx as ActivityBase<*>).showMessageWithTitle(
                            R.string.rent_failed_title,
                            R.string.rent_failed_description,
                            isError = true
                        )
                    }
                },
                { success ->
                    if (success) {
                        reloadActivity()
                    } else {
                        (ctx as ActivityBase<*>).showMessageWithTitle(
                            R.string.rent_failed_title,
                            R.string.rent_failed_description,
                            isError = true
                        )
                    }
                },
                { success ->
                    if (success) {
                        reloadActivity()
                    } else {
                        (ctx as ActivityBase<*>).showMessageWithTitle(
                            R.string.rent_failed_title,
                            R.string.rent_failed_description,
                            isError = true
                        )
                    }
                }
            )
        }
    }

    private fun hideOfferInfo() {
        binding.offerButton.hide()
    }

    // Una sola opción de compra válida
    private fun setupOfferInfo(asset: AssetVod) {
        // The click hands the option and asset to the purchase manager. The text follows the
        // option type: rent, purchase or subscribe, the last without its leading icon. Any other
        // type keeps the previous text, and the watch and not-available views are hidden.
        binding.apply {
            val purchase = asset.purchaseOptions.firstOrNull()
            purchase?.let { option ->
                offerButton.setOnClickListener {
                    purchaseOptionActionManager.handlePurchaseOptionAction(
                        option,
                        asset,
                        parentFragmentManager,
                        true
                    )
                }

                val type = purchase.type

                if (type == PurchaseOptionType.RENT.value) {
                    offerButton.text = getString(R.string.rent)
                } else if (type == PurchaseOptionType.PURCHASE.value) {
                    offerButton.text = getString(R.string.purchase)
                } else if (type == PurchaseOptionType.SUBSCRIPTION.value) {
                    offerButton.text = getString(R.string.subscribe)
                    offerButton.hideDrawableStart()
                }
            }
            styles.applyButtonStyle(offerButton)

            epgVerCanal.hide()
            stbAvailable.hide()
            offerButton.show()
        }
    }

    /**
     * The dialog adapter holds every option, and a new ListActionDialog is created on each click.
     * Picking an option goes to the purchase manager as in the single case.
     */
    private fun setupMultiOfferInfo(asset: AssetVod) {
        binding.apply {
            offerButton.text = getString(R.string.purchase_options_btn_text)

            purchaseOptionsDialogAdapter = PurchaseOptionsDialogAdapter { purchaseOption ->
                purchaseOptionActionManager.handlePurchaseOptionAction(
                    purchaseOption,
                    asset,
                    parentFragmentManager,
                    true
                )
            }.apply {
                setItems(asset.purchaseOptions.toMutableList())
            }

            offerButton.setOnClickListener {
                val title = getString(R.string.purchase_options_dialog_title)
                val description = getString(R.string.purchase_options_dialog_desc)

                listActionDialog = ListActionDialog(title, description, purchaseOptionsDialogAdapter).apply {
                    show(parentFragmentManager, "ListActionDialog")
                }
            }

            styles.applyButtonStyle(offerButton)
            epgVerCanal.hide()
            stbAvailable.hide()
            offerButton.show()
        }
    }

    /**
     * Opens the recording dialog for the current programme with this fragment as its callback,
     * then closes the mini info window. CREATE or EDIT comes from the clicked action.
     */
    private fun onRecordingDialog(recordState: RecordProgramTypeDialog.RecordState) {
        RecordProgramTypeDialog
            .newInstance(program, this, recordState)
            .show(childFragmentManager, "BaseDialogFragment")
        viewModel.hideMiniInfoWindow()
        binding.miniInfoWindow.visibility = View.GONE
    }

    private fun getDescription(program: Program, asset: AssetLive): SpannableStringBuilder {
        val text: String = DateUtils.currentTimeInMillisToMonthAndDay(program.start)

        val (startHour, endHour) = if (clientConfigurationProvider.hasUSTimeFormat()) {
            DateUtils.changeToUSFormat(program.formattedStart) to DateUtils.changeToUSFormat(program.formattedEnd)
        } else {
            DateUtils.currentTimeInMillisToHoursMinutes(program.start) to DateUtils.currentTimeInMillisToHoursMinutes(
                program.end
            )
        }

        val dialAndTitleSize = (asset.dial.toString().length + asset.title.length)
        val spaces = 4
        // Bold covers "dial title | date"
        val length = text.length + spaces + dialAndTitleSize
        val spannableString =
            SpannableStringBuilder("${asset.dial} ${asset.title} | $text $startHour - $endHour")

        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }

    private fun getMiniInfoAudibleDescription(program: Program, asset: AssetLive): String {
        val text: String = DateUtils.currentTimeInMillisToMonthAndDayAudible(program.start)

        val (startHour, endHour) = if (clientConfigurationProvider.hasUSTimeFormat()) {
            DateUtils.changeToUSFormat(program.formattedStart) to DateUtils.changeToUSFormat(program.formattedEnd)
        } else {
            program.formattedStart to program.formattedEnd
        }

        return resources.getString(
            R.string.program_info_audible_navigation,
            asset.dial.toString(),
            asset.fullName,
            text
        ) + resources.getString(
            R.string.start_end_time_audible_navigation, startHour, endHour
        )
    }

    private fun getTitle(program: Program, asset: AssetLive): String {
        val episodeNumber = program.episodeNumber
        val seasonNumber = program.seasonNumber

        val formattedTitle =
            if (
                !episodeNumber.isNullOrEmpty() &&
                episodeNumber != "0" &&
                seasonNumber != null &&
                seasonNumber != 0
            ) {
                val seriesName = program.seriesName
                if (!seriesName.isNullOrEmpty()) {
                    getString(
                        R.string.title_with_series_info,
                        seriesName,
                        seasonNumber.toString(),
                        episodeNumber
                    )
                } else {
                    program.title
                }
            } else {
                program.title
            }

        Timber.d("MiniInfoTitle: $formattedTitle")
        return formattedTitle
    }

    /**
     * Reads the rating from the shared program field, not from a parameter, with 0 for a missing
     * rating. When ratings are off, both views are hidden.
     */
    private fun updatePRLevel(
        parentalRatingIcon: ImageView,
        parentalRatingTxtLbl: TextView
    ) {
        // Check if PR levels are enabled in general
        val prLevelsEnabled = clientConfigurationProvider.hasPRLevelOnMiniInfo()

        if (prLevelsEnabled) {
            val hasIcon = ParentalRatingUtils.parentalRatingLogos(program.prLevel ?: 0, parentalRatingIcon)

            if (hasIcon) {
                parentalRatingIcon.visibility = View.GONE
                parentalRatingTxtLbl.visibility = View.VISIBLE

                val label = context?.let { ParentalRatingUtils.valToLabel(program.prLevel, it) }
                parentalRatingTxtLbl.text = label
                parentalRatingTxtLbl.visibility = if (label.isNullOrEmpty()) View.GONE else View.VISIBLE
            } else {
                parentalRatingTxtLbl.visibility = View.GONE
                parentalRatingIcon.visibility = View.VISIBLE
            }
        } else {
            parentalRatingIcon.visibility = View.GONE
            parentalRatingTxtLbl.visibility = View.GONE
        }
    }

    /**
     * Quick filters show only when enabled. Tapping a chip flips its selection, redraws that chip
     * and passes it to the shared view model.
     */
    private fun setQuickFilter(list: List<EpgFilter>) {
        if (clientConfigurationProvider.quickEpgFilterEnable()) {
            quickFilterAdapter = QuickFilterAdapter { item ->
                item.selected = !item.selected
                quickFilterAdapter?.notifyItemChanged(quickFilterAdapter?.items?.indexOfFirst { it.id == item.id } ?: -1)
                liveFragmentViewModel.setActiveMultipleSelectionFilter(filter = item)
            }

            // Stored as a comma-separated list of selected filter ids
            val quickFilterPreference = preferenceService.getPreference(liveFragmentViewModel.type)?.split(",")
            // FILTER_JUMP entries are left out of the chips. The channel header opens the jump
            // dialog instead.
            val nonFilterJump = list.filter { it.type != MenuSectionTypes.FILTER_JUMP.value }.toMutableList()

            // With persistence on, the saved ids set the chips: "3,7" selects the filters with ids
            // 3 and 7 and clears the rest.
            if (clientConfigurationProvider.persistsEpgFilterSelection()) {
                quickFilterPreference?.let {
                    if (it.isNotEmpty()) {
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
            binding.layoutQuickFilter.visibility = View.GONE
        }
    }

    /**
     * Builds the live asset from the current channel list's entry with the selected id and its
     * LIVE event. Values missing there fall back to the selection, and the active services list is
     * read before currentLiveAsset is reset.
     */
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

        // A programme titled with the no-info text is shown under the channel's own title.
        if (title == getString(R.string.no_info) && asset != null){
            title = asset.title
        }

        currentLiveAsset.assetStatus = selectedAsset.status
        currentLiveAsset.url = program?.urlChannel ?: url
        currentLiveAsset.prLevel = program?.prLevel ?: selectedAsset.prLevel
        currentLiveAsset.title = title
        currentLiveAsset.id = program?.channelId ?: selectedAsset.id
        currentLiveAsset.typeAsset = "LIVE"
        currentLiveAsset.catchUpUrl = selectedAsset.catchUpUrl
        currentLiveAsset.startOverUrl = selectedAsset.startOverUrl
        currentLiveAsset.prLevel = program?.prLevel ?: selectedAsset.prLevel
        currentLiveAsset.imageResources = asset?.imageResources ?: ImageResources()
        if (program != null) {
            currentLiveAsset.events = listOf(program)
        }
        currentLiveAsset.activeServicesList = activeServicesList

        // Guests go straight to the player. Others set clickedOnLive and request live info, whose
        // result opens the player as live.
        if (currentLiveAsset.assetStatus == AssetStatus.GUEST) {
            navigator.goToVideo(asset = currentLiveAsset)
        } else {
            clickedOnLive = true
            viewModel.getLiveInfo(currentLiveAsset)
        }
    }

    /**
     * Same guest rule as goToLive for an asset chosen elsewhere, without touching clickedOnLive.
     */
    private fun chooseNavigation(asset : IAsset){
        if (asset.status == AssetStatus.GUEST) {
            navigator.goToVideo(asset)
        } else {
            viewModel.getLiveInfo(asset)
        }
    }

    // Wires the observers that update the EPG lists, filters, mini info window,
    // recording state and navigation whenever the view models emit.
    override fun subscribe() {
        // Treats the emitted value as elapsed seconds, dividing by 3600 as initTopBar does, and
        // redraws the bar at the synchronizer's current offset.
        viewModel.currentTime.observe(viewLifecycleOwner) {
            barPosition =
                resources.getDimension(R.dimen.hour_width) * clientConfigurationProvider.hourWidthMultiplier() * (it / hourTimeS)

            scrollSynchronizer?.let { moveNowBar(it.currentCurl) }
        }

        // Updates the recording action of the open mini info window in place, reading the
        // adapter's own list.
        viewModel.selected.observe(viewLifecycleOwner) {
            val actions = actionsAdapter.items

            // For a recording result, the first action whose type value contains "recording",
            // ignoring case, is replaced at the same index by a status-specific delete action.
            // Other statuses get a Recording action only with a token, and nothing changes if no
            // such action exists.
            if (it is AssetRecording) {
                val index = actions.indexOfFirst { action ->
                    action.id.value.lowercase(Locale.ROOT).contains("recording")
                }

                if (index >= 0) {
                    actions.removeAt(index)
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
                // Any other value removes that action and appends a Recording action under the
                // same token, end-time and NPVR_PROFILE rules that setMiniInfoWindow uses.
                val index = actions.indexOfFirst { action ->
                    action.id.value.lowercase(Locale.ROOT).contains("recording")
                }
                if (index >= 0) {
                    actions.removeAt(index)
                }

                if (preferenceService.getPreference("token") != null) {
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

        // IDLE reloads days, hours and filters. With dynamic content the grid stays hidden until
        // an active filter arrives, and the activeFilter observer shows it again.
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                ViewState.IDLE -> {
                    viewModel.getDays()
                    viewModel.getHours(clientConfigurationProvider.hasHalfHourIncrementOnEpg())
                    if (clientConfigurationProvider.isAppManagerDynamicContent()) {
                        liveFragmentViewModel.getFilter(
                            locale = provideLocale.getSavedLocale(requireContext()).toString()
                        )
                        binding.clEpg.visibility = View.GONE
                    } else {
                        viewModel.getFilter(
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

            // Every state but LOADING ends the loading indicator, including ERROR and IDLE.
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

        // With showMessageIfContentFilterEmpty on, an empty list hides the day strip and hour
        // ruler and shows a text chosen by isFavourites. Otherwise, with hasCustomEmptyMessage,
        // separate empty layouts are toggled; if neither flag is set, no empty state is shown.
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
            // The coroutine runs until yield, then resumes after this observer has given the
            // adapters the new list, so the scroll to now applies to the new rows.
            try {
                lifecycleScope.launch { refreshChannelList(this@EpgFragment) }
            } catch (e: Exception) {
            }
            focusNowButton()
            // Each adapter gets its own copy of the list.
            channelProgramsAdapter.items = it.toMutableList()
            channelsAdapter.items = it.toMutableList()
        }

        // Replaces the label at today's index with the today string, so the list must hold more
        // than today entries. The focused day is scrolled into view after layout through post.
        viewModel.days.observe(viewLifecycleOwner) {
            daysAdapter.items = it.toMutableList().apply { this[today] = resources.getString(R.string.today)  }
            binding.daysView.post {
                binding.daysView.smoothScrollToPosition(daysAdapter.focusPosition)
            }
        }

        viewModel.hours.observe(viewLifecycleOwner) {
            lifecycleScope.launch { applyHours(it) }
        }

        // Opens the player when the result has a start-over URL or a media id. isLive is true
        // after goToLive; otherwise it follows whether the selected programme is LIVE. Anything
        // else shows the not-allowed message.
        viewModel.stateLiveInfo.observeEvent(viewLifecycleOwner) {
            if (it.startOverUrl().isNotEmpty() || it.mediaUid.isNotEmpty()) {
                navigator.goToVideo(
                    asset = it,
                    isLive = if (!clickedOnLive) program.programType == ProgramType.LIVE else true
                )
            } else {
                (this.context as ActivityBase<*>).showMessage(R.string.not_allowed_content)
            }
        }

        // Dynamic content takes filters, active filter and channel jumps from the shared view
        // model; otherwise EpgViewModel supplies the filters.
        if (clientConfigurationProvider.isAppManagerDynamicContent()) {
            // Finds the first channel whose dial lies in the requested range; for example,
            // 100..199 matches dial 150. A dial search stores the index even when it is -1, but
            // only a found index scrolls.
            liveFragmentViewModel.jumpToChannel.observeEvent(viewLifecycleOwner) {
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

            // An empty filter list loads all channels directly. Multi-select optionally resets to
            // LIVE_CHANNELS and sends a null active filter; single-select picks the first selected
            // filter when none is active, and first throws if no filter is marked selected.
            liveFragmentViewModel.filters.observe(viewLifecycleOwner) {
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
                        liveFragmentViewModel.setActiveMultipleSelectionFilter(null)
                    } else {
                        if (liveFragmentViewModel.activeFilter.value == null) {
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
            // Same rules as the dynamic branch, but reads and sets the active filter on
            // EpgViewModel, and no quick filter chips are built.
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
                        liveFragmentViewModel.setActiveMultipleSelectionFilter(null)
                    } else {
                        if (viewModel.activeFilter.value == null) {
                            viewModel.setActiveFilter(it.first { option -> option.selected })
                        }
                    }
                    filterAdapter.items = it.toMutableList()
                }
            }

            viewModel.activeFilter.observe(viewLifecycleOwner) {
                setActiveFilter(it)
            }
        }
        // Follows the Info action's URL fetch. The mini info closes and the info page opens with
        // the returned media id and token, falling back to the asset's DRM token.
        viewModel.selectedProgramUrl.observeEvent(viewLifecycleOwner) {
            viewModel.hideMiniInfoWindow()
            binding.miniInfoWindow.visibility = View.GONE

            navigator.goToInfoPage(
                asset = selectedAsset.copy(
                    mediaUid = it?.mediaUid ?: "",
                    token = it?.token ?: selectedAsset.tokenDRM,
                    programs = listOf(program),
                ),
            )
        }

        // Opening the mini info starts the combined fetch for the current programme's id, channel
        // and start time.
        viewModel.isShowingInfo.observe(viewLifecycleOwner) {
            if (it && ::program.isInitialized) {
                viewModel.getCombinedProgramInfo(program.id, program.channelId, program.start)
            }
        }

        // Ignored unless the window is still showing. The returned VOD and recording data
        // overwrite the programme's fields in place, and the channel row's restrictions come from
        // the VOD. A programme whose channel is not among the rows gets no window.
        viewModel.combinedProgramInfo.observe(viewLifecycleOwner) { combinedProgramInfo ->
            if (::program.isInitialized && viewModel.isShowingInfo.value == true) {
                program.episodeName = combinedProgramInfo.assetVod?.title
                program.seasonNumber = combinedProgramInfo.assetVod?.vodInfo?.season
                program.episodeNumber = combinedProgramInfo.assetVod?.vodInfo?.episode?.toString()
                program.seriesName = combinedProgramInfo.assetVod?.vodInfo?.tvShowName
                program.prLevel = combinedProgramInfo.assetVod?.prLevel
                program.genres = combinedProgramInfo.assetVod?.genres
                program.recordingStatus = combinedProgramInfo.programRecordedInfo?.recordingStatus
                program.recordingId = combinedProgramInfo.programRecordedInfo?.recordingId
                program.recordingItemId = combinedProgramInfo.programRecordedInfo?.recordingItemId

                val live = channelProgramsAdapter.items.firstOrNull { live ->
                    live.id == program.channelId
                }

                live?.apply {
                    restrictions =
                        combinedProgramInfo.assetVod?.getPBRestrictions() ?: listOf()
                    setMiniInfoWindow(
                        this@EpgFragment.program,
                        this,
                        combinedProgramInfo.upcomingEvents,
                        combinedProgramInfo.assetVod
                    )
                }
            }
        }

        // On success, the programme's recording fields are cleared before the message, and the
        // window closes. On failure, the save-error message shows and the window stays.
        viewModel.deleteRecord.observe(viewLifecycleOwner) {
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

        // Leaving store mode saves a rails refresh flag, the store state and name, then sends
        // navigation back home.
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

        // Plays only when both the asset and the live info are present; a missing bookmark
        // position counts as 0.
        viewModel.bookmark.observeEvent(viewLifecycleOwner) { pair ->
            pair.asset?.let { asset ->
                pair.liveInfo?.let { liveInfo ->
                    goToVideoWithBookmark(asset, liveInfo, pair.bookmark.position ?: 0)
                }
            }
        }
        // Collects purchase events only while the view is resumed. Leaving RESUMED cancels the
        // collection, and returning starts it again.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED){
                observeStatesOnResume()
            }
        }
    }

    override fun getResourceLayout() = com.normevik.R.layout.fragment_epg

    /**
     * Favourites mode turns on only for a filter named exactly FAVOURITES. All selected names go
     * to the channel request.
     */
    private fun setMultipleActiveFilter(filters: List<EpgFilter>) {
        val listNames = filters.map { it.name }
        isFavourites = listNames.contains("FAVOURITES")
        viewModel.getChannels(favourites = isFavourites, filtersList = listNames)
    }

    private fun setActiveFilter(filter: EpgFilter) {
        when (filter.type) {
            "WATCH_TV" -> {
                // WATCH_TV opens playback directly: the channel saved as last_channel if still
                // present, otherwise the first. first throws on an empty list, and a null list
                // does nothing.
                val list = viewModel.channels.value
                list?.let {
                    val lastIndex = preferenceService.getPreference("last_channel")
                    val liveAsset = if (lastIndex != null) list.firstOrNull { it.id == lastIndex } ?: list.first() else list.first()
                    clickedOnLive = true
                    chooseNavigation(liveAsset)
                }
            }
            "FILTER" -> {
                // The saved filter ids become names. Favourites mode is on when the filter's title
                // or name is "favourites" in any case, or when the saved names include the
                // lowercase "favourites".
                val preferenceKey = liveFragmentViewModel.type
                val filters = preferenceService.getPreference(preferenceKey)?.split(",")
                val filterNames = liveFragmentViewModel.filters.value
                    ?.filter { it.id in filters.orEmpty() }
                    ?.map { it.name }

                isFavourites = filter.title.lowercase() == "favourites" || filter.name.lowercase() == "favourites" || filterNames?.contains("favourites") ?: false
                viewModel.getChannels(filter.name, filtersList = filterNames, isFavourites)

                // Without quick filters, the strip's selection is rewritten on the shared
                // EpgFilter objects: the persisted ids when saved names exist, otherwise only the
                // chosen filter. A null source keeps the adapter's current items.
                if (!clientConfigurationProvider.quickEpgFilterEnable()) {
                    with(liveFragmentViewModel) {
                        val filtersToDisplay = if (clientConfigurationProvider.isAppManagerDynamicContent()) {
                            this.filters
                        } else {
                            viewModel.filters
                        }.value
                        val itemsToDisplay = if (clientConfigurationProvider.persistsEpgFilterSelection() && !filterNames.isNullOrEmpty()) {
                            filtersToDisplay?.map { it.apply { selected = it.id in filters.orEmpty() } }?.toMutableList()
                        } else {
                            filtersToDisplay?.map { it.apply { selected = it.id == filter.id } }?.toMutableList()
                        }

                        filterAdapter.setItems(itemsToDisplay ?: filterAdapter.items)
                    }
                }
            }
        }
    }

    /**
     * Also sets shouldShowNowBar, so later scrolls in moveNowBar respect the same choice.
     */
    private fun toggleNowBarVisibility(show: Boolean) {
        binding.verticalBar.visibility = if (show) View.VISIBLE else View.GONE
        binding.verticalBarIndicator.visibility = if (show) View.VISIBLE else View.GONE
        shouldShowNowBar = show
        if (!show) binding.nowButton.visibility = View.GONE
    }

    /**
     * Scrolls the channel column by a computed distance instead of animating to the position.
     */
    private fun scrollToChannelWithoutAnimation(position: Int) {
        val firstVisibleItem = channelsManager.findFirstVisibleItemPosition()
        val firstVisibleView = channelsManager.findViewByPosition(firstVisibleItem)
        val firstVisibleItemBottom = firstVisibleView?.let { view ->
                        // hidden top
            val paddingTop = max(0, -channelsManager.getDecoratedTop(view))
                        // hidden bottom
            val paddingBottom = max(0, channelsManager.getDecoratedBottom(view) - binding.channelsView.bottom)
                paddingTop + paddingBottom
        } ?: 0

        // For example, with the first visible row at 10, target 25 and a 100 px row height, the
        // scroll starts at 1500 px. If that row's top is 30 px above the list, 30 is added, giving
        // 1530; moving to row 4 gives -600 - 30 = -630.
        val itemsBetween = position - firstVisibleItem

        var scrollValue = itemsBetween * this.channelItemHeight
        scrollValue += if (scrollValue > 0) firstVisibleItemBottom else -firstVisibleItemBottom

        binding.channelsView.scrollBy(0, scrollValue)
    }

    /**
     * Setting IDLE on the view model in use makes the state observer reload days, hours and
     * filters; the non-dynamic path also refreshes programmes. The back-from-store bar follows the
     * saved store mode and name.
     */
    override fun onResume() {
        super.onResume()
        initializePurchaseOptionsManager()

        if (clientConfigurationProvider.isAppManagerDynamicContent()) {
            liveFragmentViewModel.refreshState(ViewState.IDLE)
        } else {
            viewModel.refreshState(ViewState.IDLE)
            viewModel.updateProgram()
        }

        binding.backFromStoreBar.backFromStoreContainer.visibility = if (ConfigurationProviderInstance.getPreferenceService().getPreference("STORE_MODE_IS_ACTIVE", false)) View.VISIBLE else View.GONE
        binding.backFromStoreBar.backInfo.text = resources.getString(com.normevik.R.string.back_from_store, ConfigurationProviderInstance.getPreferenceService().getPreference("STORE_NAME"))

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

    /**
     * Saves only the default filter's id under the filter key, replacing any comma-separated
     * selection. Nothing is saved when no filter is named LIVE_CHANNELS, and other filters keep
     * their selected flag.
     */
    private fun resetFiltersToDefault(filters: List<EpgFilter>){
        val defaultFilter = filters.firstOrNull{ it.name == "LIVE_CHANNELS" }
        defaultFilter?.let {
            it.selected = true
            preferenceService.savePreference(liveFragmentViewModel.type, it.id)
        }
    }

    /**
     * Called by the recording dialog and after a deletion. The message follows savedState, and any
     * state other than create, edit or cancel reads as a deletion; each call logs a recording
     * analytic event.
     */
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

    /**
     * A season recording goes to the view model with the season reference and programme id, and is
     * logged like a single recording.
     */
    override fun onRecordSeason(seasonRef: String, programId: String) {
        viewModel.programSeries(seasonRef, programId)
        saveRecorringAnalyticEvent()
    }

    /**
     * Runs on the fragment's lifecycle scope, so it is cancelled if the fragment is destroyed
     * first.
     */
    private fun saveRecorringAnalyticEvent() {
        lifecycleScope.launch {
            mkAnalytic.saveRecordingEvent(AnalyticEventSave(type = AnalyticEventType.RECORDING.eventName))
        }
    }

    /**
     * A channel with LOGGED_NOT_ALLOWED status gets an error. A positive bookmark asks first
     * through a dialog whose confirmation fills the asset; 0 fills it at once.
     */
    private fun goToVideoWithBookmark(programAsset: IAsset, liveInfo: LiveInfo, bookmark: Int = 0) {
        if (programAsset.status.toString() == "LOGGED_NOT_ALLOWED") {
            (context as ActivityBase<*>).showErrorMessage(com.normevik.R.string.not_allowed_content)
        } else {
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

    // Rebinds the programme rows, so their events and recording marks are read again.
    private fun updateAssetsList() {
        viewModel.updateProgram()
        channelProgramsAdapter.setItems(channelsAdapter.items.toMutableList())
    }

    // Once the new channels are in the lists, today's guide goes back to now.
    private suspend fun refreshChannelList(fragment: EpgFragment) = with(fragment) {
        yield()
        // Only today's grid scrolls. runCatching absorbs the exception that requireContext throws
        // once the fragment is detached.
        if (currentDay == 0) {
            runCatching {
                scrollSynchronizer?.toNow(
                    if (rtlUtils.isRTL(requireContext())) barOffset - barPosition.toInt() else barPosition.toInt() - barOffset,
                    !clientConfigurationProvider.enableBackward(),
                )
            }
        }
    }

    /**
     * Does nothing while hoursAdapter is still null.
     */
    private fun applyHours(hours: List<String>) {
        hoursAdapter?.setItems(hours.toMutableList())
    }

    // A purchase made elsewhere changes which channels play: the guide is loaded again.
    private suspend fun observeStatesOnResume() {
        // IDLE events are ignored. Any other purchase state sends IDLE to the view model in use,
        // so the state observer reloads the guide; collect suspends until the resumed scope is
        // cancelled.
        purchaseStateChangedEventFlow.updatedEvents.collect { state ->
            if (state != PurchaseState.IDLE) {
                if (clientConfigurationProvider.isAppManagerDynamicContent()) {
                    liveFragmentViewModel.refreshState(ViewState.IDLE)
                } else {
                    viewModel.refreshState(ViewState.IDLE)
                }
            }
        }
    }
}
