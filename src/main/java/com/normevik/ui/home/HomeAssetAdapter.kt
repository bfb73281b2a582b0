package com.normevik.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.normevik.R
import com.normevik.adapters.SearchAdapter
import com.normevik.base.pagination.PaginationAdapter
import com.normevik.databinding.CastCustomCardViewBinding
import com.normevik.databinding.HolderChannelBinding
import com.normevik.databinding.HolderChannelHomeBinding
import com.normevik.databinding.HolderChannelHomeGridBinding
import com.normevik.databinding.HolderFastChannelBinding
import com.normevik.databinding.HolderVodBinding
import com.normevik.databinding.HolderVodSearchBinding
import com.normevik.databinding.RecordingCustomCardViewBinding
import com.normevik.holders.AssetViewHolder
import com.normevik.holders.CastViewHolder
import com.normevik.holders.MoreItemsHolder
import com.normevik.holders.ProgramChannelHomeGridViewHolder
import com.normevik.holders.ProgramChannelHomeViewHolder
import com.normevik.holders.ProgramChannelViewHolder
import com.normevik.holders.ProgramFastChannelViewHolder
import com.normevik.holders.VODSearchAssetViewHolder
import com.normevik.holders.VODViewAssetViewHolder
import com.normevik.holders.recording.RecordingMosaicItemViewHolder
import com.normevik.skin.UISkinMobileManager
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetRecording
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.dpToPx
import com.galnevex.common.domain.dvr.DvrType
import com.galnevex.common.domain.setItemInRowSize
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Adapter that shows a mixed list of IAsset items. It chooses a holder from each item's type
 * string and from the constructor flags, which stay fixed for the life of the adapter. A click on
 * any holder is passed back through onItemClick.
 */
class HomeAssetAdapter(
    private val onItemClick: (IAsset) -> Unit,
    private val isFastChannel: Boolean,
    private val isHomeCarousel: Boolean = false,
    private val isSearch: Boolean = false,
    private val isMosaic: Boolean = false,
    private val dvrType: DvrType? = null,
    private val getProgramFlow: (AssetLive) -> Flow<List<Program>> = { emptyFlow() },
    private val skinManager: UISkinMobileManager
) : PaginationAdapter<IAsset, AssetViewHolder>(ASSET_COMPARATOR) {

    companion object {
        /**
         * DiffUtil treats two items as the same entry when idAsset matches. It rebinds a matched
         * entry only when titleAsset differs, so a change in any other field, with an unchanged
         * title, is not redrawn by a list update.
         */
        private val ASSET_COMPARATOR = object : DiffUtil.ItemCallback<IAsset>() {
            override fun areItemsTheSame(oldItem: IAsset, newItem: IAsset): Boolean = oldItem.idAsset == newItem.idAsset

            override fun areContentsTheSame(oldItem: IAsset, newItem: IAsset): Boolean = oldItem.titleAsset == newItem.titleAsset
        }
    }

    // View type codes that getItemViewType returns and onCreateBaseViewHolder switches on. Each
    // must stay distinct, because LIVE_ASSET doubles as the fallback in both methods.
    private var LIVE_ASSET = 0
    private val VOD_ASSET = 1
    private val MORE_ITEMS = 2
    private val RECORDING = 3
    private val CAST_ASSET = 4
    private val PACKAGE_ASSET = 5

    override fun getItemViewType(position: Int): Int {
        // Maps the asset's type string to a view type, so "season" becomes VOD_ASSET (1). A null
        // item, or a type not listed here, falls through to LIVE_ASSET.
        return when (getItem(position)?.type) {
            "PACKAGE_INFOPAGE", "season", "VOD" -> {
                VOD_ASSET
            }

            "PACKAGE" -> {
                PACKAGE_ASSET
            }

            "DVR" -> {
                RECORDING
            }

            "CAST" -> {
                CAST_ASSET
            }

            "MORE" -> {
                MORE_ITEMS
            }

            else -> LIVE_ASSET
        }
    }

    override fun onViewAttachedToWindow(holder: AssetViewHolder) {
        // Runs RecyclerView's own attach handling first, then tells the holder that its view is
        // now on screen.
        super.onViewAttachedToWindow(holder)
        holder.onAttach()
    }

    override fun onViewDetachedFromWindow(holder: AssetViewHolder) {
        // Runs RecyclerView's detach handling first, then lets the holder react to its view
        // leaving the window.
        super.onViewDetachedFromWindow(holder)
        holder.onDetach()
    }

    override fun onCreateBaseViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): AssetViewHolder =
        when (viewType) {
            MORE_ITEMS -> {
                // The layout is picked from the first element of the whole current list, not from
                // the item at this position. A list that starts with an AssetRecording gets the
                // channel-style "more" layout for its MORE entries.
                val layout = when (currentList?.first()) {
                    is AssetRecording -> R.layout.holder_more_items_channel
                    else -> R.layout.holder_more_items
                }

                // Inflates with a new LayoutInflater from the parent's context rather than the one
                // passed in.
                MoreItemsHolder(
                    onItemClick, LayoutInflater.from(parent.context).inflate(layout, parent, false)
                )
            }

            VOD_ASSET,
            PACKAGE_ASSET -> {
                // VOD and PACKAGE items share the same holders. isSearch only decides between the
                // search binding and the regular VOD binding.
                when (isSearch) {
                    // The height is set inside post because the root has no width until it has
                    // been laid out. Once it has, the height becomes width / VOD_RATIO, truncated
                    // to an Int, and the card spans the full parent width.
                    true -> HolderVodSearchBinding.inflate(inflater, parent, false).let { holder ->
                        holder.root.post {
                            (holder.root.layoutParams as ViewGroup.LayoutParams).apply {
                                width = ViewGroup.LayoutParams.MATCH_PARENT

                                this.height = (holder.root.width / SearchAdapter.VOD_RATIO).toInt()
                                holder.root.layoutParams = this
                            }
                        }
                        VODSearchAssetViewHolder(holder, onItemClick).apply {
                            // Marking the holder non-recyclable means RecyclerView does not put it
                            // back into the shared pool for reuse by another position.
                            setIsRecyclable(false)
                        }
                    }

                    false -> HolderVodBinding.inflate(inflater, parent, false).let { holder ->
                        holder.root.post {
                            (holder.root.layoutParams as ViewGroup.LayoutParams).apply {
                                width = ViewGroup.LayoutParams.MATCH_PARENT
                                this.height = (holder.root.width / SearchAdapter.VOD_RATIO).toInt()
                                holder.root.layoutParams = this
                            }
                        }

                        VODViewAssetViewHolder(holder, onItemClick).apply {
                            setIsRecyclable(false)
                        }
                    }
                }
            }

            RECORDING -> {
                val inflater = LayoutInflater.from(parent.context)
                // Recording cards are full width and a fixed 120dp tall, with 8dp margins top,
                // bottom and on each side. Each dp value is converted to pixels and truncated to
                // an Int.
                val itemSize: Int = parent.context.dpToPx(120).toInt()
                val itemMargin: Int = parent.context.dpToPx(8).toInt()
                val itemPadding: Int = parent.context.dpToPx(8).toInt()

                val holder = RecordingCustomCardViewBinding.inflate(inflater, parent, false)
                val setRecording = holder.recordingCard
                setRecording.setItemInRowSize(
                    itemWidth = ViewGroup.LayoutParams.MATCH_PARENT,
                    itemHeight = itemSize,
                    itemMarginTopAndBottom = itemMargin,
                    itemMarginSides = itemPadding
                )

                // dvrType is passed through unchanged and may be null when the adapter was built
                // without one.
                RecordingMosaicItemViewHolder(
                    holder, context = parent.context, dvrType, onItemClick, skinManager =skinManager
                )
            }

            CAST_ASSET -> {
                CastCustomCardViewBinding.inflate(inflater, parent, false).let { holder ->
                    holder.root.post {
                        (holder.root.layoutParams as ViewGroup.LayoutParams).apply {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            // The cast card gets a fixed aspect ratio, computed in integer
                            // arithmetic. For example, a 230px width gives 230 * 183 / 115 = 366px
                            // height.
                            this.height = (holder.root.width * 183) / 115;
                            holder.root.layoutParams = this
                        }
                    }
                    CastViewHolder(holder, onItemClick)
                }
            }
            // Live holders
            else -> {
                // Branch order matters. A mosaic carousel gets the grid holder, which is the only
                // live holder given getProgramFlow. A list that is neither a carousel nor a search
                // gets either the fast-channel or the regular channel holder, depending on
                // isFastChannel. Every other case uses the home holder: a carousel without mosaic,
                // or any search list.
                when {
                    isMosaic && isHomeCarousel -> HolderChannelHomeGridBinding.inflate(inflater, parent, false).let { holder ->
                        ProgramChannelHomeGridViewHolder(
                            onItemClick, holder, getProgramFlow = getProgramFlow
                        ).apply {
                            setIsRecyclable(false)
                        }
                    }

                    !isHomeCarousel && !isSearch -> {
                        when (isFastChannel) {
                            // For non-carousel, non-search lists, isMosaic has no effect. Only
                            // isFastChannel picks the binding here.
                            false -> HolderChannelBinding.inflate(inflater, parent, false).let { holder ->
                                ProgramChannelViewHolder(onItemClick, holder).apply {
                                    setIsRecyclable(false)
                                }
                            }

                            true -> HolderFastChannelBinding.inflate(inflater, parent, false).let { holder ->
                                ProgramFastChannelViewHolder(onItemClick, holder).apply {
                                    setIsRecyclable(false)
                                }
                            }
                        }
                    }

                    else -> HolderChannelHomeBinding.inflate(inflater, parent, false).let { holder ->
                        ProgramChannelHomeViewHolder(onItemClick, holder).apply {
                            setIsRecyclable(false)
                        }
                    }
                }
            }
        }
}
