package com.galnevex.common.domain.channel

import com.galnevex.common.domain.media.AbstractMediaElement

/**
 * The element a rail shows for this asset, at the given position.
 */
fun IAsset.toMediaAsset(index: Int = 0): AbstractMediaElement =
    AbstractMediaElement.mapIAssetToAbstractMediaElement(this).also { it.position = index }

// An asset with neither id nor title is a placeholder.
fun IAsset.isEmptyAbstractMediaElement(): Boolean = idAsset.isNullOrEmpty() && titleAsset.isNullOrEmpty()
