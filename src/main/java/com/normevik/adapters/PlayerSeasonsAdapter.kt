/*
 * Supplies the rows of a seasons list, where each item pairs a nullable string with a list of
 * assets. Every row is a PlayerSeasonsViewHolder that passes asset clicks to onItemClick, and
 * binding is left to the base adapter.
 */
package com.normevik.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.normevik.databinding.HolderPlayerSeasonBinding
import com.normevik.holders.PlayerSeasonsViewHolder
import com.normevik.platform.BaseRecyclerAdapter
import com.galnevex.common.domain.channel.IAsset

class PlayerSeasonsAdapter(
    private val onItemClick: (IAsset) -> Unit
) : BaseRecyclerAdapter<Pair<String?, List<IAsset>>, PlayerSeasonsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerSeasonsViewHolder {
        return PlayerSeasonsViewHolder(
            onItemClick,
            HolderPlayerSeasonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
