package com.galnevex.common.domain.home.categories

import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.dvr.DvrProgram
import com.galnevex.common.domain.home.menu.BlockElementTypes

/**
 * A rail of recordings in one state (type), such as "Recorded".
 */
class RecordingCategory(
    val uid: String = "",
    title: String = "",
    val subtitle: String = "",
    val programs: List<DvrProgram> = emptyList(),
    assets: List<IAsset> = emptyList(),
    val epgPrograms: ArrayList<Program> = arrayListOf(),
    val topFiveGroupEnable: Boolean = false,
    type: String? = "",
    blockElementType: BlockElementTypes = BlockElementTypes.LIST,
    val programTitle: String? = null
) : Category(
    uid, title, "", emptyList(), emptyList(), assets.toMutableList(),
    type = type, blockElementType = blockElementType
)
