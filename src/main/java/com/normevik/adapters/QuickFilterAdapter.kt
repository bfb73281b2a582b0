/*
 * Lists the EPG quick filters; layout and binding live in QuickFilterHolder, which receives the
 * same onClick for every row created.
 */
package com.normevik.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.normevik.databinding.HolderEpgQuickFilterBinding
import com.normevik.holders.QuickFilterHolder
import com.normevik.platform.BaseRecyclerAdapter
import com.galnevex.common.domain.channel.EpgFilter

class QuickFilterAdapter(
    private val onClick: (EpgFilter) -> Unit
) : BaseRecyclerAdapter<EpgFilter, QuickFilterHolder>() {

    /**
     * There is one view type, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickFilterHolder =
        QuickFilterHolder(HolderEpgQuickFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClick)
}
