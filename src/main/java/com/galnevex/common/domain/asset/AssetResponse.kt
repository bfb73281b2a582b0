package com.galnevex.common.domain.asset

import com.galnevex.common.domain.channel.IAsset

/**
 * The assets of a rail, how many the rail holds in all, and how the list may be kept.
 */
class AssetResponse(
    assets: List<IAsset> = emptyList(),
    val totalAssets: Int = assets.size
) : ArrayList<IAsset>(assets) {

    val filters: MutableList<AssetFilter> = mutableListOf()

    var response: List<IAsset>
        get() = this
        set(value) {
            if (value !== this) {
                clear()
                addAll(value)
            }
        }

    val assets: List<IAsset> get() = this

    fun addFilter(filter: AssetFilter) {
        if (filter !in filters) filters.add(filter)
    }
}
