/*
 * Merges four flows (the channel list, general search results, VOD search and channel search) into
 * one list of search categories, and recomputes it whenever any source emits. Live results first
 * take their channel's logo and dial. Their programs are then re-checked for catch-up
 * availability. The items are sorted into VOD, past, future and live events, live channels, and
 * cast, in that fixed order, and empty groups are left out.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.cast.AssetCast
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.ChannelFilter
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.ProgramType
import com.galnevex.common.domain.cms.DevicesTypes
import com.galnevex.common.domain.home.categories.SearchCategory
import com.galnevex.common.domain.search.SearchParams
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ValidateProgramCatchUp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetCompleteSearchUseCase(
    private val getSearchResultsUseCase: GetSearchResultsUseCase,
    private val getSearchChannelUseCase: GetSearchChannelUseCase,
    private val getChannelUseCase: GetChannelUseCase,
    private val getSearchVodUseCase: GetSearchVodUseCase,
    private val validateProgramCatchUp: ValidateProgramCatchUp,
    private val clientConfigurationProvider: ClientConfigurationProvider
) : FlowUseCase<List<SearchCategory>, SearchParams>() {

    /**
     * combine emits nothing until every one of the four flows has emitted at least once. The
     * channel list is requested with a filter that only says whether the device is an Android TV.
     */
    override suspend fun execute(params: SearchParams): Flow<List<SearchCategory>> {
        return combine(
            getChannelUseCase.execute(
                ChannelFilter(
                    isATV = clientConfigurationProvider.deviceType == DevicesTypes.DEVICE_ANDROID_TV
                )
            ),
            getSearchResultsUseCase.execute(params),
            getSearchVodUseCase.execute(params),
            getSearchChannelUseCase.execute(params.text)
        ) { channels, searchResults, searchVods, searchChannels ->
            //live results take logo and dial from their channel; results without a known channel become null
            val preparedResult: List<IAsset?> = searchResults.map { asset ->
                if (asset is AssetLive) {
                    // A live result matches the channel whose idAsset equals its id. If none
                    // matches, the element becomes null and is dropped by the later
                    // filterIsInstance calls, since null is not an instance of any type.
                    val channel: AssetLive? = channels.find { it.idAsset == asset.id }
                    return@map channel?.let {
                        asset.copy(
                            imageResources = asset.imageResources.copy(
                                channelLogoImage = channel.imageResources.channelLogoImage
                            ),
                            dial = channel.dial
                        )
                    }
                }
                // Non-live results, such as VOD and cast, pass through unchanged.
                return@map asset
            }
            val searchCategories = mutableListOf<SearchCategory>()
            //create vod category
            val vodResults = preparedResult.filterIsInstance<AssetVod>()
            // The order of the add calls fixes the category order, so VOD always comes first when
            // it is present.
            if (vodResults.isNotEmpty()) {
                searchCategories.add(
                    SearchCategory(
                        searchType = SearchCategory.SearchType.VOD,
                        assets = vodResults.toMutableList()
                    )
                )
            }
            // The programType after this check decides which event group an asset joins. An asset
            // whose program is null joins no event group.
            val eventsResults: List<AssetLive> =
                preparedResult.filterIsInstance<AssetLive>().map { asset ->
                    asset.program?.let { program ->
                        asset.program =
                            validateProgramCatchUp.checkProgramAvailability(program = program)
                    }
                    asset
                }
            //create past-events category
            val pastEventsResults =
                eventsResults.filter { it.program?.programType == ProgramType.PAST }
            // toSet removes assets that are equal, so an asset returned twice appears once in the
            // category.
            if (pastEventsResults.isNotEmpty()) {
                searchCategories.add(
                    SearchCategory(
                        searchType = SearchCategory.SearchType.PAST_EVENTS,
                        assets = pastEventsResults.toSet().toMutableList()
                    )
                )
            }
            //create future-events category
            val futureEventsResults =
                eventsResults.filter { it.program?.programType == ProgramType.FUTURE }
            if (futureEventsResults.isNotEmpty()) {
                searchCategories.add(
                    SearchCategory(
                        searchType = SearchCategory.SearchType.FUTURE_EVENTS,
                        assets = futureEventsResults.toSet().toMutableList()
                    )
                )
            }
            //create live-events category
            val liveEventsResults =
                eventsResults.filter { it.program?.programType == ProgramType.LIVE }
            // The description is set to "LIVE" before toSet, so duplicates are found among the
            // relabelled copies.
            if (liveEventsResults.isNotEmpty()) {
                searchCategories.add(
                    SearchCategory(
                        searchType = SearchCategory.SearchType.LIVE_EVENTS,
                        assets = liveEventsResults.map { it.copy(programDescription = "LIVE") }
                            .toSet().toMutableList()
                    )
                )
            }
            //create live-channels category
            val liveChannelsResults = searchChannels.filterIsInstance<AssetLive>()
            // Live channels come from the channel search, not from preparedResult, so they skip
            // the logo and dial step.
            if (liveChannelsResults.isNotEmpty()) {
                searchCategories.add(
                    SearchCategory(
                        searchType = SearchCategory.SearchType.LIVE_CHANNELS,
                        assets = liveChannelsResults.toMutableList()
                    )
                )
            }
            //create cast category
            val castResult = preparedResult.filterIsInstance<AssetCast>()
            if (castResult.isNotEmpty()) {
                searchCategories.add(
                    SearchCategory(
                        searchType = SearchCategory.SearchType.CAST_AND_CREW,
                        assets = castResult.toMutableList()
                    )
                )
            }
            // The list is empty when no group has items.
            return@combine searchCategories
        }
    }
}
