/*
 * Before a touch is dispatched, the host reads the orientation of the nearest ViewPager2 ancestor
 * and decides, through requestDisallowInterceptTouchEvent, whether the ancestors may take the
 * gesture. It never consumes touches itself; it only grants or withdraws the parent's permission
 * to intercept.
 */
package com.normevik.ui.rails

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * Wraps a scrolling list that sits inside a ViewPager2 or another list scrolling the other way.
 * While the list can still scroll in the direction of the gesture it keeps the touches; at its end,
 * or on a gesture across it, the parent gets them back.
 */
class NestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX = 0f
    private var initialY = 0f

    /**
     * Only the first child is checked for scrollability.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    private val parentPager: ViewPager2?
        get() {
            var v = parent as? View
            while (v != null && v !is ViewPager2) v = v.parent as? View
            return v as? ViewPager2
        }

    private fun canChildScroll(horizontal: Boolean, delta: Float): Boolean {
        // The sign flips because content moves against the finger: a drag to the right (delta 1)
        // asks whether the child can scroll left (-1).
        val direction = -delta.sign.toInt()
        return if (horizontal) child?.canScrollHorizontally(direction) ?: false
        else child?.canScrollVertically(direction) ?: false
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        // Always returns the FrameLayout default, so the host itself never intercepts.
        return super.onInterceptTouchEvent(e)
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        // Without a ViewPager2 ancestor, the orientation is treated as vertical.
        val horizontal = (parentPager?.orientation ?: ViewPager2.ORIENTATION_VERTICAL) == ViewPager2.ORIENTATION_HORIZONTAL
        // When the child cannot scroll either way, the touches are left to the parent unchanged.
        if (!canChildScroll(horizontal, -1f) && !canChildScroll(horizontal, 1f)) return
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = e.x
                initialY = e.y
                // The parent is barred at once on down, so it cannot take the gesture before its
                // direction is known.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - initialX
                val dy = e.y - initialY
                // Movement along the pager's axis is halved, so a gesture must be clearly along
                // it: with a horizontal pager, dx 40 and dy 30 scale to 20 and 30 and count as
                // vertical.
                val scaledDx = dx.absoluteValue * if (horizontal) 0.5f else 1f
                val scaledDy = dy.absoluteValue * if (horizontal) 1f else 0.5f
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    // A gesture across the pager's axis goes back to the parent; one along it
                    // stays with the child only while the child can still scroll that way.
                    if (horizontal == (scaledDy > scaledDx)) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(canChildScroll(horizontal, if (horizontal) dx else dy))
                    }
                }
            }
        }
    }
}
