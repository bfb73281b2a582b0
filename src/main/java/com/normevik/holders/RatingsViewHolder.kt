/*
 * Shows one rating as an image loaded from its URL next to its score followed by a percent sign,
 * so a score of 87 reads "87%".
 */
package com.normevik.holders

import com.normevik.databinding.HolderRatingBinding
import com.normevik.platform.BaseViewHolder
import com.normevik.utils.bindImageFromUrl
import com.galnevex.common.domain.channel.RatingValues

class RatingsViewHolder(val binding: HolderRatingBinding) : BaseViewHolder<RatingValues>(binding.root) {
    override fun bind(item:RatingValues) {
        binding.imageRating.bindImageFromUrl(item.image)
        binding.scoreText.text = "${item.score}%"
    }
}
