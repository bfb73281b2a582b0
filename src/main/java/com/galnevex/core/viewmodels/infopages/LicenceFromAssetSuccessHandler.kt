/*
 * Routes the playable item returned for an asset's licence: a null or empty media uid is treated
 * as an error, LIVE assets go to the view model to be filled with live info, and any other asset
 * is published with SUCCESS.
 */
package com.galnevex.core.viewmodels.infopages

import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.player.PlayableItem
import com.galnevex.core.event.postEvent
import com.galnevex.core.viewmodels.ViewState

internal class LicenceFromAssetSuccessHandler(
    private val viewModel: InfoPageViewModel,
    private val asset: IAsset
) : (PlayableItem) -> Unit {

    override fun invoke(playableItem: PlayableItem) {
        if (playableItem.mediaUid.isNullOrEmpty()) {
            viewModel.mutableIAsset.postValue(null)
            viewModel.mutableState.postValue(ViewState.ERROR)
        } else if (asset.type == "LIVE") {
            viewModel.fillAssetWithLiveInfo(playableItem, asset)
        } else {
            viewModel.mutableIAsset.postEvent(asset)
            viewModel.mutableState.postValue(ViewState.SUCCESS)
        }
    }
}
