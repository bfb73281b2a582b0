/*
 * Scroller for a RecyclerView that snaps the target view to the bottom edge.
 */
package com.normevik.activities

import androidx.recyclerview.widget.LinearSmoothScroller

class RecyclerSmoothScroller(context: VideoActivity) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int {
        return LinearSmoothScroller.SNAP_TO_END
    }

    override fun calculateTimeForScrolling(dx: Int): Int {
        // The duration in milliseconds is half the pixel distance, so 400 px takes 200 ms and 1 px
        // rounds down to 0.
        return dx / 2
    }
}
