/*
 * Loads the channels with their favourite flags through GetChannelsWithFavouritesUseCase and lists
 * each one with a switch. A switch click calls setFavourite with the switch's new state, which
 * adds or removes the channel by its dial through the matching use case. On success the element's
 * flag is updated and FavouriteChannelsFlow is signalled. On failure an error is shown and every
 * row is rebound, which sets the switch back to the stored flag. The adapter and holder are inner
 * classes so that they can call setFavourite.
 */
package com.normevik.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.normevik.R
import com.normevik.databinding.CheckboxSettingBinding
import com.normevik.databinding.FragmentFavouritesChannelsBinding
import com.normevik.platform.BaseRecyclerAdapter
import com.normevik.platform.BaseViewHolder
import com.galnevex.common.domain.channel.ChannelFilter
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.wishlist.WishlistTypes
import com.galnevex.core.usecases.AddContentToFavouritesUseCase
import com.galnevex.core.usecases.GetChannelsWithFavouritesUseCase
import com.galnevex.core.usecases.RemoveContentFromFavouritesUseCase
import com.galnevex.core.viewmodels.sharedFlow.FavouriteChannelsFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The subscribed channels, each with a switch that adds it to the favourites or removes it; the
 * live screens are told of each change.
 */
class FavouritesChannelsFragment : FragmentBase<FragmentFavouritesChannelsBinding>() {

    private val getChannelsWithFavouritesUseCase: GetChannelsWithFavouritesUseCase by inject()
    private val addContentToFavouritesUseCase: AddContentToFavouritesUseCase by inject()
    private val removeContentFromFavouritesUseCase: RemoveContentFromFavouritesUseCase by inject()
    private val favouriteChannelsFlow: FavouriteChannelsFlow by inject()

    /**
     * A field of the fragment. Its rows are replaced on each successful load.
     */
    private val channelsAdapter = ChannelsAdapter()

    override fun getResourceLayout(): Int = R.layout.fragment_favourites_channels

    override fun bindViewModel() {
        binding.sectionTitle.setText(R.string.favourite_channels)
        binding.sectionsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.sectionsRecycler.adapter = channelsAdapter
    }

    override fun subscribe() {
        // Either callback of the use case hides the loader shown here.
        showLoading()
        lifecycleScope.launch {
            getChannelsWithFavouritesUseCase(ChannelFilter(isSettingSection = true), { channels ->
                hideLoading()
                channelsAdapter.setItems(channels.toMutableList())
            }, {
                hideLoading()
                showErrorMessage(R.string.process_error)
            })
        }
    }

    /**
     * favourite is the switch state after the click, so true means add. The element is the same
     * object the adapter lists, so updating isFavorite changes what its row shows the next time it
     * is bound.
     */
    private fun setFavourite(channel: AbstractMediaElement, favourite: Boolean) {
        lifecycleScope.launch {
            // Favourites go by the channel's dial, as the guide and the player add them.
            val params = channel.channelDial.toString() to WishlistTypes.LIVE_TV_CHANNEL
            // favouriteChannelChanged is started in a new coroutine on lifecycleScope, which is
            // cancelled with the fragment's lifecycle.
            val onSuccess: (Unit) -> Unit = {
                channel.isFavorite = favourite
                lifecycleScope.launch { favouriteChannelsFlow.favouriteChannelChanged() }
            }
            // isFavorite was not changed, so rebinding all rows puts the clicked switch back to
            // its previous position.
            val onError: (Throwable) -> Unit = {
                showErrorMessage(R.string.process_error)
                channelsAdapter.notifyDataSetChanged()
            }
            // Both use cases take the same dial and type pair and the same callbacks; the new
            // state only decides which one runs.
            if (favourite) addContentToFavouritesUseCase(params, onSuccess, onError)
            else removeContentFromFavouritesUseCase(params, onSuccess, onError)
        }
    }

    private inner class ChannelsAdapter : BaseRecyclerAdapter<AbstractMediaElement, BaseViewHolder<AbstractMediaElement>>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<AbstractMediaElement> =
            ChannelHolder(CheckboxSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    private inner class ChannelHolder(private val rowBinding: CheckboxSettingBinding) :
        BaseViewHolder<AbstractMediaElement>(rowBinding.root) {
        override fun bind(item: AbstractMediaElement) {
            rowBinding.settingTitle.text = item.title
            rowBinding.settingSwitch.isChecked = item.isFavorite
            // The listener reads isChecked after the click has toggled it. Setting isChecked in
            // bind does not call it, because it is a click listener and not a checked-change
            // listener.
            rowBinding.settingSwitch.setOnClickListener { setFavourite(item, rowBinding.settingSwitch.isChecked) }
        }
    }
}
