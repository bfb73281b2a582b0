/*
 * Shows a series' live and upcoming programmes as cards with title, date, hours and image. It
 * inflates with the constructor's context rather than the parent's.
 */
package com.normevik.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.normevik.databinding.HolderLiveAndUpcomingCardViewBinding
import com.normevik.platform.BaseRecyclerAdapter
import com.normevik.platform.BaseViewHolder
import com.normevik.skin.UISkinMobileManager
import com.normevik.utils.bindImageFromUrl
import com.galnevex.common.domain.DateUtils
import com.galnevex.common.domain.channel.Program

/**
 * The live and upcoming programs of a series, with their day and hours; a tap hands the program to
 * onProgramClick.
 */
class LiveAndUpcomingAdapter(
    private val context: Context,
    private val onProgramClick: (Program) -> Unit,
    private val skinManager: UISkinMobileManager
) : BaseRecyclerAdapter<Program, LiveAndUpcomingAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(HolderLiveAndUpcomingCardViewBinding.inflate(LayoutInflater.from(context), parent, false))

    inner class Holder(private val binding: HolderLiveAndUpcomingCardViewBinding) : BaseViewHolder<Program>(binding.root) {
        override fun bind(item: Program) {
            binding.eventTitle.text = item.title
            // The month and day from DateUtils, then the programme's own formatted start and end,
            // joined by a space.
            binding.eventTime.text =
                "${DateUtils.currentTimeInMillisToMonthAndDay(item.startTime)} ${item.formattedStartAndEnd}"
            // The default image is used unless it is empty, then the episode thumbnail;
            // skinManager.thumbnail is passed along as the second argument.
            binding.eventImage.bindImageFromUrl(
                item.imageResources.defaultImage.ifEmpty { item.imageResources.episodeThumbnail },
                skinManager.thumbnail
            )
            // Set on each bind so a recycled card reports the programme it now shows.
            binding.root.setOnClickListener { onProgramClick(item) }
        }
    }
}
