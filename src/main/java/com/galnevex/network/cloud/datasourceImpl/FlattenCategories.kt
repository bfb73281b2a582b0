/*
 * Expands each category into the categories produced by categoryChannelsMapper, in input order,
 * and concatenates them into one list.
 */
package com.galnevex.network.cloud.datasourceImpl

import com.galnevex.common.domain.home.categories.Category
import com.galnevex.network.db.flowFlatMap
import kotlinx.coroutines.flow.toList

internal suspend fun CategoryRepositoryImpl.flattenCategories(
    categories: List<Category>
): List<Category> {
    val all = mutableListOf<Category>()
    // Categories are handled one after another, so results from the first category always come
    // before those of the next.
    categories.forEach { category ->
        var formattedUrl = category.uri
        val token = preferenceService.getPreference("token_media_live")
        if (!token.isNullOrEmpty()) formattedUrl = formattedUrl.replace("{TOKEN}", preferenceService.getPreference("token_media_live") ?: "")
        val uid = preferenceService.getPreference("account_uid")
        // Unlike collectItemsOfCategory, the account placeholder here comes from the "account_uid"
        // preference; an empty value leaves "{ACCOUNT_ID}" in the URL.
        if (!uid.isNullOrEmpty()) formattedUrl = formattedUrl.replace("{ACCOUNT_ID}", preferenceService.getPreference("account_uid") ?: "")
        val channels = channelRepository.getChannelsByUriWithoutCache(formattedUrl)
        all.addAll(
            channels.flowFlatMap<_, Category>(categoryChannelsMapper(category, this, formattedUrl))
                .toList()
        )
    }
    return all
}
