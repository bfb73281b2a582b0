/*
 * Lists rating values in one row type; this adapter only inflates the row and creates a
 * RatingsViewHolder, which does the binding.
 */
package com.normevik.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.normevik.databinding.HolderRatingBinding
import com.normevik.holders.RatingsViewHolder
import com.normevik.platform.BaseRecyclerAdapter
import com.galnevex.common.domain.channel.RatingValues

class RatingsAdapter : BaseRecyclerAdapter<RatingValues, RatingsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingsViewHolder =
        RatingsViewHolder(HolderRatingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
