/*
 * Builds the EPG filter list for the live screen and rebuilds it each time the repository's filter
 * flow emits. A content-type filter goes first, the repository's filters follow, and on ATV a
 * favourites filter is added last. Each rebuild also stores the id of the LIVE_CHANNELS filter in
 * preferences.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.channel.EpgFilter
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.FavouriteChannelsRepository
import com.galnevex.network.cloud.repository.IAssetFilterRepository
import com.galnevex.network.db.flowFlatMap
import kotlinx.coroutines.flow.Flow

class GetLiveFiltersUseCase(
    private val assetFilterRepository: IAssetFilterRepository,
    private val favouriteChannelsRepository: FavouriteChannelsRepository,
    private val preferenceService: PreferenceService
) : FlowUseCase<List<EpgFilter>, GetLiveFiltersUseCase.Params>() {

    override suspend fun execute(params: Params): Flow<List<EpgFilter>> =
        assetFilterRepository.getEpgFilters(true, params.lang).flowFlatMap { filters ->
            val mutableFilters = filters.orEmpty().toMutableList()
            val filter = EpgFilterByContentTypeBuilder.build(params.type, params.fetchAlways)
            // Index 0 shifts the repository filters right, so [A, B] becomes [type, A, B].
            mutableFilters.add(0, filter)
            // Stores the LIVE_CHANNELS filter id under the preference key params.type.
            getDefaultFilter(params.type, mutableFilters)
            if (params.isATV) {
                mutableFilters.add(EpgFilterFavorites())
            }
            mutableFilters
        }


    /**
     * Finds the first filter named LIVE_CHANNELS and returns its index, or -1 when there is none,
     * in which case nothing is saved.
     */
    private fun getDefaultFilter(type: String, mutableFilters: MutableList<EpgFilter>): Int {
        val option = mutableFilters.find { it.name == "LIVE_CHANNELS" }
        option?.let { preferenceService.savePreference(type, option.id) }

        return mutableFilters.indexOf(option)
    }

    /**
     * fetchAlways goes to the content-type filter builder, isATV adds the favourites filter and
     * lang goes to the repository query.
     */
    data class Params(val type: String, val fetchAlways: Boolean = false, val isATV: Boolean = false, val lang: String? = null)


}
