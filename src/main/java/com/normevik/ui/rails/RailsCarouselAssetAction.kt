/*
 * Handles an asset against the held deep link info: when the asset's id matches the link's
 * external id, it navigates according to the link section type.
 */
package com.normevik.ui.rails

import com.normevik.R
import com.normevik.activities.ActivityBase
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.common.domain.navigation.DeepLinkInfo
import com.galnevex.common.domain.navigation.SectionLinkTypes

internal class RailsCarouselAssetAction(
    private val deeplinkInfo: DeepLinkInfo,
    private val fragment: RailsFragment
) : (IAsset) -> Unit {

    override fun invoke(it: IAsset) {
        if (it.idAsset == deeplinkInfo.externalId) {
            when(deeplinkInfo.sectionLinkTypes) {
                SectionLinkTypes.INFO -> fragment.navigator.goToInfoPage(it)
                // The flag is true only for live assets.
                SectionLinkTypes.VIDEO -> fragment.navigator.goToVideo(it, it is AssetLive )
                SectionLinkTypes.NONE -> (fragment.activity as ActivityBase<*>).showErrorMessage(R.string.process_error)
                else -> {}
            }

        }
        // This runs even without a match, so asset events stop reaching observers bound to the
        // view lifecycle.
        fragment.extraInfoViewModel.assetEvent.removeObservers(fragment.viewLifecycleOwner)
    }
}
