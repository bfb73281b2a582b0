package com.normevik.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.normevik.databinding.HolderEpgProgramsBinding
import com.normevik.holders.EpgViewHolder
import com.normevik.platform.BaseRecyclerAdapter
import com.normevik.common.ui.HorizontalRecyclerView
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.Program
import kotlinx.coroutines.flow.Flow

/**
 * The guide's program rows, one per channel, for the day currentDay days from today. Each row's
 * scroll view is handed to addOnScrollListener while shown and to removeOnScrollListener after; a shown
 * row asks for its programs (onAttach) and stops asking when it leaves (onDetach).
 */
class EpgChannelProgramAdapter(
    private var currentDay: Int,
    private val onItemClick: (AssetLive, Program) -> Unit,
    private val onLongClick: (Program, Boolean) -> Unit,
    private val touchListener: RecyclerView.SimpleOnItemTouchListener,
    private val addOnScrollListener: (HorizontalRecyclerView) -> Unit,
    private val removeOnScrollListener: (HorizontalRecyclerView) -> Unit,
    private val getEvents: (Params) -> Flow<List<Program>>?
) : BaseRecyclerAdapter<AssetLive, EpgViewHolder>() {

    data class Params(
        val startDate: Long,
        val endDate: Long,
        val channelId: String,
        val dayDifference: Int,
        val defaultTitle: String,
        val channel: AssetLive?
    )

    @android.annotation.SuppressLint("NotifyDataSetChanged")
    fun setDay(day: Int) {
        currentDay = day
        notifyDataSetChanged()
    }

    // Rows are made for one day, so a new day gets new rows through a new view type.
    override fun getItemViewType(position: Int): Int = currentDay

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpgViewHolder =
        EpgViewHolder(
            HolderEpgProgramsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            viewType,
            onItemClick,
            onLongClick,
            touchListener,
            addOnScrollListener,
            removeOnScrollListener,
            getEvents
        )

    override fun onViewAttachedToWindow(holder: EpgViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onRowAppearing(holder.binding.epgChannelPrograms)
        holder.onAttach()
    }

    override fun onViewDetachedFromWindow(holder: EpgViewHolder) {
        holder.onDetach()
        super.onViewDetachedFromWindow(holder)
    }
}
