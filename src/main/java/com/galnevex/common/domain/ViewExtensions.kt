/*
 * View helpers for visibility, dp conversion, start drawables, ellipsis checks, fade and slide
 * animations, sizing items in a row, snackbar line limits and click debouncing. The animations
 * share a 300 ms duration, and the click debounce waits one second. The bottom-bar pair slides a
 * view in from below its place and back out, reporting through the callbacks it is given.
 */
package com.galnevex.common.domain

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar

private const val ANIMATION_DURATION = 300L
private const val SAFE_CLICK_INTERVAL = 1000L

/**
 * hide() takes the view out of layout, while invisible() keeps its space; show() and visible()
 * have the same effect.
 */
fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * The result depends on the screen density: at a density of 2.0, 8 dp gives 16f.
 */
fun Context.dpToPx(dp: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)

/**
 * The extension compiles to the same (Context, int) JVM signature, so this top-level form needs
 * its own name.
 */
@JvmName("dpToPxOf")
fun dpToPx(context: Context, dp: Int): Float = context.dpToPx(dp)

fun TextView.drawableStart(@DrawableRes drawableRes: Int, @DimenRes sizeRes: Int) {
    val drawable = ContextCompat.getDrawable(context, drawableRes) ?: return
    val size = resources.getDimensionPixelSize(sizeRes)
    // setCompoundDrawablesRelative draws with the drawable's current bounds, so they are set to
    // the pixel size read from the dimen resource.
    drawable.setBounds(0, 0, size, size)
    setCompoundDrawablesRelative(drawable, null, null, null)
}

fun TextView.hideDrawableStart() {
    setCompoundDrawablesRelative(null, null, null, null)
}

fun TextView.isEllipsized(): Boolean {
    // Layout is null until the view has been laid out, so before then this reports false.
    val textLayout = layout ?: return false
    return (0 until textLayout.lineCount).any { textLayout.getEllipsisCount(it) > 0 }
}

fun View.animFadeIn() {
    // Starting from fully transparent lets a view that is already visible fade in again. Clearing
    // the listener keeps one left on this view's animator by a bar animation from firing.
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(ANIMATION_DURATION).setListener(null)
}

fun animPushUpBottomBar(view: View?, onStart: () -> Unit, onEnd: () -> Unit) {
    view ?: return
    onStart()
    // The bar is first moved down by its own height so that it slides up into place; a bar not yet
    // laid out has height 0 and appears without motion.
    view.translationY = view.height.toFloat()
    view.animate().translationY(0f).setDuration(ANIMATION_DURATION)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onEnd()
            }
        })
}

fun animPushDownBottomBar(view: View?, onEnd: () -> Unit) {
    view ?: return
    view.animate().translationY(view.height.toFloat()).setDuration(ANIMATION_DURATION)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Translation goes back to 0 once the slide ends, so unless onEnd hides the view,
                // the bar shows again at its laid-out place.
                view.translationY = 0f
                onEnd()
            }
        })
}

fun View.setItemInRowSize(
    itemWidth: Int,
    itemHeight: Int,
    itemMarginTopAndBottom: Int,
    itemMarginSides: Int
) {
    // Existing margin params are reused, so their other fields survive; params of any other kind
    // are replaced by new margin params.
    val params = (layoutParams as? ViewGroup.MarginLayoutParams)
        ?: ViewGroup.MarginLayoutParams(itemWidth, itemHeight)
    params.width = itemWidth
    params.height = itemHeight
    params.setMargins(itemMarginSides, itemMarginTopAndBottom, itemMarginSides, itemMarginTopAndBottom)
    layoutParams = params
}

fun Snackbar.setMaxLines(lines: Int): Snackbar {
    // The text view is looked up by Material's snackbar_text id; if it is not found, nothing
    // changes and the snackbar is still returned for chaining.
    view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.maxLines = lines
    return this
}

// Clicks that follow the previous one within a second are dropped.
fun View.setOnSafeClickListener(onSafeClick: (View) -> Unit) {
    // The time is held per listener, so each view debounces on its own. elapsedRealtime does not
    // jump when the wall clock is changed. Since lastClick starts at 0, the first click passes
    // once the device has been up for a second.
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // A click 0.9 s after the last accepted one is dropped and does not restart the interval;
        // one at 1.0 s passes.
        if (now - lastClick >= SAFE_CLICK_INTERVAL) {
            lastClick = now
            onSafeClick(it)
        }
    }
}
