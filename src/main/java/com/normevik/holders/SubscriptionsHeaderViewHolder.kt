/*
 * Sets a subscriptions header title from one of two string resources, chosen by whether the header
 * is for subscribed or unsubscribed packages.
 */
package com.normevik.holders

import com.normevik.R
import com.normevik.databinding.HolderSubscriptionHeaderBinding
import com.normevik.platform.BaseViewHolder
import com.galnevex.core.viewmodels.SubscriptionSection

class SubscriptionsHeaderViewHolder(private val binding: HolderSubscriptionHeaderBinding) :
    BaseViewHolder<SubscriptionSection.Header>(binding.root) {

    override fun bind(item: SubscriptionSection.Header) {
        val context = binding.root.context
        // The when covers both header objects without an else, so a new Header subtype must also
        // be handled here.
        val title = when (item) {
            SubscriptionSection.Header.SubscribedHeader -> context.getString(R.string.subscriptions_subscribed_packages_header)
            SubscriptionSection.Header.UnsubscribedHeader -> context.getString(R.string.subscriptions_unsubscribed_packages_header)
        }
        binding.title.text = title
    }

}
