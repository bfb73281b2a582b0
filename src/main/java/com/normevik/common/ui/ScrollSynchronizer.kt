package com.normevik.common.ui

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import androidx.recyclerview.widget.RecyclerView
import com.normevik.holders.ChannelEpgHolder
import com.normevik.holders.EpgViewHolder
import com.normevik.layoutManager.HoursLinearLayoutManager
import kotlin.math.abs

/**
 * Scrolls the EPG grid. The lists themselves take no touches; [touchView] lies over them and turns
 * its gestures into scrolls: a horizontal one moves the hours row and every programme row to one x
 * offset ([currentCurl]), a vertical one moves the channel column and the programme rows together,
 * and a tap or a long press goes to the channel or programme under the finger. A gesture scrolls
 * along the axis it starts on only. With a limit set (see [toNow]) the rows do not scroll back
 * before the limit offset.
 */
class ScrollSynchronizer(
    private val touchView: View,
    private val hoursView: RecyclerView,
    private val channelsView: RecyclerView,
    private val eventsView: VerticalRecyclerView,
    private val blockView: View,
) {

    var currentCurl = 0
        private set

    private val rows = mutableSetOf<HorizontalRecyclerView>()
    private var shouldLimit = false
    private var limitX = 0
    private var hideTooltipDialog: () -> Unit = {}
    private var onScrolledHorizontal: (Int) -> Unit = {}

    private enum class Axis { NONE, HORIZONTAL, VERTICAL }

    private var axis = Axis.NONE
    private var syncingVertical = false
    private val scroller = OverScroller(touchView.context)
    private var lastFlingX = 0
    private var lastFlingY = 0

    private val isRtl: Boolean
        get() = touchView.layoutDirection == View.LAYOUT_DIRECTION_RTL

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            scroller.forceFinished(true)
            axis = Axis.NONE
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (axis == Axis.NONE) {
                axis = if (abs(distanceX) >= abs(distanceY)) Axis.HORIZONTAL else Axis.VERTICAL
                hideTooltipDialog()
                blockView.parent?.requestDisallowInterceptTouchEvent(true)
            }
            if (axis == Axis.HORIZONTAL) scrollHorizontallyBy(distanceX.toInt()) else channelsView.scrollBy(0, distanceY.toInt())
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            lastFlingX = 0
            lastFlingY = 0
            if (axis == Axis.HORIZONTAL) {
                scroller.fling(0, 0, -velocityX.toInt(), 0, Int.MIN_VALUE, Int.MAX_VALUE, 0, 0)
            } else {
                scroller.fling(0, 0, 0, -velocityY.toInt(), 0, 0, Int.MIN_VALUE, Int.MAX_VALUE)
            }
            touchView.postOnAnimation(flingStep)
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            clickAt(e, false)
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            clickAt(e, true)
        }
    }

    private val gestureDetector = GestureDetector(touchView.context, gestureListener)

    private val flingStep = object : Runnable {
        override fun run() {
            if (!scroller.computeScrollOffset()) return
            val x = scroller.currX
            val y = scroller.currY
            if (axis == Axis.HORIZONTAL) scrollHorizontallyBy(x - lastFlingX) else channelsView.scrollBy(0, y - lastFlingY)
            lastFlingX = x
            lastFlingY = y
            touchView.postOnAnimation(this)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private val touchListener = View.OnTouchListener { _, event ->
        gestureDetector.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            blockView.parent?.requestDisallowInterceptTouchEvent(false)
        }
        true
    }

    // The channel column and the programme rows follow each other, whichever of them is scrolled.
    private val channelsScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = follow(eventsView, dy)
    }

    private val eventsScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = follow(channelsView, dy)
    }

    init {
        addListeners()
    }

    fun setHideTooltipDialog(action: () -> Unit) {
        hideTooltipDialog = action
    }

    fun setOnScrolledHorizontalAction(action: (Int) -> Unit) {
        onScrolledHorizontal = action
    }

    fun setShouldLimit(value: Boolean) {
        shouldLimit = value
        if (!value) (hoursView.layoutManager as? HoursLinearLayoutManager)?.resetScrollXLimit()
    }

    /**
     * Puts the grid at [x]; with [limit] it also stops the grid from scrolling back before [x].
     */
    fun toNow(x: Int, limit: Boolean) {
        shouldLimit = limit
        limitX = x
        scrollHorizontallyBy(x - currentCurl)
        (hoursView.layoutManager as? HoursLinearLayoutManager)?.let { manager ->
            if (limit) manager.setScrollXLimit(manager.scrollX) else manager.resetScrollXLimit()
        }
    }

    fun addAndScroll(row: HorizontalRecyclerView) {
        rows.add(row)
        row.scrollToX(currentCurl)
    }

    fun remove(row: HorizontalRecyclerView) {
        rows.remove(row)
    }

    fun removeAndAddListeners() {
        removeListeners()
        addListeners()
    }

    private fun addListeners() {
        touchView.setOnTouchListener(touchListener)
        channelsView.addOnScrollListener(channelsScrollListener)
        eventsView.addOnScrollListener(eventsScrollListener)
    }

    private fun removeListeners() {
        touchView.setOnTouchListener(null)
        channelsView.removeOnScrollListener(channelsScrollListener)
        eventsView.removeOnScrollListener(eventsScrollListener)
    }

    private fun follow(other: RecyclerView, dy: Int) {
        if (syncingVertical || dy == 0) return
        syncingVertical = true
        other.scrollBy(0, dy)
        syncingVertical = false
    }

    private fun scrollHorizontallyBy(dx: Int) {
        // In right-to-left layouts the offsets run from 0 down to the negative end of the day.
        var target = if (isRtl) minOf(currentCurl + dx, 0) else maxOf(currentCurl + dx, 0)
        if (shouldLimit) target = if (isRtl) minOf(target, limitX) else maxOf(target, limitX)
        if (target == currentCurl) return
        // The hours row stops at the ends of the day (its scroll range is only an estimate from the
        // hours laid out): the programme rows follow as far as it went.
        val hours = hoursView.layoutManager as? HoursLinearLayoutManager ?: return
        val start = hours.scrollX
        hoursView.scrollBy(target - currentCurl, 0)
        if (hours.scrollX == start) return
        currentCurl += hours.scrollX - start
        rows.forEach { it.scrollToX(currentCurl) }
        onScrolledHorizontal(currentCurl)
    }

    private fun clickAt(event: MotionEvent, isLong: Boolean) {
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()
        childUnder(channelsView, x, y)?.let { child ->
            (channelsView.getChildViewHolder(child) as? ChannelEpgHolder)?.clickTo()
            return
        }
        childUnder(eventsView, x, y)?.let { child ->
            val holder = eventsView.getChildViewHolder(child) as? EpgViewHolder ?: return
            val location = IntArray(2)
            holder.binding.epgChannelPrograms.getLocationOnScreen(location)
            holder.clickTo((x - location[0]).toFloat(), isLong)
        }
    }

    private fun childUnder(list: RecyclerView, rawX: Int, rawY: Int): View? {
        val bounds = Rect()
        if (!list.getGlobalVisibleRect(bounds) || !bounds.contains(rawX, rawY)) return null
        val location = IntArray(2)
        list.getLocationOnScreen(location)
        return list.findChildViewUnder((rawX - location[0]).toFloat(), (rawY - location[1]).toFloat())
    }
}
