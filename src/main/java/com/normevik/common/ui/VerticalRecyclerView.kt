package com.normevik.common.ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical list that keeps the offset it has scrolled, so another list can be kept level with it.
 */
class VerticalRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var currentY = 0
        private set

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        currentY += dy
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        currentY = 0
    }
}
