/*
 * Creates purchase option rows and inflates each layout without attaching it to the parent, so
 * that RecyclerView can add it itself.
 */
package com.normevik.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.normevik.databinding.HolderPurchaseOptionBinding
import com.normevik.holders.PurchaseOptionViewHolder
import com.normevik.platform.BaseActionViewHolder
import com.normevik.platform.BaseRecyclerAdapter
import com.galnevex.common.domain.channel.PurchaseOptions

class PurchaseOptionsDialogAdapter(
    private val onItemClick: (PurchaseOptions) -> Unit,
) : BaseRecyclerAdapter<PurchaseOptions, BaseActionViewHolder<PurchaseOptions>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseActionViewHolder<PurchaseOptions> {
        // A single row type is used whatever the viewType, and each holder reports a tapped option
        // through onItemClick.
        return PurchaseOptionViewHolder(
            onItemClick,
            HolderPurchaseOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
