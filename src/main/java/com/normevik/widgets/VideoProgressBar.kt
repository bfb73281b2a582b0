package com.normevik.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar

/**
 * The two loading indicators at the ends of the player's seek bar; first and second are shown and
 * hidden together with the seek bar's labels.
 */
class VideoProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val first: View = ProgressBar(context)
    val second: View = ProgressBar(context)

    init {
        orientation = HORIZONTAL
        addView(first, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(second, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }
}
