package com.normevik.fragments

import android.app.Dialog
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normevik.R
import com.normevik.adapters.ChannelEpgAdapter
import com.normevik.adapters.DaysAdapter
import com.normevik.adapters.EpgChannelProgramAdapter
import com.normevik.adapters.EpgFilterAdapter
import com.normevik.adapters.HoursAdapter
import com.normevik.common.ui.ScrollSynchronizer
import com.normevik.databinding.FragmentEpgBinding
import com.normevik.dialogs.RecordProgramTypeDialog
import com.normevik.dialogs.TooltipDialog
import com.normevik.layoutManager.CenterLayoutManager
import com.normevik.layoutManager.HoursLinearLayoutManager
import com.normevik.platform.showContentNotIncludedMessage
import com.normevik.utils.PurchaseOptionActionManager
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.ProgramType
import com.galnevex.core.viewmodels.EpgChannelViewModel
import timber.log.Timber

class EpgFragment : FragmentBase<FragmentEpgBinding>(), RecordProgramTypeDialog.RecordProgramInterface {

    private val epgChannelViewModel: EpgChannelViewModel

    private lateinit var channelsAdapter: ChannelEpgAdapter
    private lateinit var daysAdapter: DaysAdapter

    var tooltipDialog: Dialog? = null

    private lateinit var channelsManager: LinearLayoutManager

    private lateinit var hourViewManager: HoursLinearLayoutManager
    internal lateinit var hoursAdapter: HoursAdapter

    private lateinit var channelProgramsAdapter: EpgChannelProgramAdapter

    private var simpleOnItemTouchListener: RecyclerView.SimpleOnItemTouchListener

    internal var scrollSynchronizer: ScrollSynchronizer? = null

    private val loadingTime: Long
    private var selectedAsset: AssetLive? = null

    private lateinit var purchaseOptionActionManager: PurchaseOptionActionManager

    private var clickedOnLive: Boolean = false
    private var currentLiveAsset: AssetLive? = null

    private lateinit var filterAdapter: EpgFilterAdapter

    private lateinit var program: Program

    private var barPosition: Float = 0f
    private val today: Int
    private var currentDay: Int = 0
    private var dayHasChanged: Boolean = false

    private var shouldShowNowBar: Boolean = false

    /**
     * Each day view must carry its day index as an Int tag, or the cast throws.
     */
    private val swapDay = View.OnClickListener { view ->
        viewModel.selectDay(view.tag as Int)
    }

    private fun moveNowBar(curX: Int) {
        binding.apply {
            // Scrolling moves the bar the opposite way to the content, so in RTL the scroll offset
            // is added and otherwise subtracted. For example, with barPosition 600 and curX 250
            // the margin is 350 LTR and 850 RTL.
            val x = (if (rtlUtils.isRTL(requireContext())) barPosition + curX else barPosition - curX).toInt()
            val params = verticalBar.layoutParams as (ConstraintLayout.LayoutParams)
            params.marginStart = x
            verticalBar.layoutParams = params
            // The bar only shows while it lies strictly inside the events area, on day offset 0
            // and when the now bar is enabled. Any other day always hides it.
            if (x > 0 && x < eventsLayout.width && currentDay == 0 && shouldShowNowBar) {
                verticalBar.visibility = View.VISIBLE
                verticalBarIndicator.visibility = View.VISIBLE
            } else {
                verticalBar.visibility = View.GONE
                verticalBarIndicator.visibility = View.GONE
            }

            // The now button never shows alongside the bar. While the bar is hidden it appears
            // only once more than 2000 ms have passed since loadingTime, and once shown this
            // method does not hide it again until the bar reappears.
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
        // The manager is lateinit and may never have been assigned if the view is destroyed early,
        // so unsubscribing without this check would throw.
        if (::purchaseOptionActionManager.isInitialized) {
            purchaseOptionActionManager.unsubscribe()
        }
    }

    private fun hideTooltipDialog() {
        tooltipDialog?.let {
            it.dismiss()
        }
    }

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

    private fun showTooltipDialog(clickedProgram: Program, isEllipsized: Boolean = false) {
        program = clickedProgram
        if (isEllipsized) {
            // Only an ellipsized title opens a tooltip, and an already showing tooltip is left as
            // is rather than stacked.
            if (tooltipDialog?.isShowing != true) {
                // first throws NoSuchElementException when no loaded channel has the program's
                // channelId.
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
            channelsManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            // The favourite flag is flipped on the clicked asset itself, and the dial number is
            // sent as a string together with the new state.
            channelsAdapter = ChannelEpgAdapter({ }) { assetLive ->
                channelsAdapter.items.forEach { asset ->
                    if (asset.id == assetLive.id) {
                        val isFavorite = !assetLive.isFavourite
                        assetLive.isFavourite = isFavorite
                        viewModel.addRemoveFromFavorites(assetLive.dial.toString(), isFavorite)
                    }
                }
            }

            epgMiniInfoClose.setOnClickListener {
                viewModel.hideMiniInfoWindow()
                miniInfoWindow.visibility = View.GONE
            }

            context?.let { styles.applyButtonStyle(epgVerCanal) }

            epgVerCanal.setOnClickListener {
                // Past programs with catch-up or start-over go through the catch-up license,
                // unless the configuration swaps the mini info button, in which case every program
                // goes to live.
                if (program.programType == ProgramType.PAST && !clientConfigurationProvider.hasMiniInfoButtonFunctionSwapped() && (program.isCatchupEnabled || program.isStartOverEnabled)) {
                    clickedOnLive = false
                    // Needs a program picked through the programs adapter first, since that is
                    // what sets selectedAsset and program. The events are narrowed on the copy so
                    // only the clicked program is sent with the license request.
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

            // Channels with LOGGED_NOT_ALLOWED never open the mini info window. They show the
            // not-included message only when the overlay option is on, and otherwise the click
            // does nothing.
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
                                this@EpgFragment,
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
                            // After a day change the loading indicator stays until the first
                            // program row attaches its scroll view.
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
                // The same touch listener is shared by the channels, events and hours lists.
                addOnItemTouchListener(simpleOnItemTouchListener)
                layoutManager = eventsLayoutManager
                adapter = channelProgramsAdapter
            }

            hourViewManager = HoursLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            hoursAdapter = HoursAdapter()

            hoursView.apply {
                setHasFixedSize(true)
                layoutManager = hourViewManager
                adapter = hoursAdapter
                addOnItemTouchListener(simpleOnItemTouchListener)
            }

            val daysViewManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)

            daysAdapter = DaysAdapter(swapDay, today)

            daysView.apply {
                setHasFixedSize(true)
                layoutManager = daysViewManager
                adapter = daysAdapter
            }

            val linearLayoutManager = LinearLayoutManager(
                context, RecyclerView.HORIZONTAL, false
            )

            filterAdapter = EpgFilterAdapter({ filter ->
                viewModel.setActiveFilter(filter)
            }, clientConfigurationProvider)

                liveFilterLayout.epgFilters.apply {
                layoutManager = linearLayoutManager
                adapter = filterAdapter
            }
            // The filter bar is hidden whenever dynamic content is enabled.
            liveFilterLayout.root.isVisible = !clientConfigurationProvider.isAppManagerDynamicContent()
        }
    }

}
