// Stand-in for com.synnapps.carouselview.CarouselView: a pager whose pages come from its view listener.
package com.synnapps.carouselview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

// The page for a position: a View, or a data binding whose root is the page.
fun interface ViewListener {
    /**
     * Returns Any in this stub, so a data binding can stand in for its root view; in the library
     * this method returns a View.
     */
    fun setViewForPosition(position: Int): Any
}

class CarouselView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    @get:JvmName("pageCountValue")
    @set:JvmName("pageCountAssign")
    var pageCount = 0
        set(value) {
            field = value
            pagerAdapter.notifyDataSetChanged()
        }
    private var viewListener: ViewListener? = null
    private val pager = ViewPager(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    private val pagerAdapter = object : PagerAdapter() {
        override fun getCount() = if (viewListener == null) 0 else pageCount

        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            viewListener!!.setViewForPosition(position).let { it as? View ?: (it as ViewDataBinding).root }
                .also { container.addView(it) }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }

    init {
        pager.adapter = pagerAdapter
    }

    fun setPageCount(count: Int) {
        pageCount = count
    }

    fun setViewListener(listener: ViewListener) {
        viewListener = listener
        pagerAdapter.notifyDataSetChanged()
    }
}
