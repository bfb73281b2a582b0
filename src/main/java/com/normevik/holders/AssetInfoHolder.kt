/*
 * Binds a VOD asset's synopsis, cast and Watch button into an info page row. A Watch click passes
 * the whole asset to the caller's callback.
 */
package com.normevik.holders

import com.normevik.R
import com.normevik.databinding.HolderAssetInfoBinding
import com.normevik.platform.isEktGroup
import com.normevik.platform.visible
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.IAsset

class AssetInfoHolder(
    private val binding: HolderAssetInfoBinding,
    private val preferenceService: PreferenceService,
    private val onItemClick: (IAsset) -> Unit
) :
    InfoPageHolder(binding.root) {

    override fun bind(item: AssetVod) {
        binding.run {
            infoSynopsis.text = item.vodInfo.synopsis
            // The cast line is written only when there is cast text. With no cast, the view is
            // cleared.
            if (item.vodInfo.formattedCast.isNotEmpty()) {
                infoCast.text = "${root.resources.getString(R.string.cast)}: ${item.vodInfo.formattedCast}"
            } else {
                infoCast.text = ""
            }
            // When isEktGroup is true, Watch shows only when the asset URL is non-empty and a
            // "token" preference exists. In every other group it always shows. For example, in
            // that group with a URL but no token, the button is hidden.
            btWatch.visible(
                ((isEktGroup("ooredooTunisia")) && (!item.url.isNullOrEmpty()) && (preferenceService.getPreference(
                    "token"
                ) != null)) || (!isEktGroup("ooredooTunisia"))
            )
            btWatch.setOnClickListener { onItemClick(item) }
        }
    }
}
