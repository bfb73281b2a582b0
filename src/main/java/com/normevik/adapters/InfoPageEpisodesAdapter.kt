/*
 * Shows a series' episodes through InfoPageEpisodeViewHolder. Each holder gets the lifecycle
 * owner, the wishlist LiveData, the live flag and the three callbacks; this adapter only creates
 * holders.
 */
package com.normevik.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.normevik.databinding.HolderInfoPageEpisodeBinding
import com.normevik.holders.InfoPageEpisodeViewHolder
import com.normevik.holders.InfoPageHolder
import com.normevik.platform.BaseRecyclerAdapter
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.wishlist.Wishlist

/**
 * The episodes on a series' info page: a tap on an episode calls onEpisodeClick, on its thumbnail
 * onPlayEpisode; a download refused off Wi-Fi calls onDownloadWifiError.
 */
class InfoPageEpisodesAdapter(
    private val onEpisodeClick: (IAsset) -> Unit,
    private val onPlayEpisode: (IAsset) -> Unit,
    private val onDownloadWifiError: () -> Unit,
    private val lifecycleOwner: LifecycleOwner,
    private val wishlist: LiveData<Wishlist>,
    private val isLiveAsset: Boolean
) : BaseRecyclerAdapter<AssetVod, InfoPageHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoPageHolder {
        val binding = HolderInfoPageEpisodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The episode and thumbnail callbacks are wrapped to drop null assets, so onEpisodeClick
        // and onPlayEpisode only receive a non-null IAsset. The same binding is passed both as its
        // root view and as the binding.
        return InfoPageEpisodeViewHolder(
            binding.root,
            binding,
            lifecycleOwner,
            { it?.let(onEpisodeClick) },
            onDownloadWifiError,
            { it?.let(onPlayEpisode) },
            wishlist,
            isLiveAsset
        )
    }
}
