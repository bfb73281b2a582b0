/*
 * Handles an asset delivered for a deep link: if the asset matches the link's external id, it
 * opens the info page, the player or an error message, then stops listening for further asset
 * events.
 */
package com.normevik.activities

import com.normevik.R
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.navigation.DeepLinkInfo
import com.galnevex.common.domain.navigation.SectionLinkTypes

class ExtraInfoAssetEventHandler(private val deeplinkInfo: DeepLinkInfo,private val base: ActivityBase<*>):(IAsset) -> Unit{

    override fun invoke(it: IAsset) {
        // Assets with other ids are ignored, and the observer stays registered so a later matching
        // event can still be handled.
        if(it.idAsset ==  deeplinkInfo.externalId){
            when (deeplinkInfo.sectionLinkTypes) {
                SectionLinkTypes.INFO-> base.navigator.goToInfoPage(it)
                SectionLinkTypes.VIDEO -> {
                    base.navigator.goToVideo(
                        it,
                        it is AssetLive
                    )
                }
                SectionLinkTypes.NONE -> {
                    base.showErrorMessage(R.string.process_error)
                }
                else -> Unit
            }
            // Removing the activity's observers makes this run once, even for section types that
            // take no action.
            base.extraInfoAssetViewModel.assetEvent.removeObservers(base)
        }
    }

}
