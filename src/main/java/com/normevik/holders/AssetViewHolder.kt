package com.normevik.holders

import android.view.View
import com.normevik.platform.BaseViewHolder
import com.galnevex.common.domain.channel.IAsset

/**
 * Base of the asset rows; the adapters call onAttach and onDetach as the row enters and leaves the
 * window, for holders that follow data while shown.
 */
abstract class AssetViewHolder(containerView: View) : BaseViewHolder<IAsset>(containerView) {

    open fun onAttach() {}

    open fun onDetach() {}
}
