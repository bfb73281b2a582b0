/*
 * Base adapter whose subclasses only create holders; binding and item count both come from one
 * items list, which each replacement refills in place.
 */
package com.normevik.platform

import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the rows in [items] and binds each one to its holder; setItems replaces them all.
 */
abstract class BaseRecyclerAdapter<Type, Holder : BaseViewHolder<in Type>> : RecyclerView.Adapter<Holder>() {

    var items: MutableList<Type> = mutableListOf()
        @JvmName("itemsValue") get
        @JvmName("replaceItems") set(value) = setItems(value)

    fun getItems(): MutableList<Type> = items

    @android.annotation.SuppressLint("NotifyDataSetChanged")
    open fun setItems(items: MutableList<Type>) {
        // Copies first because the argument may be this.items itself, and clearing that list
        // before copying it would leave the list empty.
        val newItems = items.toList()
        this.items.clear()
        this.items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
