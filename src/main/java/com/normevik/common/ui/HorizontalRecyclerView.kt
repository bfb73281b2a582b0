package com.normevik.common.ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A horizontal list that keeps the offset it has scrolled and can be put at an absolute one. The
 * offset it is asked for is kept and applied again after each layout, so a row whose items arrive
 * later still ends at that offset.
 */
class HorizontalRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var currentX = 0
        private set

    private var targetX = 0

    fun scrollToX(x: Int) {
        targetX = x
        if (x != currentX) scrollBy(x - currentX, 0)
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        currentX += dx
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        currentX = 0
    }

    override fun setLayoutManager(layout: LayoutManager?) {
        super.setLayoutManager(layout)
        currentX = 0
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (currentX != targetX) post { if (currentX != targetX) scrollBy(targetX - currentX, 0) }
    }
}
