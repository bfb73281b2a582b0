/*
 * Shows a title and a message in a custom transient bar for a given number of seconds. make
 * inflates the view and fills in its texts. The constructor then clears the background, pads the
 * view below the status and action bars, and turns the timer into the bar's duration. A dismiss
 * listener can be added before the bar is shown.
 */
package com.normevik.widgets

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.normevik.R
import com.normevik.utils.DeviceUtils

@SuppressLint("RestrictedApi")
class CustomDuplexNotification(parent: ViewGroup, content: CustomDuplexView, timer: Int) :
    BaseTransientBottomBar<CustomDuplexNotification>(parent, content, content) {

    init {
        view.setBackgroundColor(
            ContextCompat.getColor(
                view.context,
                android.R.color.transparent
            )
        )

        val statusBarHeightId = view.resources.getIdentifier(
            "status_bar_height",
            "dimen",
            "android"
        )
        val statusBarHeight = view.resources.getDimensionPixelSize(statusBarHeightId)

        val tv = TypedValue()
        // resolveAttribute fills tv with the theme's action bar size as a complex dimension, and
        // the next statement converts that to pixels.
        context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)
        val actionBarHeight =
            TypedValue.complexToDimensionPixelSize(tv.data, view.resources.displayMetrics)

        // For example, a 63 px status bar and a 147 px action bar give 190 px of top padding.
        val totalHeight = statusBarHeight + actionBarHeight - 20

        val bounds = DeviceUtils.getDeviceBounds(view.context)

        // When the first bound exceeds the second, the view is inset on both sides by a quarter of
        // the second bound. For example, bounds (2400, 1080) give 270 px on the left and 270 px
        // minus the navigation bar height on the right.
        if (bounds.first > bounds.second) {
            val side = bounds.second / 4
            val navBarHeight = DeviceUtils.getNavigationBarHeight(view.context)
            view.setPadding(side, totalHeight, side - navBarHeight, 0)
        } else {
            view.setPadding(0, totalHeight, 0, 0)
        }

        // timer is in seconds, so 5 becomes 5000 ms.
        this.duration = timer * 1000
    }

    fun setOnDismissListener(listener: (transientBottomBar: BaseTransientBottomBar<*>, event: Int) -> Unit) {
        // Each call adds another callback, so listeners accumulate rather than replace one
        // another.
        addCallback(object : BaseCallback<CustomDuplexNotification>() {
            override fun onDismissed(transientBottomBar: CustomDuplexNotification, event: Int) {
                listener(transientBottomBar, event)
            }
        })
    }

    companion object {
        fun make(
            viewGroup: ViewGroup,
            title: String? = null,
            message: String,
            timer: Int
        ): CustomDuplexNotification {
            // Inflate our custom view
            val customView = LayoutInflater
                .from(viewGroup.context)
                .inflate(
                    R.layout.layout_custom_duplex,
                    viewGroup,
                    false
                ) as CustomDuplexView

            val titleTV = customView.findViewById<TextView>(R.id.duplex_notification_title)
            if (title != null) {
                titleTV.text = title
            } else {
                titleTV.visibility = View.GONE
            }

            customView.findViewById<TextView>(R.id.duplex_notification_message).text =
                message

            return CustomDuplexNotification(
                viewGroup,
                customView,
                timer
            )
        }
    }
}
