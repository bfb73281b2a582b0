/*
 * Renders one season row: its label plus a horizontal list of its episodes in a fresh
 * PlayerEpisodesAdapter. The bound item is a pair of season label and episode assets. The
 * adapter's episode-id callback moves the isEpisodeSelected flag inside that same list and
 * notifies only the positions that changed.
 */
package com.normevik.holders

import androidx.recyclerview.widget.LinearLayoutManager
import com.normevik.adapters.PlayerEpisodesAdapter
import com.normevik.databinding.HolderPlayerSeasonBinding
import com.normevik.platform.BaseViewHolder
import com.galnevex.common.domain.channel.IAsset

class PlayerSeasonsViewHolder(
    private val onItemClick: (item: IAsset) -> Unit,
    val binding: HolderPlayerSeasonBinding
) : BaseViewHolder<Any>(binding.root) {

    /**
     * Kept so the selection lambda, created before the adapter variable exists, can notify it;
     * replaced on every bind.
     */
    private var episodesAdapter: PlayerEpisodesAdapter? = null

    override fun bind(item: Any) {
        // Only the Pair type is checked at runtime, because the generic arguments are erased.
        bind(item as Pair<String, List<IAsset>>)
    }

    fun bind(item: Pair<String, List<IAsset>>) {
        val linearLayoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        // Moves the selection mark from the previously selected episode to the chosen one
        val adapter = PlayerEpisodesAdapter(onItemClick) {episodeId->

                var oldEpisode = item.second.indexOfFirst {
                   it.isEpisodeSelected
                }

                // indexOfFirst returns -1 when no episode is flagged, so there is nothing to
                // clear.
                if (oldEpisode>=0) {
                    item.second[oldEpisode].setSelectedEpisode(false)
                    episodesAdapter?.notifyItemChanged(oldEpisode)
                }

                // Example: index 2 is selected and the asset at index 4 is tapped. Index 2 is
                // cleared and notified, then index 4 is set and notified. Re-tapping the selected
                // episode clears it and sets it again.
                item.second.forEachIndexed {position,asset->
                    if (asset.idAsset == episodeId) {
                        asset.setSelectedEpisode(true)
                        episodesAdapter?.notifyItemChanged(position)
                    }
                }

        }

        // The copy is a new list holding the same asset objects, so flags changed in the lambda
        // show up in the adapter's items.
        adapter.setItems(item.second.toMutableList())
        // Assigned right after construction, before any tap can fire the lambda that uses it.
        this.episodesAdapter = adapter

        binding.let { b ->
            b.season.text = item.first
            b.playerEpisodesRecycler.adapter = adapter
            b.playerEpisodesRecycler.layoutManager = linearLayoutManager
        }
    }
}
