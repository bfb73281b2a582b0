/*
 * Builds a filter rail as a Category from either ready assets or media elements. A non-empty
 * assetsRails wins; otherwise each media element is mapped to an asset. The raw media elements are
 * kept beside the mapped assets.
 */
package com.galnevex.common.domain.home.categories

import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.media.AbstractMediaElement

/**
 * A rail of filters; each element opens the catalogue filtered by it.
 */
class FilterCategory(
    id: String = "",
    title: String = "",
    val railId: String = "",
    assets: List<AbstractMediaElement> = emptyList(),
    uri: String = "",
    assetsRails: List<IAsset> = emptyList(),
    val isInternalChannel: Boolean = false,
    type: String? = ""
) : Category(
    id, title, uri, emptyList(), emptyList(),
    assetsRails.ifEmpty { assets.map { AbstractMediaElement.mapAbstractMediaElementToIAsset(it) } }.toMutableList(),
    type = type
) {
    // Secondary form for callers that call the media elements categories and the type
    // categoryType. It passes them through unchanged as assets and type.
    constructor(
        id: String,
        title: String,
        categories: List<AbstractMediaElement>,
        uri: String,
        assets: List<IAsset>,
        categoryType: String
    ) : this(id = id, title = title, assets = categories, uri = uri, assetsRails = assets, type = categoryType)

    // Keeps the media elements exactly as given, even when assetsRails supplied the category's
    // assets instead.
    var abstractMediaElements: List<AbstractMediaElement> = assets
    var parent: Any? = null
}
