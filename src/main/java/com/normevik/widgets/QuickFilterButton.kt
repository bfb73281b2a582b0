package com.normevik.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView

/**
 * The EPG quick filter's button: shows either the filter's title or, for the favourites filter,
 * an icon in place of the text.
 */
class QuickFilterButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setIcon(@DrawableRes icon: Int) {
        text = null
        setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
    }
}
