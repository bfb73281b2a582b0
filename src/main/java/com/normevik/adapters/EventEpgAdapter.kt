package com.normevik.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.normevik.R
import com.normevik.databinding.EpgEventLayoutBinding
import com.normevik.holders.EpgEventViewHolder
import com.normevik.platform.BaseRecyclerAdapter
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.DateUtils
import com.galnevex.common.domain.channel.Program
import kotlin.math.roundToInt

/**
 * The programs of one channel's row in the guide for the day dayDifference days from today.
 */
class EventEpgAdapter(
    private val context: Context,
    private val dayDifference: Int,
    private val channelName: String,
    private val onItemClick: (Program) -> Unit,
    private val onLongClick: (Program, Boolean) -> Unit,
    private val clientConfigurationProvider: ClientConfigurationProvider
) : BaseRecyclerAdapter<Program, EpgEventViewHolder>() {

    var programList: List<Program>
        get() = items
        set(value) = setItems(value.toMutableList())

    /**
     * A channel with no programs that day shows one "no info" event over the whole day.
     */
    fun setEmptyProgramList() {
        val day = DateUtils.getCalendarFromCurrent(dayDifference)
        programList = listOf(
            Program(
                title = context.getString(R.string.no_info),
                startTime = DateUtils.restartDay(day).timeInMillis,
                endTime = DateUtils.setLastDateOfDay(DateUtils.getCalendarFromCurrent(dayDifference)).timeInMillis
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpgEventViewHolder =
        EpgEventViewHolder(
            EpgEventLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            channelName,
            onItemClick,
            onLongClick
        )

    // An event is as wide as it lasts on the hour ruler, placed from the start of its day.
    override fun onBindViewHolder(holder: EpgEventViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.layoutParams.width = offsetOf(items[position].end) - offsetOf(items[position].start)
    }

    private val dayStart = DateUtils.restartDay(DateUtils.getCalendarFromCurrent(dayDifference)).timeInMillis

    private val pixelsPerMillisecond =
        context.resources.getDimension(R.dimen.hour_width) * clientConfigurationProvider.hourWidthMultiplier() / 3_600_000f

    private fun offsetOf(time: Long): Int = ((time - dayStart) * pixelsPerMillisecond).roundToInt()
}
