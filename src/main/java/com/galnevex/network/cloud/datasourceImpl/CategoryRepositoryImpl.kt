package com.galnevex.network.cloud.datasourceImpl

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.home.categories.Category
import com.galnevex.common.domain.home.categories.LiveCategory
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.network.cloud.datasource.BlocksElementsRemoteDataSource
import com.galnevex.network.cloud.repository.CategoryPagingRepository
import com.galnevex.network.cloud.repository.CategoryRepository
import com.galnevex.network.cloud.repository.ChannelRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList

/**
 * Clears the categories that the paging repository keeps.
 */
class CategoryCacheRepositoryImpl(private val categoryPagingRepository: CategoryPagingRepository) : CategoryRepository {
    override suspend fun clearAll(): Flow<Unit> = flow {
        categoryPagingRepository.clearAll()
        emit(Unit)
    }
}

/**
 * The home's categories, built from its CMS blocks and kept until cleared: each category of
 * channels stands flattened as one category per channel; loading a category fills its assets
 * from its uri.
 */
class CategoryRepositoryImpl(
    internal val preferenceService: PreferenceService,
    internal val channelRepository: ChannelRepository,
    private val blocksElementsRemoteDataSource: BlocksElementsRemoteDataSource,
    private val clientConfigurationProvider: ClientConfigurationProvider
) : CategoryPagingRepository {

    private var categories: List<Category>? = null

    override suspend fun getCategoriesWithAssetIds(): List<Category> =
        categories ?: flattenCategories(
            blocksElementsRemoteDataSource.getBlocksElements(MenuSectionTypes.HOME, "").firstOrNull().orEmpty()
                .map { it.toCategory(clientConfigurationProvider = clientConfigurationProvider) }
        ).also { categories = it }

    override suspend fun loadCategory(category: Category): Category {
        category.assets.clear()
        flow<Category> { collectItemsOfCategory(this@CategoryRepositoryImpl, category) }.toList()
        return category
    }

    override suspend fun clearAll() {
        categories = null
    }
}

/**
 * Adds each asset read from the category's uri to the category.
 */
internal fun categoryItemsMapper(
    category: Category,
    impl: CategoryRepositoryImpl,
    formattedUrl: String
): suspend (IAsset) -> Any? = { asset ->
    category.assets.add(asset)
    category.totalAssets = category.assets.size
    asset
}

/**
 * Turns each channel read from the category's uri into a category of its own.
 */
internal fun categoryChannelsMapper(
    category: Category,
    impl: CategoryRepositoryImpl,
    formattedUrl: String
): suspend (IAsset) -> Any? = { asset ->
    LiveCategory(
        id = asset.idAsset.orEmpty(),
        title = asset.titleAsset ?: category.title,
        uri = formattedUrl,
        includeChannelIds = listOfNotNull(asset.idAsset),
        assets = mutableListOf(asset),
        type = category.type,
        blockElementType = category.blockElementType
    )
}
