package com.galnevex.common.domain.home.categories

import com.galnevex.common.domain.capitalizeFirst
import com.galnevex.common.domain.cast.AssetCast
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.ProgramType

/**
 * Representation of the search category.
 * It contains the list of the assets obtained from a search.
 */
class SearchCategory(
        var searchType: SearchType,
        assets: MutableList<IAsset>
) : Category("", "", "", emptyList(), emptyList(), assets, false) {

    /**
     * Type of the search category.
     * It is used to identify the category and to know which type of assets it contains.
     */
    enum class SearchType {
        LIVE_CHANNELS, LIVE_EVENTS, PAST_EVENTS, FUTURE_EVENTS, RECORDINGS, VOD, CAST_AND_CREW, MOST_WATCHED_TRENDING
    }

    /**
     * Method to load the images from the channels.
     * This method is used to update the images of the assets that are live channels.
     * @param fullChannelList List of the channels to take the images from.
     */
    fun loadImagesFromChannels(fullChannelList: List<AssetLive>) {
        this.assets.filterIsInstance<AssetLive>().map { assetLive ->
            assetLive.imageResources.apply {
                // Overwrites any existing logo; a channel with no match in fullChannelList gets an
                // empty string.
                channelLogoImage = fullChannelList.firstOrNull { assetLive.id == it.idAsset }?.imageResources?.channelLogoImage ?: ""
                channelImage = fullChannelList.firstOrNull { assetLive.id == it.idAsset }?.imageResources?.channelImage ?: ""
            }
        }
    }

    /**
     * Companion object of the [SearchCategory] class.
     */
    companion object {

        const val SUGGESTION_VOD_COUNT = 4
        const val SUGGESTION_PROGRAMS_COUNT = 3
        const val SUGGESTION_CAST_AND_CREW_COUNT = 3
        /**
         * Equals the sum of the three per-type counts (4 + 3 + 3), so the second pass only runs
         * when a category is short. For example, 2 VODs leave pendingSize at 2.
         */
        const val SUGGESTION_TOTAL_COUNT = 10

        /**
         * Method to create a list of [SearchCategory] from a list of [IAsset].
         * It splits the assets by search type.
         */
        fun iAssetListToSearchCategoryList(assetList: List<IAsset>): List<SearchCategory> {
            val list = mutableListOf<SearchCategory>()

            // Getting VODs
            val vodList = assetList.filterIsInstance<AssetVod>()
            if (vodList.isNotEmpty())
                list.add(SearchCategory(SearchType.VOD, vodList.filter { it.assetIsLiveVod == false }.toMutableList()))

            // Getting LIVE Channels (without events) and events
            val liveList = assetList.filterIsInstance<AssetLive>()
            // The groups are not exclusive: a channel with no events and a PAST program falls into
            // both LIVE_CHANNELS and PAST_EVENTS.
            val liveChannels = liveList.filter { it.events.isEmpty() }
            if (liveChannels.isNotEmpty())
                // toSet drops equal entries and keeps the first one's order.
                list.add(SearchCategory(SearchType.LIVE_CHANNELS, liveChannels.toSet().toMutableList()))

            val pastEvents = liveList.filter { it.program?.programType == ProgramType.PAST }
            if (pastEvents.isNotEmpty())
                list.add(SearchCategory(SearchType.PAST_EVENTS, pastEvents.toSet().toMutableList()))

            val futureEvents = liveList.filter { it.program?.programType == ProgramType.FUTURE }
            if (futureEvents.isNotEmpty())
                list.add(SearchCategory(SearchType.FUTURE_EVENTS, futureEvents.toSet().toMutableList()))

            val liveEvents = liveList.filter { it.program?.programType == ProgramType.LIVE }
            if (liveEvents.isNotEmpty())
                list.add(SearchCategory(
                    searchType = SearchType.LIVE_EVENTS,
                    assets = liveEvents.map { it.copy(urlTileBackground = "LIVE") }.toSet().toMutableList()
                ))

            // Getting LIVE recordings and VOD recordings together
            var recordingsCategory = list.firstOrNull { it.searchType == SearchType.PAST_EVENTS }
            // Recordings are any asset with assetIsLiveVod true, including the VODs left out of
            // the VOD category; a null flag counts as neither.
            val recordingsList = assetList.filter { it.assetIsLiveVod == true }.toMutableList()

            // With no past events a PAST_EVENTS category is still added, even when recordingsList
            // is empty.
            if (recordingsCategory != null)
                recordingsCategory.assets.addAll(recordingsList)
            else
                list.add(SearchCategory(SearchType.PAST_EVENTS, recordingsList))

            // Getting Cast And Crew
            val castList = assetList.filterIsInstance<AssetCast>()
            if (castList.isNotEmpty())
                list.add(SearchCategory(SearchType.CAST_AND_CREW, castList.toMutableList()))

            return list
        }

        /**
         * Method to generate the suggestions of search results.
         * @param [categories] List of the categories where to look for.
         * @return List of the suggestions built.
         */
        fun generateSuggestions(categories: List<SearchCategory>): List<IAsset> {
            val searchTypeCountPair = listOf(
                SearchType.VOD to SUGGESTION_VOD_COUNT,
                SearchType.PAST_EVENTS to SUGGESTION_PROGRAMS_COUNT,
                SearchType.CAST_AND_CREW to SUGGESTION_CAST_AND_CREW_COUNT
            )
            val suggestions = searchTypeCountPair.map { mutableListOf<IAsset>() }
            var pendingSize = SUGGESTION_TOTAL_COUNT

            // First pass
            searchTypeCountPair.forEachIndexed { index, (searchType, count) ->
                categories.firstOrNull { it.searchType == searchType }?.also {
                    suggestions[index].addAll(it.assets.take(count))
                }
                pendingSize -= suggestions[index].size
            }

            // second pass
            searchTypeCountPair.forEachIndexed { index, (searchType) ->
                if (pendingSize > 0) {
                    // Find the assets from the category but skipping the assets added in the first pass and removing repeated assets
                    val assetsFiltered =
                        categories.firstOrNull { it.searchType == searchType }?.let {
                            // Skips the items the first pass took. Titles are matched only against
                            // items already in this type's list, so two new items with the same
                            // title can both be added.
                            it.assets.drop(suggestions[index].size).filter { asset ->
                                suggestions[index].none { assetAdded ->
                                    assetAdded.titleAsset.capitalizeFirst() ==
                                            asset.titleAsset.capitalizeFirst()
                                }
                            }
                        } ?: listOf()
                    // Get the assets to add in the second pass
                    val assetsToAdd = assetsFiltered.take(pendingSize)
                    // Add the assets to the list and update the pending size
                    suggestions[index].addAll(assetsToAdd)
                    pendingSize -= assetsToAdd.size
                }
            }

            // The result keeps the order VOD, past events, cast and its size never exceeds
            // SUGGESTION_TOTAL_COUNT.
            return suggestions.flatten()
        }
    }
}
