/*
 * newInstance stores the programmes in a field, and they are shown in a BaseRecyclerAdapter list
 * when the view is created. Each row holds the title and a date line. EventsAdapter and
 * EventHolder are nested, not inner, and use nothing from the dialog.
 */
package com.normevik.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.normevik.R
import com.normevik.databinding.DialogUpcomingEventsLayoutBinding
import com.normevik.databinding.HolderUpcomingEventBinding
import com.normevik.platform.BaseRecyclerAdapter
import com.normevik.platform.BaseViewHolder
import com.galnevex.common.domain.DateUtils
import com.galnevex.common.domain.channel.Program

/**
 * Lists the upcoming programs of a channel with their day and hours.
 */
class UpcomingEventsDialog :
    BaseDialogFragment<DialogUpcomingEventsLayoutBinding>(DialogUpcomingEventsLayoutBinding::inflate) {

    /**
     * newInstance sets this before the dialog is shown; left unset it stays empty, and the list
     * shows no rows.
     */
    private var events: List<Program> = emptyList()

    override val dismissOnTouchOutside: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.setText(R.string.upcoming)
        binding.closeButton.setOnClickListener { dismiss() }
        binding.upcomingEvents.layoutManager = LinearLayoutManager(requireContext())
        // The events are copied into a new mutable list for the adapter.
        binding.upcomingEvents.adapter = EventsAdapter().apply { setItems(events.toMutableList()) }
    }

    private class EventsAdapter : BaseRecyclerAdapter<Program, EventHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventHolder =
            EventHolder(HolderUpcomingEventBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    private class EventHolder(private val binding: HolderUpcomingEventBinding) : BaseViewHolder<Program>(binding.root) {
        override fun bind(item: Program) {
            binding.eventTitle.text = item.title
            // The month and day from startTime, then the formatted start and end, separated by a
            // space.
            binding.eventTime.text =
                "${DateUtils.currentTimeInMillisToMonthAndDay(item.startTime)} ${item.formattedStartAndEnd}"
        }
    }

    companion object {
        fun newInstance(events: List<Program>): UpcomingEventsDialog =
            UpcomingEventsDialog().apply { this.events = events }
    }
}
