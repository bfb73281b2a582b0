package com.normevik.players.manager

import com.galnevex.common.domain.channel.IAsset
import com.galnevex.core.viewmodels.VideoActivityViewModel

/**
 * Keeps the asset the player screen shows. Assigning [currentAsset] only records it;
 * [setCurrentAsset] records it and has it loaded for playing, with its licence.
 */
class VideoActivityManager(private val viewModel: VideoActivityViewModel) {

    var currentAsset: IAsset? = null
        @JvmName("assignCurrentAsset") set

    fun setCurrentAsset(asset: IAsset) {
        currentAsset = asset
        viewModel.setCurrentAssetWithLicense(asset)
    }
}
