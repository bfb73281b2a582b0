/*
 * Builds a VOD Category from many optional fields and has two ways in. The primary constructor
 * takes everything directly; the secondary one turns a block type name into a BlockElementTypes
 * value. A null filterId becomes an empty string before it reaches Category, so originType is
 * never null.
 */
package com.galnevex.common.domain.home.categories

import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.home.menu.BlockElementTypes

/**
 * Assets given as a MutableList are passed to Category as they are, not copied; any other list is
 * copied. If the result is empty, a copy of assetsRails takes its place. For example, a
 * one-element mutableListOf(a) reaches Category as that same list.
 */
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
    val menuId: String = "",
    val breadCrumb: List<String> = emptyList(),
    val urls: List<String> = emptyList(),
    val images: List<String> = emptyList(),
    val folderCategory: String = ""
) : Category(
    id, title, uri, includeChannelIds, excludeChannelIds,
    (assets as? MutableList<IAsset> ?: assets.toMutableList()).ifEmpty { assetsRails.toMutableList() }, hasMoreItems, type, blockElementType,
    cache = cache, layout = layout, filterId = filterId ?: ""
) {
    /** The menu the category comes from (its origin), and its type within it. */
    val origin: String get() = menuId
    // Reads the filterId that Category keeps, which is "" when null was passed in.
    val originType: String get() = filterId

    /** A wrapper category that names its block type; an empty or unknown name stays LIST. */
    constructor(
        id: String,
        title: String,
        externalId: String,
        breadCrumb: List<String>,
        urls: List<String>,
        images: List<String>,
        folderCategory: String,
        blockElementType: String,
        filterId: String?
    ) : this(
        id = id, title = title, externalId = externalId, filterId = filterId,
        blockElementType = BlockElementTypes.entries.firstOrNull { it.value.equals(blockElementType, true) } ?: BlockElementTypes.LIST,
        breadCrumb = breadCrumb, urls = urls, images = images, folderCategory = folderCategory
    )
}
