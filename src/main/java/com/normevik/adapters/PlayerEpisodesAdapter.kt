/*
 * Creates PlayerEpisodesViewHolder rows for the player's episode list. Each holder gets the
 * item-click and episode-select callbacks along with its inflated layout.
 */
package com.normevik.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.normevik.databinding.HolderPlayerEpisodeBinding
import com.normevik.holders.PlayerEpisodesViewHolder
import com.normevik.platform.BaseRecyclerAdapter
import com.galnevex.common.domain.channel.IAsset

class PlayerEpisodesAdapter(
    private val onItemClick: (IAsset) -> Unit,
    private val onEpisodeSelect: (episodeId: String) -> Unit
) : BaseRecyclerAdapter<IAsset, PlayerEpisodesViewHolder>() {

    /**
     * One holder per view, with both callbacks shared by all rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerEpisodesViewHolder =
        PlayerEpisodesViewHolder(
            onItemClick,
            onEpisodeSelect,
            HolderPlayerEpisodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
}
