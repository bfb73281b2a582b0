package com.normevik.widgets.blurView

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.graphics.drawable.toDrawable

/**
 * Blurs what an activity shows behind a dialog, on systems without RenderEffect: the activity's
 * window is drawn into a small bitmap, blurred (with RenderScript when asked and available, else
 * with a box blur of three passes, close to a Gaussian) and laid over the window until [onDismiss].
 */
class BlurDialogEngine(private val activity: Activity?) {

    private var blurRadius = DEFAULT_RADIUS
    private var useRenderScript = false
    private var blurredView: ImageView? = null

    fun setBlurRadius(radius: Int) {
        blurRadius = radius.coerceAtLeast(1)
    }

    fun setUseRenderScript(use: Boolean) {
        useRenderScript = use
    }

    /**
     * Lays the blurred picture over the activity. With [retainedInstance] a picture already laid is
     * kept; otherwise it is made again.
     */
    fun onResume(retainedInstance: Boolean) {
        if (retainedInstance && blurredView != null) return
        removeBlur()
        val decor = activity?.window?.decorView as? ViewGroup ?: return
        if (decor.width == 0 || decor.height == 0) return
        val bitmap = Bitmap.createBitmap(decor.width / DOWN_SCALE + 1, decor.height / DOWN_SCALE + 1, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            scale(1f / DOWN_SCALE, 1f / DOWN_SCALE)
            decor.draw(this)
        }
        if (!useRenderScript || !renderScriptBlur(bitmap)) boxBlur(bitmap, blurRadius)
        blurredView = ImageView(decor.context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageDrawable(bitmap.toDrawable(decor.resources))
            decor.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    fun onDismiss() {
        removeBlur()
    }

    private fun removeBlur() {
        blurredView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        blurredView = null
    }

    // False when RenderScript cannot run here.
    @Suppress("DEPRECATION")
    private fun renderScriptBlur(bitmap: Bitmap): Boolean = runCatching {
        val renderScript = RenderScript.create(activity)
        try {
            val input = Allocation.createFromBitmap(renderScript, bitmap)
            val output = Allocation.createTyped(renderScript, input.type)
            ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript)).apply {
                setRadius(blurRadius.toFloat().coerceIn(1f, 25f))
                setInput(input)
                forEach(output)
            }
            output.copyTo(bitmap)
        } finally {
            renderScript.destroy()
        }
    }.isSuccess

    private fun boxBlur(bitmap: Bitmap, radius: Int) {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val buffer = IntArray(pixels.size)
        repeat(3) {
            blurPass(pixels, buffer, width, height, radius, horizontal = true)
            blurPass(buffer, pixels, width, height, radius, horizontal = false)
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
    }

    // One pass of a moving average over each row (or column), channel by channel.
    private fun blurPass(source: IntArray, target: IntArray, width: Int, height: Int, radius: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        for (line in 0 until lines) {
            val index = { i: Int -> if (horizontal) line * width + i else i * width + line }
            for (i in 0 until length) {
                var a = 0; var r = 0; var g = 0; var b = 0
                val from = maxOf(0, i - radius)
                val to = minOf(length - 1, i + radius)
                for (j in from..to) {
                    val pixel = source[index(j)]
                    a += pixel ushr 24; r += (pixel shr 16) and 0xFF; g += (pixel shr 8) and 0xFF; b += pixel and 0xFF
                }
                val count = to - from + 1
                target[index(i)] = ((a / count) shl 24) or ((r / count) shl 16) or ((g / count) shl 8) or (b / count)
            }
        }
    }

    private companion object {
        const val DEFAULT_RADIUS = 8
        const val DOWN_SCALE = 8
    }
}
