/*
 * Requests the deep-linked asset by its type and external id, then observes the view model's asset
 * event with the activity as lifecycle owner, so ExtraInfoAssetEventHandler acts on the delivered
 * asset.
 */
package com.normevik.activities

import androidx.lifecycle.Observer

import com.galnevex.common.domain.navigation.DeepLinkAssetType
import com.galnevex.common.domain.navigation.DeepLinkInfo
import com.galnevex.core.event.observeEvent

class DeepLinkInfoHandler(private val base: ActivityBase<*>) : (DeepLinkInfo) -> Unit {

    override fun invoke(deeplinkInfo: DeepLinkInfo) {
        base.extraInfoAssetViewModel.getExtraInfoAsset(
            DeepLinkAssetType.fromString(deeplinkInfo.type),
            deeplinkInfo.externalId,
            null
        )
        val assetEvent = base.extraInfoAssetViewModel.assetEvent
        assetEvent.observeEvent(
            base, Observer(ExtraInfoAssetEventHandler(deeplinkInfo, base))
        )
    }
}
