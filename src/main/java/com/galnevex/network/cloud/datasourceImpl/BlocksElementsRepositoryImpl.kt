/*
 * Keeps block lists per section and hub in a concurrent map. The carousel and the section refresh
 * both read through that map, using an empty hub id for the home or given section. Blocks opened
 * from a block, hub blocks and dynamic hubs come straight from the remote source.
 */
package com.galnevex.network.cloud.datasourceImpl

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.blocks.BlockElement
import com.galnevex.common.domain.home.categories.Category
import com.galnevex.common.domain.home.carousel.CarouselElement
import com.galnevex.common.domain.home.menu.BlockElementTypes
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.common.domain.hub.HubSection
import com.galnevex.network.cloud.datasource.BlocksElementsRemoteDataSource
import com.galnevex.network.cloud.repository.BlocksElementsRepository
import com.galnevex.network.cloud.repository.CarouselRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import java.util.concurrent.ConcurrentHashMap

/**
 * The blocks of each menu section, kept after the first read until refreshed or cleared; the
 * carousel is read from them.
 */
class BlocksElementsRepositoryImpl(
    private val remote: BlocksElementsRemoteDataSource,
    private val clientConfigurationProvider: ClientConfigurationProvider
) : BlocksElementsRepository, CarouselRepository {

    /**
     * Keyed by "<section value>/<hubId>", so a section without a hub is "<value>/".
     */
    private val blocks = ConcurrentHashMap<String, List<BlockElement>>()

    override suspend fun getBlocksElements(menuSectionType: MenuSectionTypes, hubId: String): Flow<List<BlockElement>> = flow {
        val key = "${menuSectionType.value}/$hubId"
        // Only the remote flow's first emission is kept; an empty remote flow makes first() throw.
        // Two readers missing at once may both fetch, and the later write wins.
        emit(blocks[key] ?: remote.getBlocksElements(menuSectionType, hubId).first().also { blocks[key] = it })
    }

    /**
     * The rails of the blocks a block opens.
     */
    override suspend fun getBlocksElements(blockElement: BlockElement): Flow<List<Category>> =
        remote.getBlocksElements(blockElement).map { blocks ->
            blocks.map { it.toCategory(clientConfigurationProvider = clientConfigurationProvider) }
        }

    override suspend fun refreshBlocksElements(menuSectionType: MenuSectionTypes): Flow<List<BlockElement>> {
        // Drops only the entry with an empty hub id; hub-specific entries of the section stay
        // cached.
        blocks.remove("${menuSectionType.value}/")
        return getBlocksElements(menuSectionType, "")
    }

    override suspend fun getHubBlocksElements(hubId: String): Flow<List<BlockElement>?> = remote.getHubBlocksElements(hubId)

    /**
     * The slides of the home's carousel blocks.
     */
    override suspend fun getCarouselElements(): Flow<List<CarouselElement>> = flow {
        // Filters the cached home blocks to carousel ones; a missing image becomes an empty URL.
        emit(
            getBlocksElements(MenuSectionTypes.HOME, "").first()
                .filter { it.blockElementType == BlockElementTypes.CAROUSEL }
                .map { CarouselElement(it.id, it.name, it.imageUrl.orEmpty(), it.deepLinkUrl) }
        )
    }

    override suspend fun getDynamicHubs(): Flow<HubSection> = flow {
        // Emits the first hub of the first list; if the remote emits nothing or an empty list, the
        // flow ends with no value.
        remote.getDynamicHubs().firstOrNull()?.firstOrNull()?.let { emit(it) }
    }

    override suspend fun clearAll(): Flow<Unit> = flow {
        blocks.clear()
        emit(Unit)
    }
}
