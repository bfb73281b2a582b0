package com.normevik.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text that shows its first [collapsedLines] lines, ending in an ellipsis, and the whole of it
 * once tapped; another tap collapses it again. The collapsed height is the maxLines of the layout,
 * three lines when it sets none.
 */
class CustomExpandableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val collapsedLines: Int = maxLines.takeIf { it in 1 until Int.MAX_VALUE } ?: DEFAULT_COLLAPSED_LINES

    var isExpanded = false
        private set

    init {
        ellipsize = TextUtils.TruncateAt.END
        maxLines = collapsedLines
        setOnClickListener { toggle() }
    }

    fun toggle() {
        isExpanded = !isExpanded
        maxLines = if (isExpanded) Int.MAX_VALUE else collapsedLines
    }

    private companion object {
        const val DEFAULT_COLLAPSED_LINES = 3
    }
}
