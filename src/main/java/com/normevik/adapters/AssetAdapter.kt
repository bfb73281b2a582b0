/*
 * Shows a RecyclerView list of IAsset items. getItemViewType sorts each item into one of four view
 * types, and onCreateViewHolder builds the matching holder and layout. For VOD and live items, the
 * constructor flags and the client configuration decide which holder class is used. Most holders
 * are marked non-recyclable. Attach and detach events are passed on to each holder so it can start
 * or stop its own work while it is on screen.
 */
package com.normevik.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.normevik.R
import com.normevik.databinding.HolderChannelBinding
import com.normevik.databinding.HolderChannelHomeBinding
import com.normevik.databinding.HolderFastChannelBinding
import com.normevik.databinding.HolderRecordingBinding
import com.normevik.databinding.HolderVodBinding
import com.normevik.databinding.HolderVodRelatedContentBinding
import com.normevik.databinding.HolderVodSearchBinding
import com.normevik.holders.AssetViewHolder
import com.normevik.holders.MoreItemsHolder
import com.normevik.holders.ProgramChannelHomeViewHolder
import com.normevik.holders.ProgramChannelViewHolder
import com.normevik.holders.ProgramFastChannelViewHolder
import com.normevik.holders.RecordingViewHolder
import com.normevik.holders.VODRelatedContentViewHolder
import com.normevik.holders.VODSearchAssetViewHolder
import com.normevik.holders.VODViewAssetViewHolder
import com.normevik.platform.BaseRecyclerAdapter
import com.normevik.utils.DeviceUtils
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetRecording
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.dpToPx
import com.galnevex.common.domain.setItemInRowSize
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.java.KoinJavaComponent

/**
 * The default getProgramFlow builds a list inside flow without emitting it, so collectors get a
 * flow that completes with no values.
 */
class AssetAdapter(
    private val onItemClick: (data: IAsset) -> Unit,
    private val isFastChannel: Boolean,
    private val isHomeCarousel: Boolean = false,
    private val isSearch: Boolean = false,
    private val isRelatedContent: Boolean = false,
    private val getProgramFlow: (assetLive: AssetLive) -> Flow<List<Program>> = { flow { emptyList<Program>() } }
) :
    BaseRecyclerAdapter<IAsset, AssetViewHolder>() {

    // View-type codes that getItemViewType returns and onCreateViewHolder compares against;
    // LIVE_ASSET is the fallback for any unmatched type.
    private var LIVE_ASSET = 0
    private val VOD_ASSET = 1
    private val MORE_ITEMS = 2
    private val RECORDING = 3
    // Resolved lazily through Koin on first access, which only happens in the non-search VOD
    // branch.
    private val clientConfigurationProvider: ClientConfigurationProvider by KoinJavaComponent.inject(ClientConfigurationProvider::class.java)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssetViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Spacing in pixels (8dp between rows, 16dp between columns); only the related-content
        // sizing below uses it.
        val itemRowSpacing = parent.context.dpToPx(8).toInt()
        val itemColumnSpacing = parent.context.dpToPx(16).toInt()

        return if (viewType == MORE_ITEMS) {
            // The MORE layout is picked from the first item of the list, not from the item at the
            // position being bound; the list is non-empty here because a MORE item produced this
            // view type.
            val channels = when (items.first()) {
                is AssetRecording -> {
                    R.layout.holder_more_items_channel
                }

                else -> {
                    // A null or other type on the first item gives the generic more-items layout;
                    // CATCHUP_VOD or LIVE gives the channel-style one.
                    val programTypeList = listOf("CATCHUP_VOD", "LIVE")
                    if (programTypeList.contains(items.firstOrNull()?.type)) {
                        R.layout.holder_more_items_channel
                    } else {
                        R.layout.holder_more_items

                    }
                }
            }
            MoreItemsHolder(
                onItemClick, LayoutInflater.from(parent.context).inflate(
                    channels, parent, false
                )
            )
        } else if (viewType == VOD_ASSET) {
            // Search results always use the search card, whatever the client configuration says.
            if (isSearch) {
                VODSearchAssetViewHolder(
                    HolderVodSearchBinding.inflate(
                        inflater, parent, false
                    ), onItemClick
                ).apply {
                    setIsRecyclable(false)
                }
            } else when (isSearch) {
                true -> throw NoWhenBranchMatchedException()
                false -> {
                    // Cards are sized so fixedVodNumberInRail of them fit across the first device
                    // bound. For example, 1080 px and 4 columns gives 1080 / 4 = 270, minus 16 px
                    // of spacing, for a width of 254 px; the height is that width divided by
                    // SearchAdapter.VOD_RATIO.
                    if (clientConfigurationProvider.hasCustomRelatedContent()) {
                        val nbColumns =
                            clientConfigurationProvider.fixedVodNumberInRail
                        val itemWidth =
                            (DeviceUtils.getDeviceBounds(parent.context).first / nbColumns).toInt() - itemColumnSpacing
                        val itemHeight =
                            (itemWidth / SearchAdapter.VOD_RATIO).toInt()

                        // Returns straight from onCreateViewHolder rather than yielding a value
                        // from the when.
                        return VODRelatedContentViewHolder(
                            HolderVodRelatedContentBinding.inflate(
                                inflater, parent, false
                            ).apply {
                                vodCard.setItemInRowSize(
                                    itemWidth, itemHeight, itemRowSpacing, itemColumnSpacing
                                )

                            }, onItemClick
                        ).apply {
                            setIsRecyclable(false)
                        }
                    }else{

                        val binding =
                            HolderVodBinding.inflate(inflater, parent, false)
                        val holder = VODViewAssetViewHolder(binding, onItemClick)

                        holder.setIsRecyclable(false)
                        return holder
                    }


                }
            }
        } else if (viewType == RECORDING) {
            // DVR items get a recording holder, which stays recyclable, unlike the other content
            // holders here.
            RecordingViewHolder(
                onItemClick, HolderRecordingBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            // The order matters: a search or home-carousel adapter always gets the home channel
            // holder, even when isFastChannel is also true. In every live holder, the progress bar
            // is hidden for related content.
            when {

                isHomeCarousel || isSearch -> {

                    ProgramChannelHomeViewHolder(
                        onItemClick,
                        HolderChannelHomeBinding.inflate(inflater, parent, false),
                        showProgressBar = !isRelatedContent
                    ).apply {
                        setIsRecyclable(false)
                    }

                }

                isFastChannel -> {
                    // Only the fast-channel holder receives getProgramFlow, which it uses to load
                    // programs for its AssetLive.
                    ProgramFastChannelViewHolder(
                        onItemClick,
                        HolderFastChannelBinding.inflate(inflater, parent, false),
                        showProgressBar = !isRelatedContent,
                        getProgramFlow = getProgramFlow,
                    ).apply {
                        setIsRecyclable(false)
                    }
                }


                else -> {
                    ProgramChannelViewHolder(
                        onItemClick,
                        HolderChannelBinding.inflate(inflater, parent, false),
                        showProgressBar = !isRelatedContent
                    ).apply {
                        setIsRecyclable(false)
                    }
                }
            }
        }
    }

    // isProgram == true forces VOD_ASSET whatever the type. When it is false or null, the type
    // string decides: "series" gives VOD_ASSET, "DVR" gives RECORDING, "MORE" gives MORE_ITEMS,
    // and anything else, such as "LIVE", gives LIVE_ASSET.
    override fun getItemViewType(position: Int): Int {
        return when (items[position].isProgram) {
            true -> VOD_ASSET
            else -> when (items[position].type) {
                "PACKAGE_INFOPAGE", "season", "series", "PACKAGE", "VOD" -> VOD_ASSET
                "DVR" -> RECORDING
                "MORE" -> MORE_ITEMS
                else -> LIVE_ASSET
            }
        }
    }


    // super runs before holder.onAttach here, while on detach holder.onDetach runs before super,
    // so the holder's work sits inside the adapter's own attach/detach handling.
    override fun onViewAttachedToWindow(holder: AssetViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onAttach()
    }

    override fun onViewDetachedFromWindow(holder: AssetViewHolder) {
        holder.onDetach()

        super.onViewDetachedFromWindow(holder)
    }

}
