package com.normevik.utils

import android.content.Context
import android.widget.ImageView

object ParentalRatingUtils {

    /**
     * Shows the logo of the rating [level] (drawable "ic_pr_<level>") in [view] when the app has
     * one. Returns true when it has none, so the rating must be shown as text (see [valToLabel]).
     */
    fun parentalRatingLogos(level: Int, view: ImageView): Boolean {
        val context = view.context
        val logo = context.resources.getIdentifier("ic_pr_$level", "drawable", context.packageName)
        if (level <= 0 || logo == 0) return true
        view.setImageResource(logo)
        return false
    }

    /**
     * The rating as text, such as "+16"; empty for an unrated or unknown level. A string resource
     * "pr_level_<level>" replaces the default text.
     */
    fun valToLabel(level: Int?, context: Context): String {
        if (level == null || level <= 0) return ""
        val label = context.resources.getIdentifier("pr_level_$level", "string", context.packageName)
        return if (label != 0) context.getString(label) else "+$level"
    }
}
