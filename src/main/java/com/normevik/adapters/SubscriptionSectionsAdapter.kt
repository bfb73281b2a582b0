/*
 * Lays out subscription sections as two kinds of rows, headers and packages. getItemViewType maps
 * each section in items to one of two view type constants, and onCreateViewHolder builds the
 * matching holder. Only package rows are given the click callback.
 */
package com.normevik.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.normevik.databinding.HolderSubscriptionBinding
import com.normevik.databinding.HolderSubscriptionHeaderBinding
import com.normevik.holders.SubscriptionsHeaderViewHolder
import com.normevik.holders.SubscriptionsViewHolder
import com.normevik.platform.BaseRecyclerAdapter
import com.normevik.platform.BaseViewHolder
import com.galnevex.common.domain.subscription.ActiveSubscription
import com.galnevex.core.viewmodels.SubscriptionSection

class SubscriptionSectionsAdapter(
    private val onClick: (ActiveSubscription) -> Unit,
) : BaseRecyclerAdapter<SubscriptionSection, BaseViewHolder<in SubscriptionSection>>() {

    companion object {
        private const val SECTION_HEADER = 0
        private const val SECTION_PACKAGE = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SubscriptionSection> {
        val inflater = LayoutInflater.from(parent.context)
        // Any viewType other than the two constants throws through error(). A new kind of section
        // therefore needs a constant returned from getItemViewType and a matching branch here.
        val holder = when (viewType) {
            SECTION_HEADER -> {
                val binding = HolderSubscriptionHeaderBinding.inflate(inflater, parent, false)
                SubscriptionsHeaderViewHolder(binding)
            }

            SECTION_PACKAGE -> {
                val binding = HolderSubscriptionBinding.inflate(inflater, parent, false)
                SubscriptionsViewHolder(binding, onClick)
            }

            else -> error("Unsupported viewType $viewType")
        }

        // Generics are erased, so this cast is unchecked at runtime. A holder only receives items
        // whose view type chose it.
        @Suppress("UNCHECKED_CAST")
        return holder as BaseViewHolder<SubscriptionSection>
    }

    override fun getItemViewType(position: Int): Int {
        // The when is an expression with no else branch, so these cases must cover every
        // SubscriptionSection for it to compile. UnsubscribedHeader is matched by equality rather
        // than by type.
        return when (val section = items[position]) {
            is SubscriptionSection.Header.SubscribedHeader,
            SubscriptionSection.Header.UnsubscribedHeader,
            -> SECTION_HEADER

            is SubscriptionSection.Package.SubscribedItem,
            is SubscriptionSection.Package.UnsubscribedItem,
            -> SECTION_PACKAGE
        }
    }

}
