// Stand-in for gb.kevin.libs.swipe_layout.SwipeLayout: the centre child follows horizontal drags, uncovering the side child (layout_gravity start/end) beside it, and settles at the nearest edge.
package gb.kevin.libs.swipe_layout

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

class SwipeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface OnSwipeListener {
        fun onBeginSwipe(swipeLayout: SwipeLayout, moveToRight: Boolean)
        fun onSwipeClampReached(swipeLayout: SwipeLayout, moveToRight: Boolean)
        fun onLeftStickyEdge(swipeLayout: SwipeLayout, moveToRight: Boolean)
        fun onRightStickyEdge(swipeLayout: SwipeLayout, moveToRight: Boolean)
    }

    /** How far the centre child stands right (positive) or left (negative) of its place. */
    var offset = 0
        private set
    private var listener: OnSwipeListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var dragStartOffset = 0
    private var dragging = false
    private var animator: ValueAnimator? = null

    fun setOnSwipeListener(listener: OnSwipeListener?) {
        this.listener = listener
    }

    fun animateSwipeLeft() {
        stops().lastOrNull { it < offset }?.let { animateTo(it) }
    }

    fun animateSwipeRight() {
        stops().firstOrNull { it > offset }?.let { animateTo(it) }
    }

    /** -1 for the child on the left, 1 for the one on the right, 0 for the centre. */
    private fun sideOf(child: View): Int {
        val gravity = (child.layoutParams as LayoutParams).gravity
        if (gravity == -1) return 0
        return when (Gravity.getAbsoluteGravity(gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.LEFT -> -1
            Gravity.RIGHT -> 1
            else -> 0
        }
    }

    private fun sideWidth(side: Int) =
        (0 until childCount).map { getChildAt(it) }.firstOrNull { it.visibility != GONE && sideOf(it) == side }?.width ?: 0

    private fun stops() = listOf(-sideWidth(1), 0, sideWidth(-1)).distinct()

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.offsetLeftAndRight(sideOf(child) * child.width + offset)
        }
    }

    private fun moveTo(target: Int) {
        val moveToRight = target > offset
        val clamped = target.coerceIn(-sideWidth(1), sideWidth(-1))
        if (clamped == offset) return
        for (i in 0 until childCount) getChildAt(i).offsetLeftAndRight(clamped - offset)
        offset = clamped
        if (clamped != 0 && clamped != target) listener?.onSwipeClampReached(this, moveToRight)
    }

    private fun stick(from: Int, moveToRight: Boolean) {
        if (from > 0 || offset > 0) listener?.onLeftStickyEdge(this, moveToRight)
        else listener?.onRightStickyEdge(this, moveToRight)
    }

    private fun animateTo(target: Int, moveToRight: Boolean = target > offset) {
        animator?.cancel()
        val from = offset
        if (target == from) return stick(from, moveToRight)
        animator = ValueAnimator.ofInt(from, target).apply {
            addUpdateListener { moveTo(it.animatedValue as Int) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (offset == target) stick(from, moveToRight)
                }
            })
            start()
        }
    }

    private fun startDrag(x: Float) {
        dragging = true
        animator?.cancel()
        parent?.requestDisallowInterceptTouchEvent(true)
        listener?.onBeginSwipe(this, x > downX)
        downX = x
        dragStartOffset = offset
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (!dragging && abs(ev.x - downX) > touchSlop) startDrag(ev.x)
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = ev.x
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && abs(ev.x - downX) > touchSlop) startDrag(ev.x)
                if (dragging) moveTo(dragStartOffset + (ev.x - downX).toInt())
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                animateTo(stops().minByOrNull { abs(it - offset) } ?: 0, offset > dragStartOffset)
            }
        }
        return true
    }
}
