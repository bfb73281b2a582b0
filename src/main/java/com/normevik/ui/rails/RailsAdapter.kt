/*
 * Binds one horizontal rail per category. The ListAdapter diffs the category list with
 * CATEGORY_COMPARATOR, and onBindViewHolder hands each category to RailViewHolder.bind. bind
 * builds a new AssetAdapter and layout manager for the row, copies the category's assets, appends
 * the "more" tile and submits the result. The nested adapter calls back in two ways: it reports
 * clicks through onAssetClick, which forwards them to callback.onItemClick, and it gets program
 * flows for live tiles from currentPrograms. Only onItemClick of the callback is called here.
 */
package com.normevik.ui.rails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.normevik.R
import com.normevik.databinding.ItemHomeNestedBinding
import com.normevik.skin.UISkinMobileManager
import com.normevik.adapters.AssetAdapter
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.ProgramFilter
import com.galnevex.common.domain.home.categories.Category
import com.galnevex.common.domain.home.categories.LiveCategory
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.core.usecases.GetChannelScheduleUseCase
import com.galnevex.core.usecases.GetCurrentProgramsUseCase
import com.galnevex.core.usecases.GetExtraInfoUseCase
import com.galnevex.core.viewmodels.ExtraInfoAssetViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * The rows of a rails screen: each category is a titled horizontal rail of its assets, with a
 * "more" tile at its end that opens the whole category. A tile click is handed
 * to the callback as an AbstractMediaElement with the category's block type and row name, and the
 * category's elements type; the "more" tile carries the category's id as originalId and its title.
 */
class RailsAdapter(
    private val callback: RailsAssetInterface,
    private val getExtraInfoUseCase: GetExtraInfoUseCase,
    private val getChannelScheduleUseCase: GetChannelScheduleUseCase,
    private val getCurrentProgramsUseCase: GetCurrentProgramsUseCase,
    private val configurationProvider: ClientConfigurationProvider,
    private val skinManager: UISkinMobileManager
) : ListAdapter<Category, RailsAdapter.RailViewHolder>(CATEGORY_COMPARATOR) {

    /**
     * Only onItemClick must be implemented. setExtraInfo defaults to doing nothing and
     * createExtraInfoViewModel defaults to returning null.
     */
    interface RailsAssetInterface {
        fun onItemClick(abstractMediaElement: AbstractMediaElement, elementsType: String)

        fun setExtraInfo(asset: IAsset) {}

        fun createExtraInfoViewModel(): ExtraInfoAssetViewModel? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RailViewHolder =
        RailViewHolder(ItemHomeNestedBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RailViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * The flow is cold, so the time is read each time it is collected, not when currentPrograms is
     * called. Both ends of the ProgramFilter are set to that same instant.
     */
    private fun currentPrograms(assetLive: AssetLive): Flow<List<Program>> = flow {
        val now = System.currentTimeMillis()
        emitAll(getCurrentProgramsUseCase(ProgramFilter(now, now, assetLive.idAsset, assetLive)))
    }

    inner class RailViewHolder(private val binding: ItemHomeNestedBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(category: Category) {
            // The same resource string is the "more" tile's id when the tile is built below and
            // the value onAssetClick compares against. Both uses must read the same string.
            val moreId = binding.root.context.getString(R.string.more_asset_id_string)
            binding.railTitle.text = category.title
            // An empty title hides the header, so the row has no blank title line.
            binding.railTitle.isVisible = category.title.isNotEmpty()
            // A fresh adapter is made on every bind, so a recycled holder carries no items or
            // click handlers over from the category it showed before. Only a LiveCategory is
            // flagged as a home carousel.
            val adapter = AssetAdapter(
                onItemClick = { asset -> onAssetClick(category, asset, moreId) },
                isFastChannel = false,
                isHomeCarousel = category is LiveCategory,
                getProgramFlow = ::currentPrograms
            )
            binding.railRecycler.layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.railRecycler.adapter = adapter
            // The mutable copy keeps the appended tile out of category.assets, which
            // areContentsTheSame compares.
            val assets = category.assets.toMutableList()
            // An empty category gets no "more" tile and its rail stays empty. A category with 5
            // assets gets 6 items, and the sixth is the tile.
            if (assets.isNotEmpty()) {
                assets.add(AssetVod.buildAddMoreItemsAsset(moreId, category.id, category.layout).apply {
                    // The tile takes the selected filter of the first real asset.
                    setSelectedFilter(assets.first().selectedFilter)
                })
            }
            adapter.setItems(assets)
        }

        private fun onAssetClick(category: Category, asset: IAsset, moreId: String) {
            val element = AbstractMediaElement.mapIAssetToAbstractMediaElement(asset)
            element.blockElementType = category.blockElementType
            element.packageRowName = category.title
            // Only a tile whose idAsset equals moreId gets the category's id and title. Every
            // other tile keeps the values it was mapped with.
            if (asset.idAsset == moreId) {
                element.originalId = category.id
                element.title = category.title
            }
            // A null category type is passed as an empty string.
            callback.onItemClick(element, category.type.orEmpty())
        }
    }

    companion object {
        /**
         * Rows are the same item when both the id and the block element type match. The same id
         * under two block types gives two distinct rows. A change in the title or in the asset
         * list rebinds the row, and rebinding rebuilds its nested adapter.
         */
        private val CATEGORY_COMPARATOR = object : DiffUtil.ItemCallback<Category>() {
            override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean =
                oldItem.id == newItem.id && oldItem.blockElementType == newItem.blockElementType

            override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean =
                oldItem.title == newItem.title && oldItem.assets == newItem.assets
        }
    }
}
