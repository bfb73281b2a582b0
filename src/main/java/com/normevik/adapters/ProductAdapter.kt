/*
 * Lists the account's products and hands a tapped one to onProductClick.
 */
package com.normevik.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.normevik.databinding.HolderProductBinding
import com.normevik.platform.BaseRecyclerAdapter
import com.normevik.platform.BaseViewHolder
import com.galnevex.common.domain.login.Product

/**
 * The products of the account to choose from; a tap hands the product to onProductClick.
 */
class ProductAdapter(
    private val onProductClick: (Product) -> Unit
) : BaseRecyclerAdapter<Product, ProductAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(HolderProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class Holder(private val binding: HolderProductBinding) : BaseViewHolder<Product>(binding.root) {
        override fun bind(item: Product) {
            // Shows the product's name, or its identifier when the name is null; an empty name is
            // still shown as it is.
            binding.productName.text = item.name ?: item.identifier
            // Set on each bind so a recycled row reports the product it now shows.
            binding.root.setOnClickListener { onProductClick(item) }
        }
    }
}
