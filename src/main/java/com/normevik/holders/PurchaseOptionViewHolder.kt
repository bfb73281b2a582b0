/*
 * Shows one purchase option as a single tappable label: bind picks a localized string from the
 * option's type and writes it to actionTitle, and a tap on that label passes the option to
 * onActionClick.
 */
package com.normevik.holders

import com.normevik.R
import com.normevik.databinding.HolderPurchaseOptionBinding
import com.normevik.platform.BaseActionViewHolder
import com.galnevex.common.domain.channel.PurchaseOptionType
import com.galnevex.common.domain.channel.PurchaseOptions

class PurchaseOptionViewHolder(
    private val onActionClick: (item: PurchaseOptions) -> Unit,
    private val binding: HolderPurchaseOptionBinding
) : BaseActionViewHolder<PurchaseOptions>(binding.root) {


    override fun bind(item: PurchaseOptions) {
        super.bind(item)
        val price = item.price.toString()
        val currency = item.currency
        val type = item.type

        // Rent and purchase strings take price then currency, subscription uses only the option's
        // name, and any other type shows a fixed English text.
        val readablePrice =  when (type) {
            PurchaseOptionType.RENT.value -> binding.root.resources.getString(R.string.purchase_option_rent_text, price, currency)
            PurchaseOptionType.PURCHASE.value -> binding.root.resources.getString(R.string.purchase_option_buy_text, price, currency)
            PurchaseOptionType.SUBSCRIPTION.value -> binding.root.resources.getString(R.string.purchase_option_item_text, item.name)
            else -> "Type Not Supported"
        }

        binding.actionTitle.text = readablePrice
    }

    /**
     * The listener sits on actionTitle, not the root view, so only the label reacts to taps.
     */
    override fun setOnActionClickListener(item: PurchaseOptions) {
        binding.actionTitle.setOnClickListener {
            onActionClick.invoke(item)
        }
    }
}
