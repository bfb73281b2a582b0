/*
 * A media route button that the screen must set up by calling setupCastButton; only then does it
 * follow the client's casting switch.
 */
package com.normevik.chromecast

import android.content.Context
import android.util.AttributeSet
import androidx.mediarouter.app.MediaRouteButton
import com.galnevex.common.domain.ClientConfigurationProvider
import com.google.android.gms.cast.framework.CastButtonFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The cast button of a screen's layout; it works only for clients with casting on.
 */
class CastButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MediaRouteButton(context, attrs), KoinComponent {

    private val clientConfigurationProvider: ClientConfigurationProvider by inject()

    fun setupCastButton() {
        // When casting is enabled, the cast framework wires the button and it stays shown even
        // when no device is found. When it is disabled, the button is removed from the layout.
        if (clientConfigurationProvider.chromecastEnable()) {
            CastButtonFactory.setUpMediaRouteButton(context, this)
            setAlwaysVisible(true)
            refreshDrawableState()
        } else {
            visibility = GONE
        }
    }
}
