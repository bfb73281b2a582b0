/*
 * Shows one skip button at the bottom end of the frame. The button stays hidden until
 * checkShowButtons finds the position inside the intro, and a click hides it before running the
 * caller's action.
 */
package com.normevik.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import com.galnevex.common.domain.channel.VodInfo
import com.normevik.R

/**
 * The player's "skip intro" button: shown while the position (in seconds, as the seek bar counts
 * it) is inside the asset's intro.
 */
class SkipButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val skipIntroButton = Button(context).apply {
        text = context.getString(R.string.skip_intro)
        visibility = GONE
    }

    init {
        addView(skipIntroButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.BOTTOM))
    }

    /**
     * Both intro bounds must parse as numbers, or the button hides. The range is half-open: with
     * bounds "10" and "40", progress 10 shows it and progress 40 hides it.
     */
    fun checkShowButtons(progress: Int, vodInfo: VodInfo) {
        val start = vodInfo.introPosition?.first?.toDoubleOrNull()
        val end = vodInfo.introPosition?.second?.toDoubleOrNull()
        skipIntroButton.visibility =
            if (start != null && end != null && progress >= start && progress < end) VISIBLE else GONE
    }

    fun setOnClickSkipIntro(onClick: () -> Unit) {
        skipIntroButton.setOnClickListener {
            skipIntroButton.visibility = GONE
            onClick()
        }
    }
}
