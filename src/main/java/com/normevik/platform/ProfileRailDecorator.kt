package com.normevik.platform

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the profiles of a rail: [spacing] pixels between two profiles, none at the ends.
 */
class ProfileRailDecorator(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.left = if (position == 0) 0 else spacing / 2
        outRect.right = if (position == last) 0 else spacing - spacing / 2
    }
}
