package com.galnevex.core.usecases

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.ChannelFilter
import com.galnevex.common.domain.cms.DevicesTypes
import com.galnevex.common.domain.home.categories.SearchCategory
import com.galnevex.common.domain.section.SectionItem
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SearchRepository
import com.galnevex.network.cloud.repository.ValidateProgramCatchUp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import java.util.Locale

class GetTrendingRailCategoryUseCase(
    private val searchRepository: SearchRepository,
    private val getChannelUseCase: GetChannelUseCase,
    private val validateProgramCatchUp: ValidateProgramCatchUp,
    private val clientConfigurationProvider: ClientConfigurationProvider,
) : FlowUseCase<List<SearchCategory>, SectionItem?>() {

    /**
     * Retrieves the trending rail elements of the given section and combines them
     * with the channels. The elements are grouped into categories; for the live events
     * the channel id is taken from their program when missing and the program
     * availability is checked. Category images are loaded from the channels and
     * categories without assets are dropped.
     *
     * @param params SectionItem, contains the URI to be retrieved and title
     */
    override suspend fun execute(params: SectionItem?): Flow<List<SearchCategory>> {
        // The channel filter depends only on whether the device is Android TV.
        val getChannelsParams = ChannelFilter(
            isATV = clientConfigurationProvider.deviceType == DevicesTypes.DEVICE_ANDROID_TV
        )

        val channelsFlow = getChannelUseCase.execute(getChannelsParams)

        // combine waits for both flows to emit once. After that, it rebuilds the categories
        // whenever either flow emits again.
        return combine(
            channelsFlow,
            searchRepository.getTrendingRailElements(params?.uri)
        ) { channels, searchItems ->

            val parsedItems = SearchCategory.iAssetListToSearchCategoryList(searchItems)

            for (sc in parsedItems) {
                // Only live assets are changed, and they are mutated in place. Live assets without
                // a program skip both steps.
                for (asset in sc.assets.filterIsInstance<AssetLive>()) {
                    asset.program?.let {
                        // An existing non-empty id is kept. The program's channelId fills it only
                        // when it is null or empty.
                        if (asset.id.isNullOrEmpty()) asset.id = it.channelId
                        validateProgramCatchUp.checkProgramAvailability(it)
                    }
                }

                sc.loadImagesFromChannels(channels)
                // Every category gets the section title. It is empty when params or its title is
                // null.
                sc.title = params?.title?.getCurrentLanguage(Locale.getDefault().language, clientConfigurationProvider.defaultLanguage) ?: ""
                sc.searchType = SearchCategory.SearchType.MOST_WATCHED_TRENDING
            }

            // Empty categories are dropped only after they have been processed.
            parsedItems.filter { it.assets.isNotEmpty() }

        }
    }
}
