/*
 * Paged adapter of home categories in which each bound row builds a new HomeAssetAdapter and
 * submits a copy of the category's assets to it. The skin manager comes lazily from Koin and is
 * shared by all rows. A click hands both the asset and its category to the view model.
 */
package com.normevik.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normevik.databinding.ItemHomeNestedBinding
import com.normevik.skin.UISkinMobileManager
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.home.categories.Category
import com.galnevex.common.domain.home.categories.LiveCategory
import com.galnevex.core.viewmodels.home.HomeFragmentViewModel
import org.koin.java.KoinJavaComponent

/**
 * The home screen's rows: each category is a titled horizontal rail of its assets. A tile click
 * goes to the view model with the tile's category.
 */
class HomeAdapter(
    private val viewModel: HomeFragmentViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val clientConfigurationProvider: ClientConfigurationProvider
) : PagedListAdapter<Category, HomeAdapter.CategoryViewHolder>(CATEGORY_COMPARATOR) {

    /**
     * Resolved on first use, which is the first row bind.
     */
    private val skinManager: UISkinMobileManager by KoinJavaComponent.inject(UISkinMobileManager::class.java)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(ItemHomeNestedBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // A paged list may hold null placeholders for pages not loaded yet; those rows are left
        // unbound until their item arrives.
        getItem(position)?.let { holder.bind(it) }
    }

    inner class CategoryViewHolder(private val binding: ItemHomeNestedBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(category: Category) {
            // Gives the row's binding the adapter's lifecycle owner, so LiveData bound in the
            // layout follows that owner's lifecycle.
            binding.lifecycleOwner = lifecycleOwner
            binding.railTitle.text = category.title
            // An empty title hides the title view instead of leaving a blank line.
            binding.railTitle.isVisible = category.title.isNotEmpty()
            // isHomeCarousel is true only for a LiveCategory, and the callback captures this row's
            // category for every tile.
            val adapter = HomeAssetAdapter(
                onItemClick = { asset -> viewModel.assetClicked(asset, category) },
                isFastChannel = false,
                isHomeCarousel = category is LiveCategory,
                skinManager = skinManager
            )
            binding.railRecycler.layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.railRecycler.adapter = adapter
            // A copy is submitted so that later changes to category.assets do not alter the list
            // the inner adapter diffs.
            adapter.submitList(category.assets.toList())
        }
    }

    companion object {
        private val CATEGORY_COMPARATOR = object : DiffUtil.ItemCallback<Category>() {
            // Rows are the same item when their ids match; they rebind when the title or the asset
            // list differs, so a change in other fields alone does not redraw a row.
            override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean =
                oldItem.title == newItem.title && oldItem.assets == newItem.assets
        }
    }
}
