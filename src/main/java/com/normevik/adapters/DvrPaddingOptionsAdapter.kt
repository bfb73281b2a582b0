/*
 * Builds one radio-button row per RecordingPaddingOption. Each row's holder gets the
 * onPaddingClicked callback, which receives an Int, while layout direction and styling are set up
 * when the row is inflated.
 */
package com.normevik.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.normevik.StylesUtils
import com.normevik.databinding.HolderPlaybackOptionsBinding
import com.normevik.holders.DvrPaddingOptionsViewHolder
import com.normevik.platform.BaseRecyclerAdapter
import com.normevik.platform.BaseViewHolder
import com.galnevex.common.domain.RTLUtilsInterface
import com.galnevex.common.domain.settings.RecordingPaddingOption
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DvrPaddingOptionsAdapter(
    private val onPaddingClicked: (Int) -> Unit
) : BaseRecyclerAdapter<RecordingPaddingOption, BaseViewHolder<in RecordingPaddingOption>>(), KoinComponent {

    /**
     * Both dependencies come from Koin through the KoinComponent interface and are resolved on
     * first use.
     */
    val styles: StylesUtils by inject()
    private val rtlUtils: RTLUtilsInterface by inject()
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<RecordingPaddingOption> =
        HolderPlaybackOptionsBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            radioButton.apply {
                // In right-to-left locales the label is aligned to the view's end, so it sits on
                // the leading side next to the button.
                if (rtlUtils.isRTL(parent.context)) {
                    textAlignment = View.TEXT_ALIGNMENT_VIEW_END
                }

            }
            // Styling is applied after the alignment, on the same radio button the holder will
            // bind.
            styles.applyStyleRadioButton(radioButton)
        }.let {
            DvrPaddingOptionsViewHolder(onPaddingClicked, it)
        }


}
