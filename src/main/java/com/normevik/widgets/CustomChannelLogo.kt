/*
 * Shows a channel either as a logo image loaded from a URL or, when there is no URL, as its title
 * text. setParams sizes the logo view, and setLogo chooses which of the two views is visible.
 */
package com.normevik.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.normevik.databinding.CustomChannelLogoBinding
import com.normevik.utils.bindImageFromUrl

class CustomChannelLogo @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = CustomChannelLogoBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /* Sets pre-defined params for view and its content */
    fun setParams(width: Int, height: Int, scaleType: ImageView.ScaleType? = null) {

        /* Sets pre-defined params for channel logo */
        binding.channelLogo.layoutParams.width = width
        binding.channelLogo.layoutParams.height = height
        // A null scale type falls back to FIT_XY, which stretches the image to the given size.
        binding.channelLogo.scaleType = scaleType ?: ImageView.ScaleType.FIT_XY
        binding.channelLogo.foregroundGravity = Gravity.CENTER
    }

    /* Sets channel's logo image or channel's name if absent logo image */
    fun setLogo(logoImage: String, title: String) {

        // Only an empty string counts as missing, so any other value, even a blank one, goes to
        // the image loader.
        val logoExists = logoImage.isNotEmpty()

        if (logoExists) {
            binding.channelLogo.bindImageFromUrl(logoImage)
        } else {
            binding.channelLetter.text = title
        }

        binding.channelLogo.visibility = if (logoExists) View.VISIBLE else View.GONE
        // Exactly one of the two views stays visible.
        binding.channelLetter.visibility = if (logoExists) View.GONE else View.VISIBLE
    }
}
