package com.normevik.fragments

import android.annotation.SuppressLint
import android.view.View
import com.normevik.R
import com.normevik.adapters.ChannelEpgAdapter
import com.normevik.adapters.DaysAdapter
import com.normevik.adapters.EpgChannelProgramAdapter
import com.normevik.common.ui.ScrollSynchronizer
import com.normevik.databinding.FragmentEpgBinding
import com.normevik.dialogs.RecordProgramTypeDialog
import com.normevik.layoutManager.HoursLinearLayoutManager
import com.galnevex.common.domain.DateUtils

@SuppressLint("NotifyDataSetChanged")
class EpgFragment : FragmentBase<FragmentEpgBinding>(),
    RecordProgramTypeDialog.RecordProgramInterface {

    private val today: Int = 0
    private var currentDay: Int = today

    // seconds in one hour
    private val hourTimeS: Float = 3600f

    internal var scrollSynchronizer: ScrollSynchronizer? = null


    /**
     * Logo column width, read on every access.
     */
    val barOffset: Int
        get() {
            return binding.channelsList.resources.getDimension(R.dimen.channel_logo_width).toInt()
        }

    private var barPosition = 0f
    private lateinit var hourViewManager: HoursLinearLayoutManager
    private lateinit var channelProgramsAdapter: EpgChannelProgramAdapter
    private lateinit var channelsAdapter: ChannelEpgAdapter
    private lateinit var daysAdapter: DaysAdapter
    private var currentChannelPosition = 0
    private var dayHasChanged = false


    private fun configureBackFromStoreBar() {
        binding.backFromStoreBar.backFromStoreContainer.setOnClickListener {
            railsViewModel.backFromStore()
        }
    }


    private fun initTopBar() {

        val topDataCalendar = DateUtils.getCalendarFromCurrent(0)
        val currentTime = topDataCalendar.timeInMillis
        val startTime: Long

        startTime = DateUtils.restartDay(DateUtils.getCalendarFromCurrent(0)).timeInMillis

        // we get the elapsed Time
        val seconds = (currentTime - startTime) / 1000f
        // Hours elapsed since midnight, e.g. 13:30 gives 48600 s / 3600 = 13.5 h; at an hour_width
        // of 200 px and a multiplier of 1, the bar sits at 2700 px.
        barPosition = seconds / hourTimeS

        //configure the bar position according width of hours
        barPosition = (barPosition *
                resources.getDimension(R.dimen.hour_width) *
                clientConfigurationProvider.hourWidthMultiplier())
    }


    private fun changeDay(day: Int) {

        // On a non-today day with backward browsing disabled, the scroll limit is lifted so
        // earlier hours can be reached.
        if (day != today && !clientConfigurationProvider.enableBackward()) {
            scrollSynchronizer?.setShouldLimit(false)
            hourViewManager.resetScrollXLimit()
        }

        binding.apply {

            dayHasChanged = true

            showLoading()

            // Since today is 0, currentDay equals the day offset.
            currentDay = day - today

            channelProgramsAdapter.setItems(channelsAdapter.items.toMutableList())

            channelProgramsAdapter.setDay(currentDay)
            if (currentDay == 0) {
                verticalBar.alpha = 1f
                verticalBar.visibility = View.VISIBLE
                verticalBarIndicator.visibility = View.VISIBLE
            } else {
                // Only the indicator is removed from layout; the bar stays VISIBLE but
                // transparent.
                verticalBar.alpha = 0f
                verticalBarIndicator.visibility = View.GONE
            }

            daysAdapter.setFocusPosition(day, binding.daysView)
            binding.daysView.smoothScrollToPosition(daysAdapter.focusPosition)
            daysAdapter.notifyDataSetChanged()

            currentChannelPosition = 0
            if (currentDay == today && !clientConfigurationProvider.enableBackward()) {
                // Exceptions from toNow, or from requireContext when the fragment is detached, are
                // swallowed so the day change still completes.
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

}
