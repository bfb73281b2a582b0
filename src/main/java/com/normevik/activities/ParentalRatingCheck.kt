/*
 * Clears the activity's rating-dialog flag, then changes to the given asset if isParentalChecked
 * is set, or else resumes the player when it is loaded but not playing.
 */
package com.normevik.activities

import com.galnevex.common.domain.channel.IAsset

class ParentalRatingCheck (private val activity: VideoActivity, private val asset: IAsset
): () -> Unit {

    override fun invoke() {
        activity.prLevelDialogShowing = false
        if (activity.isParentalChecked) {
            activity.changeProgram(asset)
        } else {
            if (!activity.iPlayer.isPlaying()) {
                if (activity.iPlayer.isLoaded()) {
                    activity.iPlayer.play()
                }
            }
        }

    }
}
