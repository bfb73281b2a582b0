/*
 * Reads the dynamic hubs and turns the elements of each emission into MediaHub metadata, then
 * emits the non-null results as one list.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.home.categories.Category
import com.galnevex.common.domain.home.categories.VodCategory
import com.galnevex.common.domain.media.MediaHub
import com.galnevex.common.domain.media.MediaHub.Companion.CALENDAR
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.BlocksElementsRepository
import com.galnevex.network.db.flowFlatMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class GetDynamicHubsUseCase(private val blocksElementsRepository: BlocksElementsRepository) : FlowUseCase<List<Category>, Unit>() {
    override suspend fun execute(parameters: Unit): Flow<List<Category>> {
        return blocksElementsRepository.getDynamicHubs().flowFlatMap {
            val elements = it.elements?.map { el ->
                when (el.type) {
                    CALENDAR -> {
                        // Elements of CALENDAR type also get CALENDAR set as the hub's own type.
                        // This works only when the metadata is present.
                        el.meta<MediaHub>()?.apply { type = CALENDAR }
                    }
                    else -> {
                        el.meta<MediaHub>()
                    }
                }
            }
            // Elements with no MediaHub metadata are dropped, and a null element list gives an
            // empty list; each hub is the category (rail) it opens.
            flowOf(elements?.filterNotNull()?.map { hub -> VodCategory(id = hub.id.orEmpty(), title = hub.title.orEmpty(), uri = hub.uri.orEmpty(), type = hub.type) } ?: emptyList())
        }
    }
}
