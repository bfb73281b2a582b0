/*
 * Base view holder whose bind only passes the item to the subclass's setOnActionClickListener;
 * getString reads strings through the item view's resources.
 */
package com.normevik.platform

import android.view.View
import androidx.annotation.StringRes

abstract class BaseActionViewHolder<Type>(
        override val containerView: View
) : BaseViewHolder<Type>(containerView) {

    abstract fun setOnActionClickListener(item: Type)

    override fun bind(item: Type) {
        setOnActionClickListener(item)
    }

    fun getString(@StringRes id: Int): String = containerView.resources.getString(id)
}
