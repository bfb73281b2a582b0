/*
 * Builds the rows of a playback options list. Each row is a PlaybackOptionsViewHolder that
 * receives the click callback and the category string. Its radio button is aligned and styled
 * before the holder is returned. Styling and right-to-left checks come from Koin and are resolved
 * lazily the first time a holder is created.
 */
package com.normevik.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.normevik.StylesUtils
import com.normevik.databinding.HolderPlaybackOptionsBinding
import com.normevik.holders.PlaybackOptionsViewHolder
import com.normevik.platform.BaseRecyclerAdapter
import com.normevik.platform.BaseViewHolder
import com.galnevex.common.domain.RTLUtilsInterface
import com.galnevex.common.domain.settings.PlaybackOptionItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PlaybackOptionsAdapter(
    private val onOptionClicked: (PlaybackOptionItem) -> Unit,
    private val category: String,
) : BaseRecyclerAdapter<PlaybackOptionItem, BaseViewHolder<in PlaybackOptionItem>>(), KoinComponent {

    val styles: StylesUtils by inject()
    private val rtlUtils: RTLUtilsInterface by inject()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<PlaybackOptionItem> =
        PlaybackOptionsViewHolder(onOptionClicked, category, HolderPlaybackOptionsBinding.inflate(
            LayoutInflater.from(parent.context),parent,false).also {
            // In a right-to-left context the radio button text is pinned to the view's end edge;
            // otherwise the alignment from the layout stays.
            if (rtlUtils.isRTL(parent.context))
                it.radioButton.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
            // Every inflated radio button is styled, and this happens after any alignment change.
            styles.applyStyleRadioButton(it.radioButton)
        })
}
