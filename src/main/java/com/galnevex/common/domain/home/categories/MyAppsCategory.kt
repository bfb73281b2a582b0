package com.galnevex.common.domain.home.categories

import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.home.menu.BlockElementTypes

/**
 * The apps installed on the device, as a rail.
 */
class MyAppsCategory(
    id: String = "",
    title: String = "",
    uri: String = "",
    assets: List<IAsset> = emptyList(),
    type: String? = "APP"
) : Category(
    id, title, uri, emptyList(), emptyList(), assets.toMutableList(),
    type = type, blockElementType = BlockElementTypes.APPS
)
