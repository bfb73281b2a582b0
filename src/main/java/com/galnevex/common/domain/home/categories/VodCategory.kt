package com.galnevex.common.domain.home.categories

import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.home.menu.BlockElementTypes

class VodCategory(
    id: String = "",
    title: String = "",
    uri: String = "",
    includeChannelIds: List<String> = emptyList(),
    excludeChannelIds: List<String> = emptyList(),
    assets: List<IAsset> = mutableListOf(),
    hasMoreItems: Boolean = false,
    val tech: String = "",
    val mediaType: String = "",
    type: String? = "VOD",
    blockElementType: BlockElementTypes = BlockElementTypes.LIST,
    val externalId: String = "",
    layout: String = "",
    filterId: String? = "",
    assetsRails: List<IAsset> = emptyList(),
    val isInternalChannel: Boolean = false,
    val isAgeRestricted: Boolean = false,
    cache: Boolean = true,
    val menuId: String = ""
) : Category(
    id, title, uri, includeChannelIds, excludeChannelIds,
    (assets as? MutableList<IAsset> ?: assets.toMutableList()).ifEmpty { assetsRails.toMutableList() }, hasMoreItems, type, blockElementType,
    cache = cache, layout = layout, filterId = filterId ?: ""
) {
    /** The menu the category comes from (its origin), and its type within it. */
    val origin: String get() = menuId
    val originType: String get() = filterId
}
