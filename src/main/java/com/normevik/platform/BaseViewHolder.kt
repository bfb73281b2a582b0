package com.normevik.platform

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<Type>(
        open val containerView: View
) : RecyclerView.ViewHolder(containerView) {

    abstract fun bind(item: Type)
}
