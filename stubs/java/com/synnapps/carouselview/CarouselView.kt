// Stand-in for com.synnapps.carouselview.CarouselView: a pager whose pages come from its view listener.
package com.synnapps.carouselview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

fun interface ViewListener {
    fun setViewForPosition(position: Int): View
}

class CarouselView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var pageCount = 0
    private var viewListener: ViewListener? = null
    private val pager = ViewPager(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    private val pagerAdapter = object : PagerAdapter() {
        override fun getCount() = if (viewListener == null) 0 else pageCount

        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            viewListener!!.setViewForPosition(position).also { container.addView(it) }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }

    init {
        pager.adapter = pagerAdapter
    }

    fun setPageCount(count: Int) {
        pageCount = count
        pagerAdapter.notifyDataSetChanged()
    }

    fun setViewListener(listener: ViewListener) {
        viewListener = listener
        pagerAdapter.notifyDataSetChanged()
    }
}
