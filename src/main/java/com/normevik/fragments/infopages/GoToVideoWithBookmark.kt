/*
 * Callback that stores the received bookmark on the asset before navigating, so the asset handed
 * to goToVideo already carries it.
 */
package com.normevik.fragments.infopages

import com.galnevex.common.domain.channel.IAsset

internal class GoToVideoWithBookmark(
    private val asset: IAsset,
    private val fragment: ProgramInfoPageFragment
) : (String) -> Unit {
    override fun invoke(it: String) {
        asset.bookmarkPosition = it
        // Remaining playback flags keep their default values
        fragment.navigator.goToVideo(asset, false)
    }
}
