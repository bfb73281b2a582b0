package com.normevik

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.galnevex.common.domain.styles.AppResource
import com.normevik.utils.bindImageFromUrl

/**
 * Paints the app's views in the skin's colours. Each colour is looked up by the key that a string
 * resource names (R.string.colorAccent holds the key of the accent colour, and so on), as the rest
 * of the app does through [AppResource].
 */
class StylesUtils(private val context: Context, private val appResource: AppResource) {

    // The string resource that holds the key of the colour of text typed into fields.
    val textColorEditText: Int = R.string.white

    private fun color(keyRes: Int): Int = appResource.getColor(context.getString(keyRes))

    private val accent get() = color(R.string.colorAccent)
    private val primary get() = color(R.string.colorPrimary)

    private fun rounded(fill: Int, stroke: Int? = null): Drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = 8 * context.resources.displayMetrics.density
        setColor(fill)
        stroke?.let { setStroke((context.resources.displayMetrics.density * 1).toInt().coerceAtLeast(1), it) }
    }

    fun applyButtonStyle(button: View) {
        button.background = rounded(accent)
        (button as? TextView)?.setTextColor(color(R.string.white))
    }

    fun applyButtonTransparentStyle(button: View) {
        button.background = rounded(Color.TRANSPARENT, accent)
        (button as? TextView)?.setTextColor(accent)
    }

    fun applyAlertButtonStyle(button: View?) {
        button ?: return
        button.background = rounded(color(R.string.red))
        (button as? TextView)?.setTextColor(color(R.string.white))
    }

    fun applySignUpStyle(button: View) {
        button.background = rounded(primary, accent)
        (button as? TextView)?.setTextColor(color(R.string.white))
    }

    fun applyRegisterStyle(view: View) {
        view.background = rounded(primary)
    }

    fun applyBackgroundActivity(window: Window) {
        window.decorView.setBackgroundColor(primary)
    }

    fun applyBackgroundDialog(container: View, titleLayout: View, title: View) {
        container.background = rounded(primary)
        titleLayout.setBackgroundColor(accent)
        (title as? TextView)?.setTextColor(color(R.string.white))
    }

    fun applyTopGradientHomeCarousel(view: View) {
        view.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(primary, Color.TRANSPARENT))
    }

    fun applyBottomGradientHomeCarousel(view: View) {
        view.background = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(primary, Color.TRANSPARENT))
    }

    fun applySecondaryTopBarGradient(topbarPrimaryGradient: View, topbarSecondaryGradient: View) {
        topbarPrimaryGradient.setBackgroundColor(primary)
        topbarSecondaryGradient.background =
            GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(primary, Color.TRANSPARENT))
    }

    fun applyCheckedColor(): Int = accent

    fun applyNotCheckedColor(): Int = color(R.string.grey)

    // The EPG's days row fades at its edges when the skin has the flag "fade_epg_days_view".
    fun applyFadeEPGDaysView(): Boolean {
        val id = context.resources.getIdentifier("fade_epg_days_view", "bool", context.packageName)
        return id != 0 && context.resources.getBoolean(id)
    }

    fun applyStarColor(stars: LayerDrawable) {
        for (index in 0 until stars.numberOfLayers) {
            stars.getDrawable(index).setColorFilter(if (index == 0) color(R.string.grey) else accent, PorterDuff.Mode.SRC_ATOP)
        }
    }

    fun applyStyleRadioButton(radioButton: RadioButton) {
        radioButton.buttonTintList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(accent, color(R.string.grey))
        )
    }

    fun backgroundInputStyle(): Drawable = rounded(Color.TRANSPARENT, color(R.string.grey))

    fun backgroundKOInputStyle(): Drawable = rounded(Color.TRANSPARENT, color(R.string.red))

    // The dark layer over channels that cannot be played.
    fun overlayChannel(): Drawable = GradientDrawable().apply {
        setColor(Color.argb(0x99, 0, 0, 0))
    }

    /**
     * Shows the image at [url], or, for the "no_image" key or an empty url, [defaultImage] and then
     * the skin's default poster.
     */
    fun initAssetImage(imageView: ImageView, url: String, defaultImage: String? = null) {
        val fallback = defaultImage?.takeIf { it.isNotEmpty() } ?: appResource.getImage(context.getString(R.string.default_poster))
        val source = if (url.isEmpty() || url == "no_image") fallback else url
        imageView.bindImageFromUrl(source, defaultImageResource = R.drawable.thumbnail_default)
    }

    fun initAssetViewHolder(imageView: ImageView) {
        imageView.setImageResource(R.drawable.thumbnail_default)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
    }
}
