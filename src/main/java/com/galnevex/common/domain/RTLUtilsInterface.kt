/*
 * Right-to-left check for a context and direction refresh for a view.
 */
package com.galnevex.common.domain

import android.content.Context
import android.view.View

interface RTLUtilsInterface {
    fun isRTL(context: Context): Boolean
    fun refreshDirection(view: View)
}
