/*
 * Maps each player-side IMA UI element option one-to-one onto the IMA SDK's UiElement constant.
 */
package com.bitmovin.player.core.ima

import com.bitmovin.player.api.advertising.ima.ImaUiElement
import com.google.ads.interactivemedia.v3.api.UiElement

/**
 * Convert [ImaUiElement] to IMA's [UiElement].
 */
internal fun ImaUiElement.toUiElement(): UiElement {
    // The when expression has no else branch, so any new ImaUiElement value must be mapped here
    // before the code compiles.
    return when (this) {
        ImaUiElement.AdAttribution -> UiElement.AD_ATTRIBUTION
        ImaUiElement.Countdown -> UiElement.COUNTDOWN
    }
}
