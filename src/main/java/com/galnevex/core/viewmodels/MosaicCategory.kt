package com.galnevex.core.viewmodels

import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.home.categories.Category
import com.galnevex.common.domain.media.AbstractMediaElement

/**
 * The category a mosaic shows: its assets laid out as [visualization] (VisualizationTypes) in
 * [numberOfColumns] columns.
 */
class MosaicCategory(
    id: String,
    val name: String,
    assets: List<IAsset>,
    val visualization: String,
    val numberOfColumns: Int
) : Category(id, name, "", emptyList(), emptyList(), assets.toMutableList())

/**
 * MosaicFragmentViewModel builds its categories as `Category(...)`; the assets are channels or
 * media elements.
 */
@Suppress("FunctionName")
internal fun Category(
    id: String = "",
    name: String,
    assets: List<Any>,
    visualization: String,
    numberOfColumns: Int = 0
): Category = MosaicCategory(
    id,
    name,
    assets.map { if (it is AbstractMediaElement) AbstractMediaElement.mapAbstractMediaElementToIAsset(it) else it as IAsset },
    visualization,
    numberOfColumns
)

internal fun IAsset.getIdentifier(): String = idAsset.orEmpty()

internal fun AbstractMediaElement.getIdentifier(): String = id.orEmpty()
