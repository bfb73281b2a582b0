/*
 * Shows an icon, an optional title and a message in a custom transient bar, with a card coloured
 * by whether it reports an error. Two make overloads, one taking strings and one taking string
 * resource IDs, inflate the same layout and fill it. They then hand it to the constructor, which
 * clears the background and pads the view below the status and action bars. The result is shown
 * through the bar's inherited methods.
 */
package com.normevik.widgets

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.normevik.R
import com.normevik.utils.DeviceUtils

@SuppressLint("RestrictedApi")
class CustomSnackBar(parent: ViewGroup, content: CustomSnackbarView) :
    BaseTransientBottomBar<CustomSnackBar>(parent, content, content) {

    init {
        // Clearing the bar's own background leaves the card inside the custom view as the visible
        // backdrop.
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
        context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)
        val actionBarHeight =
            TypedValue.complexToDimensionPixelSize(tv.data, view.resources.displayMetrics)

        // The full sum of the two heights is used; for example, 63 px plus 147 px gives 210 px of
        // top padding.
        val totalHeight = statusBarHeight + actionBarHeight

        val bounds = DeviceUtils.getDeviceBounds(view.context)

        // When the first bound is larger, the side insets are a quarter of the second bound, and
        // the navigation bar height is taken off the right one. For example, bounds (2400, 1080)
        // and a 126 px bar give 270 px on the left and 144 px on the right.
        if (bounds.first > bounds.second) {
            val side = bounds.second / 4
            val navBarHeight = DeviceUtils.getNavigationBarHeight(view.context)
            view.setPadding(side, totalHeight, side - navBarHeight, 0)
        } else {
            view.setPadding(0, totalHeight, 0, 0)
        }
    }

    companion object {
        fun make(
            viewGroup: ViewGroup,
            icon: Int? = null,
            title: String? = null,
            message: String,
            isError: Boolean
        ): CustomSnackBar {

            // Inflate our custom view
            val customView = LayoutInflater
                .from(viewGroup.context)
                .inflate(
                    R.layout.layout_custom_snackbar,
                    viewGroup,
                    false
                ) as CustomSnackbarView

            // A null icon falls back to the info drawable.
            val iconIV = customView.findViewById<ImageView>(R.id.custom_snackbar_icon)
            if (icon != null) {
                iconIV.setImageResource(icon)
            } else {
                iconIV.setImageResource(R.drawable.ic_info)
            }

            val titleTV = customView.findViewById<TextView>(R.id.custom_snackbar_title)
            // A null title hides the title view instead of leaving it empty.
            if (title != null) {
                titleTV.text =
                    title
            } else {
                titleTV.visibility = View.GONE
            }

            val cardview = customView.findViewById<CardView>(R.id.custom_snackbar_cardview)
            // Non-error bars here use the success background colour, while the resource ID
            // overload uses the accent colour.
            if (isError) {
                cardview.setCardBackgroundColor(
                    ContextCompat.getColor(
                        viewGroup.context,
                        R.color.red
                    )
                )
            } else {
                cardview.setCardBackgroundColor(
                    ContextCompat.getColor(
                        viewGroup.context,
                        R.color.snackbar_success_background
                    )
                )
            }

            customView.findViewById<TextView>(R.id.custom_snackbar_message).text =
                message

            // The bar is built but not shown; the caller decides when to display it.
            return CustomSnackBar(
                viewGroup,
                customView
            )
        }

        /**
         * Works like the string overload but resolves the title and message through getString, so
         * each ID must name a string resource.
         */
        fun make(
            viewGroup: ViewGroup,
            icon: Int? = null,
            title: Int? = null,
            message: Int,
            isError: Boolean
        ): CustomSnackBar {
            // Inflate our custom view
            val customView = LayoutInflater
                .from(viewGroup.context)
                .inflate(
                    R.layout.layout_custom_snackbar,
                    viewGroup,
                    false
                ) as CustomSnackbarView

            val iconIV = customView.findViewById<ImageView>(R.id.custom_snackbar_icon)
            if (icon != null) {
                iconIV.setImageResource(icon)
            } else {
                iconIV.setImageResource(R.drawable.ic_info)
            }

            val titleTV = customView.findViewById<TextView>(R.id.custom_snackbar_title)
            if (title != null) {
                titleTV.text =
                    viewGroup.context.getString(title)
            } else {
                titleTV.visibility = View.GONE
            }

            val cardview = customView.findViewById<CardView>(R.id.custom_snackbar_cardview)
            if (isError) {
                cardview.setCardBackgroundColor(
                    ContextCompat.getColor(
                        viewGroup.context,
                        R.color.red
                    )
                )
            } else {
                cardview.setCardBackgroundColor(
                    ContextCompat.getColor(
                        viewGroup.context,
                        R.color.colorAccent
                    )
                )
            }

            // getString throws Resources.NotFoundException if message is not a valid string
            // resource ID.
            customView.findViewById<TextView>(R.id.custom_snackbar_message).text =
                viewGroup.context.getString(message)

            return CustomSnackBar(
                viewGroup,
                customView
            )
        }
    }
}
