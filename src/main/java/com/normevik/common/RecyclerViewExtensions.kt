/*
 * Keeps a list that scrolls along one axis from starting a drag whose motion runs mostly along the
 * other axis. One object acts as both the list's touch listener and its scroll listener. Touch
 * interception notes where the tracked pointer went down and how far it has moved, and never takes
 * the gesture. When the scroll state turns from idle to dragging, the scroll callback compares
 * that movement with the list's axis and stops the scroll if the motion runs across it.
 */
package com.normevik.common

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A drag that goes more across this list's axis than along it does not scroll this list, so a drag
 * meant for a list inside it (or around it) moves one list only.
 */
fun RecyclerView.enforceSingleScrollDirection() {
    // The same instance is registered in both roles, so the drag check reads the deltas that
    // interception stored.
    val enforcer = SingleScrollDirectionEnforcer()
    addOnItemTouchListener(enforcer)
    addOnScrollListener(enforcer)
}

private class SingleScrollDirectionEnforcer : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {

    /**
     * The last state seen. Moves are measured only while it is not DRAGGING, so dx and dy keep the
     * motion up to the moment a drag starts.
     */
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE
    /**
     * Stays -1 until a pointer goes down. findPointerIndex gives a negative index for it, so moves
     * are ignored until then.
     */
    private var scrollPointerId = -1
    private var initialX = 0
    private var initialY = 0
    private var dx = 0
    private var dy = 0

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scrollPointerId = e.getPointerId(0)
                // Adding 0.5 before truncating rounds a positive coordinate to the nearest pixel;
                // for example, 10.6 becomes 11.
                initialX = (e.x + 0.5f).toInt()
                initialY = (e.y + 0.5f).toInt()
            }
            // A second finger becomes the tracked pointer, and the start point moves to where it
            // touched.
            MotionEvent.ACTION_POINTER_DOWN -> {
                val actionIndex = e.actionIndex
                scrollPointerId = e.getPointerId(actionIndex)
                initialX = (e.getX(actionIndex) + 0.5f).toInt()
                initialY = (e.getY(actionIndex) + 0.5f).toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val index = e.findPointerIndex(scrollPointerId)
                if (index >= 0 && scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    dx = (e.getX(index) + 0.5f).toInt() - initialX
                    dy = (e.getY(index) + 0.5f).toInt() - initialY
                }
            }
        }
        // Returning false leaves the gesture with the list; this listener only watches.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val oldState = scrollState
        scrollState = newState
        if (oldState == RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            val layoutManager = recyclerView.layoutManager ?: return
            val canScrollHorizontally = layoutManager.canScrollHorizontally()
            val canScrollVertically = layoutManager.canScrollVertically()
            // Only a list that scrolls along exactly one axis is checked; one that scrolls both
            // ways or neither is left alone.
            if (canScrollHorizontally != canScrollVertically) {
                // Example: a horizontal list with dx = 5 and dy = 20 is stopped, because the drag
                // ran mostly vertically. With dx = 20 and dy = 5 it scrolls. Equal values never
                // stop it.
                if ((canScrollHorizontally && abs(dy) > abs(dx)) || (canScrollVertically && abs(dx) > abs(dy))) {
                    recyclerView.stopScroll()
                }
            }
        }
    }
}
