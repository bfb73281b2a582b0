/*
 * Shows DVR rails as a vertical list, in which each DvrRail becomes a row holding a horizontal
 * list of its programs. Each title string is made by titleOf, captured by RailHolder and passed
 * into every ProgramHolder of that row. Rails are diffed by type for identity and by full equality
 * for contents, so a rail whose content changes is rebound, and its inner adapter and layout
 * manager are rebuilt from scratch.
 */
package com.normevik.ui.dvr

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.normevik.R
import com.normevik.databinding.ItemRecordingNestedBinding
import com.normevik.databinding.RecordingCustomCardViewBinding
import com.normevik.platform.BaseRecyclerAdapter
import com.normevik.platform.BaseViewHolder
import com.normevik.skin.UISkinMobileManager
import com.normevik.utils.bindImageFromUrl
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.dvr.DvrProgram
import com.galnevex.common.domain.dvr.DvrRail
import com.galnevex.common.domain.dvr.DvrType

/**
 * The recordings screen's rails, one per recording state, each titled with its state. A tap on a
 * recording hands it and its rail's title to the callback, which tells the state by that title.
 */
class DvrAdapter(
    private val context: Context?,
    private val clientConfigurationProvider: ClientConfigurationProvider,
    private val callback: DvrAssetInterface,
    private val skinManager: UISkinMobileManager
) : ListAdapter<DvrRail, DvrAdapter.RailHolder>(RAIL_COMPARATOR) {

    interface DvrAssetInterface {
        fun onItemClick(item: DvrProgram, title: String)
    }

    /**
     * Without a context the title is an empty string; any type other than the three listed, FAILED
     * among them, gets the failed title.
     */
    private fun titleOf(type: DvrType): String = context?.getString(
        when (type) {
            DvrType.RECORDED -> R.string.recorded
            DvrType.RECORDING -> R.string.recording_now
            DvrType.SCHEDULED -> R.string.record_new
            else -> R.string.failed_info
        }
    ).orEmpty()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RailHolder =
        RailHolder(ItemRecordingNestedBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RailHolder, position: Int) = holder.bind(getItem(position))

    inner class RailHolder(private val binding: ItemRecordingNestedBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(rail: DvrRail) {
            val title = titleOf(rail.type)
            binding.railTitle.text = title
            // A new layout manager and adapter are set on every bind, so a reused row keeps
            // nothing of the rail it showed before, including its scroll position.
            binding.railItems.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            // The anonymous adapter captures this rail's title, so every card in the row reports
            // the same title.
            binding.railItems.adapter = object : BaseRecyclerAdapter<DvrProgram, ProgramHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramHolder =
                    ProgramHolder(RecordingCustomCardViewBinding.inflate(LayoutInflater.from(parent.context), parent, false), title)
            }.apply { setItems(rail.programs.toMutableList()) }
        }
    }

    inner class ProgramHolder(
        private val binding: RecordingCustomCardViewBinding,
        private val railTitle: String
    ) : BaseViewHolder<DvrProgram>(binding.root) {
        override fun bind(item: DvrProgram) {
            binding.recordingTitle.text = item.name
            // The first attachment's value is the image URL; when there are no attachments, null
            // is passed together with the skin thumbnail.
            binding.recordingImage.bindImageFromUrl(item.attachments?.firstOrNull()?.value, skinManager.thumbnail)
            binding.recordingCard.setOnClickListener { callback.onItemClick(item, railTitle) }
        }
    }

    private companion object {
        val RAIL_COMPARATOR = object : DiffUtil.ItemCallback<DvrRail>() {
            // Two rails are the same item when their types match; their contents differ whenever
            // their equals says so.
            override fun areItemsTheSame(oldItem: DvrRail, newItem: DvrRail): Boolean = oldItem.type == newItem.type
            override fun areContentsTheSame(oldItem: DvrRail, newItem: DvrRail): Boolean = oldItem == newItem
        }
    }
}
