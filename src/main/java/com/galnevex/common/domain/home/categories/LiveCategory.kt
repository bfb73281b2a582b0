/*
 * Builds a live-channel Category, with type defaulting to LIVE and block kind to LIST.
 */
package com.galnevex.common.domain.home.categories

import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.home.menu.BlockElementTypes

/**
 * A non-empty assets list is passed on as is. An empty one is replaced by a new mutable copy of
 * assetsRails, so the empty list the caller passed is not the one Category receives.
 */
class LiveCategory(
    id: String = "",
    title: String = "",
    uri: String = "",
    includeChannelIds: List<String> = emptyList(),
    excludeChannelIds: List<String> = emptyList(),
    assets: MutableList<IAsset> = mutableListOf(),
    hasMoreItems: Boolean = false,
    type: String? = "LIVE",
    blockElementType: BlockElementTypes = BlockElementTypes.LIST,
    assetsRails: List<IAsset> = emptyList(),
    val isInternalChannel: Boolean = false,
    cache: Boolean = true
) : Category(
    id, title, uri, includeChannelIds, excludeChannelIds,
    assets.ifEmpty { assetsRails.toMutableList() }, hasMoreItems, type, blockElementType, cache = cache
)
