/*
 * Builds one home-screen rail as a flow of categories, showing only live channels the user may
 * watch. It resolves the rail URI and fills the local cache from the network only when the cache
 * has no entry for that URI. It then combines the cached response with the subscribed-channel
 * flow. Each time either source emits, it marks live assets as allowed or not, drops the
 * disallowed ones, and applies the category's channel exclude and include lists. The result is
 * wrapped as a filter, VOD or live category, chosen by the first kept asset's type.
 */
package com.galnevex.network.cloud.datasourceImpl

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.TextTransform
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.toMediaAsset
import com.galnevex.common.domain.home.categories.Category
import com.galnevex.common.domain.home.categories.CategoryParams
import com.galnevex.common.domain.home.categories.FilterCategory
import com.galnevex.common.domain.home.categories.LiveCategory
import com.galnevex.common.domain.home.categories.VodCategory
import com.galnevex.common.domain.home.menu.ExtraFieldTypes
import com.galnevex.network.cloud.datasource.ExtraInfoDataSource
import com.galnevex.network.cloud.datasource.RailsDataSource
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.VodRepository
import com.galnevex.network.cloud.utils.replaceUriParams
import com.galnevex.network.db.datasource.RailsElementsInterface
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * This service will get the Rails filtering if has access to the channel, removing the not allowed
 * channels from final assets
 */
class RailsOnlySubscribedRepositoryImpl(
  private val railsDataSource: RailsDataSource,
  private val extraInfoDataSource: ExtraInfoDataSource,
  private val railsElementsInterface: RailsElementsInterface,
  private val preferenceService: PreferenceService,
  private val channelRepository: ChannelRepository,
  private val clientProvider: ClientConfigurationProvider,
  private val vodRepository: VodRepository,
) : RailsRepositoryImpl(
  railsDataSource,
  extraInfoDataSource,
  railsElementsInterface,
  preferenceService,
  channelRepository,
  clientProvider,
  vodRepository
) {
  /**
   * Overrides the parent version to add the subscription filter. The returned flow keeps emitting
   * as the cache or the subscriptions change.
   */
  override suspend fun getRailByUri(category: Category, params: CategoryParams): Flow<Category> {
    // The same resolved URI is the cache key at both reads below and the uri stored on
    // FilterCategory. VodCategory and LiveCategory keep the raw category.uri instead.
    val uri = category.uri.replaceUriParams(
      preferenceService,
      clientProvider,
      params.pagination,
      params.filters
    )
    Timber.d("RAILS_PERFORMANCE RailsOnlySubscribedRepositoryImpl getRailByUri: ${category.title} cache: ${category.cache} uri: $uri")
    // collect() suspends until the data-source flow finishes and the response is stored. Only then
    // does the second cache read at the next step run.
    if (railsElementsInterface.getAssetResponseByUrl(uri).first() == null) {
      //Only if the asset is not in cache, we will make a request
      railsDataSource.getRailByUri(category.title, uri, category.cache, params).collect {
        if (it.response.isNotEmpty()) railsElementsInterface.addElement(uri, it)
      }
    }
    val assetsResponse = railsElementsInterface.getAssetResponseByUrl(uri)
    // Each element's channelId is matched against live asset idAsset values.
    val channelIdList = channelRepository.getChannelsSubscribed()
    // The block mutates assetStatus on the emitted asset objects themselves and does not copy
    // them.
    return assetsResponse.combine(channelIdList) { assets, channelsId ->
      val assetsWithStatus = assets?.response?.map { asset ->
        if (asset is AssetLive) {
          // A live asset is allowed when its id matches a subscribed channelId. An unsubscribed
          // live asset is still allowed if it is pay-per-view. Non-live assets keep the status
          // they arrived with.
          val isSubscribed = channelsId.any { it.channelId == asset.idAsset }
          if (isSubscribed) {
            asset.assetStatus = AssetStatus.LOGGED_ALLOWED
          } else {
            if (asset.isPayPerView)
              asset.assetStatus = AssetStatus.LOGGED_ALLOWED
            else
              asset.assetStatus = AssetStatus.LOGGED_NOT_ALLOWED
          }
        }
        asset
      }

      // A null response or a null asset list gives an empty list here.
      val assetsFilred =
        assetsWithStatus?.filter { it.status != AssetStatus.LOGGED_NOT_ALLOWED } ?: emptyList()

      var assetsFilredByCategory = assetsFilred.filter { asset ->
        category.excludeChannelIds.isEmpty() || !category.excludeChannelIds.contains(asset.idAsset)
      }
      // An empty list on either side means no restriction at that step.
      assetsFilredByCategory = assetsFilredByCategory.filter { asset ->
        category.includeChannelIds.isEmpty() || category.includeChannelIds.contains(asset.idAsset)
      }

      var finalAssetsFilred: MutableList<IAsset>
      // A non-empty include list also sets the output order. For example, include [C, A] with kept
      // assets [A, B, C] gives [C, A]. Ids that have no kept asset are skipped.
      if (category.includeChannelIds.isNotEmpty()) {
        finalAssetsFilred = mutableListOf()
        category.includeChannelIds.forEach { channelId ->
          val item = assetsFilredByCategory.find { it.idAsset == channelId }
          if (item != null) finalAssetsFilred.add(item)
        }
      } else {
        finalAssetsFilred = assetsFilredByCategory.toMutableList()
      }


      // The category kind comes from assetsFilred, the list before the exclude and include steps.
      // So the chosen kind can differ from the types left in finalAssetsFilred.
      if (assetsFilred.firstOrNull()?.type == "FILTER") {
        FilterCategory(
          id = category.id,
          title = TextTransform.textTransform(category.title),
          categories = finalAssetsFilred.mapIndexed { index, asset ->
            asset.toMediaAsset(index)
          },
          uri = uri ?: "",
          assets = finalAssetsFilred,
          categoryType = ExtraFieldTypes.CATEGORIES.value,
        ).also {
          // totalAssets is the response's count, not the filtered list size, so it can be larger
          // than assets.size.
          it.totalAssets = assets?.totalAssets ?: 0
        }
      } else if (assetsFilred.firstOrNull()?.type == "VOD" || assetsFilred.firstOrNull()?.type == "PACKAGE_INFOPAGE") {
        // menuId and filterId come from the "origin" and "type" query parameters. They fall back
        // to an empty string when the parse result or the key is missing.
        val parseUri = splitQuery(uri.substringAfter("?"))
        VodCategory(
          id = category.id,
          title = TextTransform.textTransform(category.title),
          uri = category.uri,
          includeChannelIds = category.includeChannelIds,
          excludeChannelIds = category.excludeChannelIds,
          assets = finalAssetsFilred,
          cache = false,
          menuId = parseUri?.get("origin") ?: "",
          filterId = parseUri?.get("type") ?: "",
        ).also {
          it.totalAssets = assets?.totalAssets ?: 0
        }
      } else {
        // Any type other than FILTER, VOD or PACKAGE_INFOPAGE, including an empty list, lands
        // here. When no asset survived the status filter, the exception is thrown inside the
        // combine block and ends the returned flow with that error.
        if (assetsFilred.isEmpty()) throw Exception("Assets of category ${category.title} with url ${category.uri} is empty.")
        LiveCategory(
          id = category.id,
          title = TextTransform.textTransform(category.title),
          uri = category.uri,
          includeChannelIds = category.includeChannelIds,
          excludeChannelIds = category.excludeChannelIds,
          assets = finalAssetsFilred,
          cache = false,
        ).also {
          it.totalAssets = assets?.totalAssets ?: 0
        }
      }
    }
  }
}
