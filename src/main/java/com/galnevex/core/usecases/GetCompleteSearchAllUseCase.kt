/*
 * Builds one search result list from four flows: the channel list, channel search, general search
 * and VOD search. Whenever any of them emits a new value, the results are merged and grouped into
 * categories. Live assets are then patched and checked for catch-up, images are filled in from the
 * channels, and empty categories are dropped. Because combine emits nothing until every source has
 * emitted once, a flow that never emits blocks the whole result.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.ChannelFilter
import com.galnevex.common.domain.cms.DevicesTypes
import com.galnevex.common.domain.home.categories.SearchCategory
import com.galnevex.common.domain.search.SearchParams
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ValidateProgramCatchUp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetCompleteSearchAllUseCase(
    private val getSearchChannelUseCase: GetSearchChannelUseCase,
    private val getChannelUseCase: GetChannelUseCase,
    private val getSearchAllUseCase: GetSearchAllUseCase,
    private val getSearchVodUseCase: GetSearchVodUseCase,
    private val validateProgramCatchUp: ValidateProgramCatchUp,
    private val clientConfigurationProvider: ClientConfigurationProvider,
) : FlowUseCase<List<SearchCategory>, SearchParams>() {

    override suspend fun execute(params: SearchParams): Flow<List<SearchCategory>> {
        // isATV is true only when the configured device type equals DEVICE_ANDROID_TV; the channel
        // list is used only for loading images.
        val getChannels = getChannelUseCase.execute(
            ChannelFilter(
                isATV = clientConfigurationProvider.deviceType == DevicesTypes.DEVICE_ANDROID_TV,
            )
        )
        val flowChannel = getSearchChannelUseCase.execute(params.text)
        val flowSearchAllUseCase = getSearchAllUseCase.execute(params)
        val flowSearchVodUseCase = getSearchVodUseCase.execute(params)

        return combine(
            getChannels,
            flowChannel,
            flowSearchAllUseCase,
            flowSearchVodUseCase,
        ) { channels, searchChannels, searchAll, searchVod ->
            val flowList = listOf(searchAll, searchChannels).flatten().toMutableList()
            // When VOD search is off, the VOD flow is still collected and combine still waits for
            // it, but its results are discarded.
            if (clientConfigurationProvider.hasSearchVod()) {
                // Only seasons are taken from the VOD search results
                flowList.addAll(searchVod.filter { it.subType == "season" })
            }
            val categories = SearchCategory.iAssetListToSearchCategoryList(flowList)
            categories.forEach { item ->
                item.assets.filterIsInstance<AssetLive>().forEach { asset ->
                    asset.program?.let {
                        // A live asset with no id takes its program's channelId; an asset whose
                        // program is null is neither patched nor checked.
                        if(asset.id.isNullOrEmpty()) {
                            asset.id = it.channelId
                        }

                        validateProgramCatchUp.checkProgramAvailability(it)
                    }
                }
                item.loadImagesFromChannels(channels)
            }
            // Categories left with no assets are removed, so a search with no hits emits an empty
            // list.
            categories.filter { it.assets.isNotEmpty() }
        }
    }
}
