/*
 * Loads the block list for one menu section and the live channel list, exposing each as LiveData
 * next to a shared view state. Block loading starts lazily on the first read of blocksElements:
 * the section's blocks are fetched, and if one is a carousel, its category is fetched in a second
 * coroutine and the carousel is expanded into one block per asset before publishing. Channels load
 * only when getChannels is called. Either path posts ERROR to the inherited state on failure and
 * leaves its LiveData without a new value.
 */
package com.galnevex.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.blocks.BlockElement
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.ChannelFilter
import com.galnevex.common.domain.channel.toMediaAsset
import com.galnevex.common.domain.cms.DevicesTypes
import com.galnevex.common.domain.home.categories.CategoryParams
import com.galnevex.common.domain.home.menu.BlockElementTypes
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.core.usecases.GetBlocksElementsUseCase
import com.galnevex.core.usecases.GetBookmarkUseCase
import com.galnevex.core.usecases.GetChannelUseCase
import com.galnevex.core.usecases.GetLiveInfoUseCase
import com.galnevex.core.usecases.GetRailCategoryUseCase
import com.galnevex.core.usecases.GetSubscriptionsOfferUseCase
import com.galnevex.core.usecases.GetVodCardsUseCase
import kotlinx.coroutines.launch

/**
 * The live info and bookmark use cases go to the parent, and mutableState used below is inherited
 * from it, so block and channel failures share one state stream.
 */
class ComposedFragmentViewModel(
    private val menuSectionType: MenuSectionTypes,
    private val getBlocksElementsUseCase: GetBlocksElementsUseCase,
    private val getSubscriptionsOfferUseCase: GetSubscriptionsOfferUseCase,
    private val getVodCardsUseCase: GetVodCardsUseCase,
    private val getChannelUseCase: GetChannelUseCase,
    private val getRailCategoryUseCase: GetRailCategoryUseCase,
    getLiveInfoUseCase: GetLiveInfoUseCase,
    private val clientConfigurationProvider: ClientConfigurationProvider,
    private val getBookmarkUseCase: GetBookmarkUseCase
) : NavigableToVideoViewModel(getLiveInfoUseCase, getBookmarkUseCase) {

    var channel0Navigated = false

    /**
     * Nothing is fetched until this property is first read; later reads return the same LiveData
     * without refetching, so blocks load at most once per ViewModel.
     */
    val blocksElements: LiveData<List<BlockElement>> by lazy {
        MutableLiveData<List<BlockElement>>().apply {
            viewModelScope.launch {
                // The callbacks use postValue rather than setValue, which is allowed from any
                // thread; the error callback only changes the state and never posts a list.
                getBlocksElementsUseCase.invoke(
                    menuSectionType,
                    { response ->
                        val carouselBlockElement = response.firstOrNull {
                            // Only the first carousel block is expanded; any later block of the
                            // same type stays in the list as it is.
                            it.type == MenuSectionTypes.CAROUSEL.value
                        }
                        if (carouselBlockElement != null) {
                            // The list is published only after this nested fetch completes, so if
                            // the category fails, the blocks from the first call are not published
                            // either.
                            viewModelScope.launch {
                                getRailCategoryUseCase.invoke(
                                    Pair(
                                        carouselBlockElement.toCategory(clientConfigurationProvider = clientConfigurationProvider),
                                        CategoryParams(null, menuSectionType)
                                    ),
                                    { category ->
                                        // Replaces the carousel block with one carousel block per asset of its category
                                        val mediaAssets = category.assets.map { asset -> asset.toMediaAsset() }

                                        // Uses the same predicate as firstOrNull above, so it
                                        // finds the block already matched.
                                        val existingItem = response.indexOfFirst {
                                            it.type == MenuSectionTypes.CAROUSEL.value
                                        }

                                        // Copies the response so that removal and additions do not
                                        // touch the list the use case delivered.
                                        val newList = response.toMutableList()

                                        if (existingItem != -1) {
                                            newList.removeAt(existingItem)
                                        }

                                        // New blocks are appended at the end, not at the removed
                                        // block's index: blocks A, carousel, B with a two-asset
                                        // category become A, B, asset1, asset2.
                                        mediaAssets.map { asset ->
                                            newList.add(
                                                BlockElement(
                                                    type = BlockElementTypes.CAROUSEL,
                                                    id = asset.id ?: asset.originalId.orEmpty(),
                                                    name = asset.title,
                                                    collectionName = carouselBlockElement.name,
                                                    collectionTitle = carouselBlockElement.title,
                                                    img_460_259 = asset.url,
                                                    contentBannerImage = asset.imageResources.contentBannerImage,
                                                    imageResources = asset.imageResources
                                                )
                                            )
                                        }

                                        // A category with no assets still drops the carousel
                                        // block, so the published list lacks it.
                                        this@apply.postValue(newList)
                                    },
                                    { mutableState.postValue(ViewState.ERROR) }
                                )
                            }
                        } else {
                            this@apply.postValue(response)
                        }
                    },
                    { mutableState.postValue(ViewState.ERROR) }
                )
            }
        }
    }

    private val mutableChannels = MutableLiveData<List<AssetLive>>()
    /**
     * Read-only view of mutableChannels, which only getChannels fills.
     */
    val channels: LiveData<List<AssetLive>>
        get() = mutableChannels

    fun getChannels() {
        // LOADING is posted before the fetch starts; success sets SUCCESS and failure ERROR.
        mutableState.postValue(ViewState.LOADING)

        viewModelScope.launch {

            // isATV is true only when the device type is Android TV.
            val filter = ChannelFilter(
                isATV = clientConfigurationProvider.deviceType == DevicesTypes.DEVICE_ANDROID_TV
            )

            // Each call starts a new request, and nothing here cancels an earlier one.
            getChannelUseCase.invoke(
                filter,
                { channels ->
                    mutableChannels.postValue(channels)
                    mutableState.postValue(ViewState.SUCCESS)
                },
                { mutableState.postValue(ViewState.ERROR) }
            )
        }
    }

}
