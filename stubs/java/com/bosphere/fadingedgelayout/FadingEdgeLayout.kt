// Stand-in for com.bosphere.fadingedgelayout.FadingEdgeLayout: a FrameLayout whose content fades out over the edges it is told.
package com.bosphere.fadingedgelayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Only setFadeEdges and setFadeSizes turn fading on in this stub. It does not read the fading
 * attributes in attrs, unlike the library, which also takes edges and sizes from XML. A layout set
 * up in XML alone therefore draws no fade.
 */
class FadingEdgeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    // Both in the order top, left, bottom, right.
    private val edges = BooleanArray(4)
    private val sizes = IntArray(4)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT) }

    fun setFadeEdges(fadeTop: Boolean, fadeLeft: Boolean, fadeBottom: Boolean, fadeRight: Boolean) {
        booleanArrayOf(fadeTop, fadeLeft, fadeBottom, fadeRight).copyInto(edges)
        invalidate()
    }

    fun setFadeSizes(top: Int, left: Int, bottom: Int, right: Int) {
        intArrayOf(top, left, bottom, right).copyInto(sizes)
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        if ((0..3).none { edges[it] && sizes[it] > 0 } || w <= 0f || h <= 0f) return super.dispatchDraw(canvas)
        val layer = canvas.saveLayer(0f, 0f, w, h, null)
        super.dispatchDraw(canvas)
        for (i in 0..3) {
            val s = sizes[i].toFloat()
            if (!edges[i] || s <= 0f) continue
            // From the edge (fully removed) inwards (kept), over the strip along that edge.
            when (i) {
                0 -> fade(canvas, 0f, 0f, 0f, s, 0f, 0f, w, s)
                1 -> fade(canvas, 0f, 0f, s, 0f, 0f, 0f, s, h)
                2 -> fade(canvas, 0f, h, 0f, h - s, 0f, h - s, w, h)
                else -> fade(canvas, w, 0f, w - s, 0f, w - s, 0f, w, h)
            }
        }
        canvas.restoreToCount(layer)
    }

    private fun fade(canvas: Canvas, x0: Float, y0: Float, x1: Float, y1: Float, l: Float, t: Float, r: Float, b: Float) {
        paint.shader = LinearGradient(x0, y0, x1, y1, Color.BLACK, Color.TRANSPARENT, Shader.TileMode.CLAMP)
        canvas.drawRect(l, t, r, b, paint)
    }
}
