package com.normevik.players

import com.galnevex.common.domain.channel.AdvertisementTypes
import com.normevik.activities.Quality
import com.normevik.activities.Subtitle
import com.normevik.players.manager.AdControlState

/**
 * What a player and its ad manager ask of the screen that plays: the ad state, reloading the asset,
 * leaving, the video of an ad, and the track choices.
 */
interface IPlayerCallbackInterface {

    fun adsControlStates(adControlState: AdControlState)
    fun loadAsset()
    fun onBackPressed()
    fun getAdVideoInfo(id: String, adType: AdvertisementTypes)
    fun onQualityLevelChanged(qualityItem: Quality)

    /**
     * Returns true when the screen shows its own audio choice and answers through [audioListener].
     */
    fun showAudioSelection(audioListener: (String?) -> Unit): Boolean

    /**
     * Returns true when the screen shows its own subtitle choice and answers through
     * [subtitleListener].
     */
    fun showSubtitleSelection(subtitleListener: (Subtitle?) -> Unit): Boolean
}
