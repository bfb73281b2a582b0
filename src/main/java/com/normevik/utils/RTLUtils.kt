/*
 * Reads the layout direction from the context's configuration and applies it to a view, so views
 * follow the right-to-left setting of the language.
 */
package com.normevik.utils

import android.content.Context
import android.view.View
import com.galnevex.common.domain.RTLUtilsInterface

/**
 * Text direction follows the language of the context's configuration.
 */
class RTLUtils : RTLUtilsInterface {
    override fun isRTL(context: Context): Boolean =
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    /**
     * The direction is set explicitly to RTL or LTR, replacing any inherited value.
     */
    override fun refreshDirection(view: View) {
        view.layoutDirection = if (isRTL(view.context)) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
    }
}
