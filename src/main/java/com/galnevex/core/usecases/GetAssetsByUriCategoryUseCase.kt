/*
 * Loads a category's assets from its URI, filters and orders them by the category's channel id
 * lists, then emits the result once as a single-value flow.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.home.categories.Category
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.utils.replaceUriParams

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class GetAssetsByUriCategoryUseCase(
    private val channelRepository: ChannelRepository,
    private val preferenceService: PreferenceService,
    private val clientProvider: ClientConfigurationProvider
) : FlowUseCase<List<IAsset>, Category>() {

    override suspend fun execute(params: Category): Flow<List<IAsset>> {
        // Placeholders in the category URI are filled in from preferences and client configuration
        // before the repository call.
        val uri = params.uri.replaceUriParams(preferenceService, clientProvider)
        var assets: List<IAsset> = channelRepository.getChannelsByUriFactory(uri)

        // Exclusion runs before inclusion, so an id in both lists is dropped.
        if (params.excludeChannelIds.isNotEmpty()) {
            assets = assets.filter { asset ->
                !params.excludeChannelIds.contains(asset.idAsset)
            }
        }

        if (params.includeChannelIds.isNotEmpty()) {
            assets =
                assets.filter { asset ->
                    params.includeChannelIds.contains(asset.idAsset)
                }
        }

        // Keep the order given by the included channel ids
        assets = if (params.includeChannelIds.isNotEmpty()) {
            // Results follow the includeChannelIds order: include [b, a] with assets [a, b, c]
            // gives [b, a]; unknown ids are skipped, and a repeated id repeats its asset.
            params.includeChannelIds.mapNotNull { idChannel ->
                assets.firstOrNull { it.idAsset == idChannel }
            }
        } else {
            assets.toMutableList()
        }

        return flowOf(assets)
    }
}
