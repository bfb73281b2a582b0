/*
 * Renders one EPG program as a block in a channel's horizontal row, showing either its title and
 * time range or only an ellipsis for short programs. Binding also classifies the program as past,
 * live or future against the current time, writes that onto the Program object itself, and
 * highlights the live one. The parent row can fire the click callbacks through simpleClick and
 * longClick, which use the program stored by the last bind.
 */
package com.normevik.holders

import android.view.View
import androidx.core.content.ContextCompat
import com.normevik.R
import com.normevik.databinding.EpgEventLayoutBinding
import com.normevik.platform.BaseViewHolder
import com.galnevex.common.domain.DateUtils
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.ProgramType
import com.galnevex.common.domain.isEllipsized

/**
 * Handles a single event in the epg horizontal recycler view
 */
class EpgEventViewHolder(
    val binding: EpgEventLayoutBinding,
    val channelName: String,
    val onItemClick: (Program) -> Unit,
    val onLongClick: (Program, Boolean) -> Unit,
) : BaseViewHolder<Program>(binding.root) {

    private lateinit var program: Program
    /**
     * Five minutes in milliseconds (5 × 60 × 1000 = 300,000); shorter programs show only an
     * ellipsis.
     */
    private val minDurationForEllipsize = 5 * 60 * 1_000

    /**
     * Whether the title or time text was cut off at the last layout. It is passed to onLongClick
     * and recomputed after each bind.
     */
    private var isEllipsized: Boolean = false

    /** Whether the sticky scroll listener has been registered for this holder. */
    private var stickyListenerAdded = false

    override fun bind(item: Program) {
        program = item
        addStickyContentBehaviour()

        val durationInMillis = item.end - item.start
        // A 10:00–10:04 program lasts 240,000 ms, which is below 300,000, so its block shows only
        // "..." and the time is hidden.
        if (durationInMillis < minDurationForEllipsize) {
            binding.eventTitle.text = "..."
            binding.eventTime.visibility = View.GONE
        } else {
            binding.eventTitle.text = item.title
            binding.eventTime.visibility = View.VISIBLE
            val dateInfo =
                DateUtils.currentTimeInMillisToMonthAndDayAudible(item.start)
            binding.eventTitle.contentDescription =
                binding.root.resources.getString(
                    R.string.program_info_audible_navigation,
                    channelName,
                    item.title,
                    dateInfo
                )

            val start: String?
            val end: String?
            if (clientConfigurationProvider.hasUSTimeFormat()) {
                start = DateUtils.changeToUSFormat(item.formattedStart)
                end = DateUtils.changeToUSFormat(item.formattedEnd)
                binding.eventTime.text = "$start - $end"
            } else {
                start = item.formattedStart
                end = item.formattedEnd
                binding.eventTime.text = item.formattedStartAndEnd
            }

            binding.eventTime.contentDescription =
                binding.root.resources.getString(
                    R.string.start_end_time_audible_navigation,
                    start,
                    end
                )
        }

        // Runs after layout, because ellipsizing is only known once the text has been measured.
        // Until then the field keeps its earlier value.
        binding.eventTitle.post {
            isEllipsized = binding.eventTitle.isEllipsized() || binding.eventTime.isEllipsized()
        }

        val currentInMillis = DateUtils.getCalendarFromCurrent(0).timeInMillis
        if (item.start < currentInMillis && currentInMillis < item.end) {
            binding.eventLayout.background =
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.epg_event_background_highlighted
                )
            // This changes the bound Program instance, so any other holder of the same object sees
            // the new classification.
            program.programType = ProgramType.LIVE
        } else {
            program.programType = if (currentInMillis < item.start) {
                ProgramType.FUTURE
            } else {
                ProgramType.PAST
            }

            binding.eventLayout.background =
                ContextCompat.getDrawable(binding.root.context, R.drawable.epg_event_background)
        }

        itemView.setOnClickListener {
            onItemClick(item)
        }
        itemView.setOnLongClickListener {
            onLongClick(item, isEllipsized)
            true
        }
    }

    /**
     * It triggers the long click callback from outside
     */
    fun longClick() {
        onLongClick(program, isEllipsized)
    }

    /**
     * It triggers the click callback from outside
     */
    fun simpleClick() {
        onItemClick(program)
    }

    private fun addStickyContentBehaviour() {
        if (stickyListenerAdded) return
        stickyListenerAdded = true
        val stickyTitleView = itemView
        stickyTitleView.viewTreeObserver.addOnScrollChangedListener {
            // The negated left edge. An item scrolled 120 px past the row's start gives 120, so
            // the content shifts right and stays in view. An item at left 40 gives -40, which is
            // clamped to 0.
            val left = -stickyTitleView.left.toFloat()
            binding.eventLayout.translationX = left.coerceAtLeast(0F)
            binding.eventLayout.translationZ = if (left < 0) 2F else 0F
        }
    }
}
