package com.galnevex.network.cloud.datasourceImpl

import com.galnevex.common.domain.asset.AssetResponse
import com.galnevex.common.domain.home.categories.Category
import com.galnevex.common.domain.home.categories.VodCategory
import com.galnevex.common.domain.home.menu.BlockElementTypes

/**
 * The banner rail read from url: its assets, under the category's title and id.
 */
internal fun mapAssetResponseBanner(
    assetResponse: AssetResponse,
    title: String,
    id: String,
    url: String
): Category = VodCategory(
    id = id,
    title = title,
    uri = url,
    assets = assetResponse.toMutableList(),
    type = BlockElementTypes.BANNER.value,
    blockElementType = BlockElementTypes.BANNER
).also { it.totalAssets = assetResponse.totalAssets }
