/*
 * Builds a SUBSCRIPTION block of packages, titled by packageRowName, with each media element
 * mapped to an asset.
 */
package com.galnevex.common.domain.home.categories

import com.galnevex.common.domain.home.menu.BlockElementTypes
import com.galnevex.common.domain.media.AbstractMediaElement

/**
 * A rail of subscription packages.
 */
class SubscriptionCategory(
    id: String = "",
    val packageRowName: String = "",
    assets: List<AbstractMediaElement> = emptyList()
) : Category(
    id, packageRowName, "", emptyList(), emptyList(),
    assets.map { AbstractMediaElement.mapAbstractMediaElementToIAsset(it) }.toMutableList(),
    type = "PACKAGE_INFOPAGE",
    blockElementType = BlockElementTypes.SUBSCRIPTION
) {
    // Holds the unmapped elements beside the mapped assets. Reassigning it does not rebuild the
    // assets handed to Category.
    var abstractMediaElements: List<AbstractMediaElement> = assets
    var parent: Any? = null
}
