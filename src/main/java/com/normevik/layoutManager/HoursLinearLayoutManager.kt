package com.normevik.layoutManager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The EPG's hours row. It keeps the total horizontal offset it has scrolled, and once a limit is set
 * it does not scroll back before that offset.
 */
class HoursLinearLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    var scrollX = 0
        private set

    private var scrollXLimit: Int? = null

    fun setScrollXLimit(limit: Int) {
        scrollXLimit = limit
    }

    fun resetScrollXLimit() {
        scrollXLimit = null
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val limit = scrollXLimit
        val allowed = if (limit != null && dx < 0 && scrollX + dx < limit) minOf(0, limit - scrollX) else dx
        val scrolled = super.scrollHorizontallyBy(allowed, recycler, state)
        scrollX += scrolled
        return scrolled
    }
}
