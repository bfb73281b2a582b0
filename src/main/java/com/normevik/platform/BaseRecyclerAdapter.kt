package com.normevik.platform

import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the rows in [items] and binds each one to its holder; setItems replaces them all.
 */
abstract class BaseRecyclerAdapter<Type, Holder : BaseViewHolder<in Type>> : RecyclerView.Adapter<Holder>() {

    val items: MutableList<Type> = mutableListOf()

    @android.annotation.SuppressLint("NotifyDataSetChanged")
    open fun setItems(items: MutableList<Type>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
