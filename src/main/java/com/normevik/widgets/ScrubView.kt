package com.normevik.widgets

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * The thumbnail shown over the seek bar while the user drags it.
 */
class ScrubView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    init {
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    // Shows the frame with its left edge at x, in the parent's coordinates.
    fun show(bitmap: Bitmap, x: Float) {
        image.setImageBitmap(bitmap)
        this.x = x
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
        image.setImageDrawable(null)
    }
}
