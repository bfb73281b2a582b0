package com.galnevex.common.domain.home.categories

import com.galnevex.common.domain.home.menu.BlockElementTypes
import com.galnevex.common.domain.media.AbstractMediaElement

/**
 * A rail of hubs.
 */
class HubCategory(
    id: String = "",
    title: String = "",
    var abstractMediaElements: List<AbstractMediaElement> = emptyList()
) : Category(
    id, title, "", emptyList(), emptyList(),
    abstractMediaElements.map { AbstractMediaElement.mapAbstractMediaElementToIAsset(it) }.toMutableList(),
    type = "HUBS",
    blockElementType = BlockElementTypes.HUBS
)
