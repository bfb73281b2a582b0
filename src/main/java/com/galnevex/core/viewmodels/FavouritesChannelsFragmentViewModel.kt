/*
 * Loads the channel list as media elements and keeps only those that map to live channels. The
 * result is published in two forms: allChannels as the service marks them, and channels with a
 * separately fetched set of favourite dials merged in. Toggling a favourite calls the add or the
 * remove use case with the dial and the live-channel wishlist type. Only failures reach the shared
 * state, and nothing posts LOADING. changeChannelList lets the screen overwrite allChannels
 * directly.
 */
package com.galnevex.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.ChannelFilter
import com.galnevex.common.domain.cms.DevicesTypes
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.wishlist.WishlistTypes
import com.galnevex.core.usecases.AddContentToFavouritesUseCase
import com.galnevex.core.usecases.GetChannelsWithFavouritesUseCase
import com.galnevex.core.usecases.GetFavouritesChannelsUseCase
import com.galnevex.core.usecases.RemoveContentFromFavouritesUseCase
import kotlinx.coroutines.launch

/**
 * The subscribed channels with their favourite flags, for the player's favourite toggle.
 */
class FavouritesChannelsFragmentViewModel(
    private val getChannelsWithFavouritesUseCase: GetChannelsWithFavouritesUseCase,
    private val addContentToFavouritesUseCase: AddContentToFavouritesUseCase,
    private val removeContentFromFavouritesUseCase: RemoveContentFromFavouritesUseCase,
    private val getFavouritesChannelsUseCase: GetFavouritesChannelsUseCase,
    private val clientConfigurationProvider: ClientConfigurationProvider
) : ViewModalBase() {

    private val mutableAllChannels = MutableLiveData<List<AssetLive>>()
    val allChannels: LiveData<List<AssetLive>> get() = mutableAllChannels

    private val mutableChannels = MutableLiveData<List<AssetLive>>()
    val channels: LiveData<List<AssetLive>> get() = mutableChannels

    /**
     * The filter is rebuilt on each call from the configured device type. isATV is true only for
     * Android TV; every other type gets the non-TV filter.
     */
    private fun channelFilter() =
        ChannelFilter(isATV = clientConfigurationProvider.deviceType == DevicesTypes.DEVICE_ANDROID_TV)

    /**
     * Elements that map to any asset other than AssetLive are dropped, so the result can be
     * shorter than the input.
     */
    private fun List<AbstractMediaElement>.toChannels(): List<AssetLive> =
        map { AbstractMediaElement.mapAbstractMediaElementToIAsset(it) }.filterIsInstance<AssetLive>()

    fun getFavouriteChannelsAndFavourites() {
        viewModelScope.launch {
            getChannelsWithFavouritesUseCase(channelFilter(), {
                mutableAllChannels.postValue(it.toChannels())
            }, {
                mutableState.postValue(ViewState.ERROR(it))
            })
        }
    }

    /** Only the channels the user subscribes to, marked with the favourites the service keeps. */
    fun getFavouriteChannelsAndFavouritesWithoutGhostChannels() {
        viewModelScope.launch {
            // The favourites request runs first, and the channel request is launched from its
            // success callback. If the favourites call fails, channels is never set and only ERROR
            // is posted.
            getFavouritesChannelsUseCase(Unit, { favourites ->
                viewModelScope.launch {
                    getChannelsWithFavouritesUseCase(channelFilter(), { list ->
                        mutableChannels.postValue(list.toChannels().onEach {
                            // A channel already marked as favourite stays marked. Otherwise it is
                            // marked when its dial, as text, is in the favourites; for example,
                            // dial 7 matches "7" but not "07".
                            it.isFavourite = it.isFavourite || favourites.contains(it.dial.toString())
                        })
                    }, {
                        mutableState.postValue(ViewState.ERROR(it))
                    })
                }
            }, {
                mutableState.postValue(ViewState.ERROR(it))
            })
        }
    }

    fun addRemoveFromFavorites(dial: String, isFavourite: Boolean) {
        viewModelScope.launch {
            val params = dial to WishlistTypes.LIVE_TV_CHANNEL
            // Success does nothing, so neither channel list is refreshed after a toggle; only a
            // failure is reported.
            val onError: (Throwable) -> Unit = { mutableState.postValue(ViewState.ERROR(it)) }
            if (isFavourite) addContentToFavouritesUseCase(params, { }, onError)
            else removeContentFromFavouritesUseCase(params, { }, onError)
        }
    }

    fun changeChannelList(channels: List<AssetLive>) {
        // Posts the given list as it is, with no filtering or favourite merging, so it can differ
        // from what the service returned.
        mutableAllChannels.postValue(channels)
    }
}
