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

class EpgFragment : FragmentBase<FragmentEpgBinding>(), RecordProgramTypeDialog.RecordProgramInterface {

    companion object {
        fun newInstance() = EpgFragment()
    }

    private val viewModel by viewModel<EpgViewModel>()
    private val railsViewModel: RailsViewModel by viewModel(parameters = { parametersOf() })
    private val savedStateViewModel: RecordingSavedStateViewModel by viewModels()
    private val liveFragmentViewModel: LiveFragmentViewModel by sharedViewModel()
    private val preferenceService: PreferenceService by inject()
    private val getEpgEventsUseCase: GetEpgEventsUseCase by inject()
    private val pbrInterface: PBRInterface by inject()

    private val mkAnalytic: IAnalytic by inject()

    private var daysAdapter: DaysAdapter? = null
    /**
     * Position of today in the days list. With backward days enabled, the list begins with the
     * configured past days, so a count of 7 puts today at position 7. Otherwise today is position
     * 0.
     */
    private val today: Int = if (getClientConfigurationProvider().enableBackward()) {
        getClientConfigurationProvider().epgDaysForwardBackward()
    } else {
        0
    }

    private val epgChannelViewModel: EpgChannelViewModel = EpgChannelViewModel(getEpgEventsUseCase)
    /**
     * Lazy, because resources need the fragment to be attached and are not available while
     * properties are initialised.
     */
    private val channelItemHeight: Int by lazy { resources.getDimensionPixelSize(R.dimen.channel_epg_height) }
    private var hoursAdapter: HoursAdapter? = null
    private var filterAdapter: EpgFilterAdapter? = null
    private var quickFilterAdapter: QuickFilterAdapter? = null
    private var channelsAdapter: ChannelEpgAdapter? = null
    private var channelProgramsAdapter: EpgChannelProgramAdapter? = null
    private var channelsManager: LinearLayoutManager? = null
    private var actionManager: RecyclerView.LayoutManager? = null
    /**
     * Offset between the bar position and the scroll target used when jumping to now.
     */
    private val barOffset = 250
    /**
     * Seconds in one hour.
     */
    private val hourTimeS = 3600f
    private var scrollSynchronizer: ScrollSynchronizer? = null
    private var clickedOnLive = false
    private var dayHasChanged = false
    private val programStateKey = "PROGRAM"
    private lateinit var program: Program
    private var isFavourites = false
    private var shouldShowNowBar = true
    private var hourViewManager: HoursLinearLayoutManager? = null
    private var tooltipDialog: Dialog? = null
    private var listActionDialog: ListActionDialog<PurchaseOptions>? = null
    private var purchaseOptionActionManager: PurchaseOptionActionManager? = null
    private var purchaseOptionsDialogAdapter: PurchaseOptionsDialogAdapter? = null

    private var actionsAdapter: SimpleActionAdapter = SimpleActionAdapter { }

    private var selectedAsset: AssetLive = AssetLive()
    private var lastSelectedAsset: AssetLive = AssetLive()
    private var currentLiveAsset: AssetLive = AssetLive()

    /**
     * Taken once, when the fragment instance is created, not when its view is created.
     */
    private val loadingTime: Long = System.currentTimeMillis()

    private var showVerticalBar = true
    var barPosition = 0f

    private val purchaseStateChangedEventFlow: PurchaseStateChangedEventFlow by inject()

    private var allFilter: EpgFilter? = null

    override fun bindViewModel() {
        binding.appResource = getAppResource()
    }

    var currentDay = 0

    var currentChannelPosition = 0

    // Swallows the touches of the list it is attached to.
    private var touchInterceptor = object : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = true
    }

    private val swapDay = View.OnClickListener { itemView ->
        with(binding) {
            // currentDay is offset by today before it is compared with the tapped position.
            // Tapping the day already shown does nothing.
            if (daysView.getChildLayoutPosition(itemView) != currentDay + today) {
                focusNowButton()
                changeDay(daysView.getChildLayoutPosition(itemView))
                // The now button is only hidden when the tapped day is today.
                if (daysView.getChildLayoutPosition(itemView) == today) {
                    nowButton.visibility = View.GONE
                } else {
                    nowButton.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(programStateKey, program)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Built first, because the listener and tooltip hooks set later in this block go
            // through it.
            scrollSynchronizer = ScrollSynchronizer(
                touchView,
                hoursView,
                channelsView,
                eventsLayout,
                blockView,
            )
            // A retained fragment whose view is rebuilt keeps its program; otherwise it is read
            // back from the saved bundle, and an empty Program is used when there is none.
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
            viewModel.getDays()
            viewModel.getHours(getClientConfigurationProvider().hasHalfHourIncrementOnEpg())
            nowButton.setOnClickListener(nowClick)
            // INVISIBLE still takes up layout space, while the handlers use GONE once the user is
            // on today.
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
            scrollSynchronizer?.setHideTooltipDialog {
                hideTooltipDialog()
            }
            scrollSynchronizer?.setOnScrolledHorizontalAction { curX ->
                moveNowBar(curX)
            }
            // Listeners are re-registered only when the view is restored from saved state.
            savedInstanceState?.let {
                scrollSynchronizer?.removeAndAddListeners()
            }
            savedStateViewModel.updateInterface(this@EpgFragment)
        }
    }

    private val nowClick = View.OnClickListener {
        with(binding) {
            changeDay(today)
            verticalBar.visibility = View.VISIBLE
            verticalBarIndicator.visibility = View.VISIBLE
            nowButton.visibility = View.GONE
            focusNowButton()
            try {
                // The offset is mirrored for right-to-left layouts. With barPosition 1000, it is
                // 750 in LTR and -750 in RTL. The second argument is true only when backward days
                // are disabled.
                scrollSynchronizer?.toNow(
                    if (rtlUtils.isRTL(requireContext())) barOffset - barPosition.toInt() else barPosition.toInt() - barOffset,
                    !getClientConfigurationProvider().enableBackward(),
                )
            } catch (e: Exception) {
            }
        }
    }

    private fun applyStyles() {
        styles.applySignUpStyle(binding.emptyFavLayout.btGoToFavourite)
    }

    private fun configureListeners() {
        binding.emptyFavLayout.btGoToFavourite.setOnClickListener {
            // Opens the favourite channels section of the settings screen.
            val bundle = bundleOf("Settings_Section" to "FAVOURITE_CHANNELS")
            findNavController().navigate(R.id.global_action_to_favourites, bundle)
        }
    }

    /**
     * Does nothing until a real action is assigned.
     */
    private var deleteRecording: () -> Unit = {}
}
