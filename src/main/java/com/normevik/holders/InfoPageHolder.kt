package com.normevik.holders

import android.view.View
import com.normevik.platform.BaseViewHolder
import com.galnevex.common.domain.channel.AssetVod

/**
 * Base of the rows of an info page, which show the page's VOD assets.
 */
abstract class InfoPageHolder(containerView: View) : BaseViewHolder<AssetVod>(containerView)
