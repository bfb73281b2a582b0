/*
 * Binds one subscription package row: it shows the package name, turns its status into a colored
 * status text, and passes the package to the caller's callback when the row is tapped. The
 * callback is fixed at construction, but the click listener is replaced on each bind, so a
 * recycled holder reports the package from its latest bind.
 */
package com.normevik.holders

import androidx.core.content.ContextCompat
import com.normevik.R
import com.normevik.databinding.HolderSubscriptionBinding
import com.normevik.platform.BaseViewHolder
import com.galnevex.common.domain.subscription.ActiveSubscription
import com.galnevex.common.domain.subscription.Status
import com.galnevex.core.viewmodels.SubscriptionSection

class SubscriptionsViewHolder(
    private val binding: HolderSubscriptionBinding,
    private val onClick : (ActiveSubscription)->Unit) : BaseViewHolder<SubscriptionSection.Package>(binding.root) {

    override fun bind(item: SubscriptionSection.Package) {
        val subscriptionPackage = item.item
        val context = binding.root.context

        binding.subscriptionName.text = subscriptionPackage.name
        // Statuses other than the three handled here leave the status text and its color as they
        // already were on the view.
        when (subscriptionPackage.status) {
            Status.Active -> {
                binding.subscriptionStatus.text = context.getString(R.string.subscriptions_status_active)
                binding.subscriptionStatus.setTextColor(ContextCompat.getColor(context,R.color.snackbar_success_background))
            }
            Status.Cancelled -> {
                binding.subscriptionStatus.text = context.getString(R.string.subscriptions_status_cancelled)
                binding.subscriptionStatus.setTextColor(ContextCompat.getColor(context, R.color.red))

            }
            // Unsubscribed shows the more-info string instead of a status word, in the same color
            // as Active.
            Status.Unsubscribed -> {
                binding.subscriptionStatus.text = context.getString(R.string.subscriptions_more_info)
                binding.subscriptionStatus.setTextColor(ContextCompat.getColor(context,R.color.snackbar_success_background))
            }
            else -> {}
        }

        binding.root.setOnClickListener {
            onClick(subscriptionPackage)
        }
    }
}
