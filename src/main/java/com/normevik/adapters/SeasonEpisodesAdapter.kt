package com.normevik.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.normevik.databinding.HolderAssetInfoBinding
import com.normevik.holders.AssetInfoHolder
import com.normevik.platform.BaseRecyclerAdapter
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.IAsset

/**
 * The episodes of the given season, each with its synopsis and cast; watching one hands it to
 * onWatch.
 */
class SeasonEpisodesAdapter(
    private val onWatch: (IAsset) -> Unit,
    season: AssetVod,
    private val preferenceService: PreferenceService
) : BaseRecyclerAdapter<AssetVod, AssetInfoHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssetInfoHolder =
        AssetInfoHolder(HolderAssetInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false), preferenceService, onWatch)
}
