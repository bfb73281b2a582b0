package com.normevik.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import com.normevik.databinding.RadioButtonLayoutBinding
import com.normevik.platform.BaseRecyclerAdapter
import com.normevik.platform.BaseViewHolder
import com.galnevex.common.domain.rating.ParentalRating

/**
 * The parental ratings as radio buttons. The one whose level is selectedRating is checked and
 * handed to onItemSelected when shown; a tap hands the rating, its button and its position to
 * onButtonClick, which decides whether the change stands.
 */
class ParentalRatingAdapter(
    private val onButtonClick: (ParentalRating, RadioButton, Int) -> Unit,
    private val selectedRating: String?,
    private val onItemSelected: (RadioButton) -> Unit
) : BaseRecyclerAdapter<ParentalRating, ParentalRatingAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(RadioButtonLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class Holder(private val binding: RadioButtonLayoutBinding) : BaseViewHolder<ParentalRating>(binding.root) {
        override fun bind(item: ParentalRating) {
            binding.radioButton.text = item.name
            binding.radioButton.isChecked = false
            if (item.level.toString() == selectedRating) onItemSelected(binding.radioButton)
            binding.radioButton.setOnClickListener {
                onButtonClick(item, binding.radioButton, bindingAdapterPosition)
            }
        }
    }
}
