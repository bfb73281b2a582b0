/*
 * Builds a category's URL by filling the token and account placeholders from stored preferences,
 * looks up the channels for that URL, and runs them through categoryItemsMapper until the mapped
 * flow completes.
 */
package com.galnevex.network.cloud.datasourceImpl

import com.galnevex.common.domain.home.categories.Category
import com.galnevex.network.db.flowFlatMap
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.toList

internal suspend fun FlowCollector<Category>.collectItemsOfCategory(
    impl: CategoryRepositoryImpl,
    category: Category
) {
    var formattedUrl = category.uri
    val token = impl.preferenceService.getPreference("token_media_live")
    // A placeholder is replaced only when its preference is non-empty; otherwise it stays in the
    // URL, so "a/{TOKEN}" with token "abc" becomes "a/abc", but with no token it stays
    // "a/{TOKEN}".
    if (!token.isNullOrEmpty()) formattedUrl = formattedUrl.replace("{TOKEN}", impl.preferenceService.getPreference("token_media_live") ?: "")
    val accountNumber = impl.preferenceService.getPreference("ACCOUNT_NUMBER")
    if (!accountNumber.isNullOrEmpty()) formattedUrl = formattedUrl.replace("{ACCOUNT_ID}", impl.preferenceService.getPreference("ACCOUNT_NUMBER") ?: "")
    val channels = impl.channelRepository.getChannelsByUri(formattedUrl)
    channels.flowFlatMap<_, Any?>(categoryItemsMapper(category, impl, formattedUrl)).toList()
}
