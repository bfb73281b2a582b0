/*
 * Fills the {PLACEHOLDER} tokens of a URL template from stored preferences and the client
 * configuration, then appends pagination, ordering or filter query text depending on the URL and
 * the arguments. Every replacement runs in sequence on one working string, so a token with no
 * matching rule stays in the result literally. A separate helper builds an Android Uri by
 * appending each map entry as a query parameter.
 */
package com.galnevex.network.cloud.utils

import android.net.Uri
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.home.categories.MosaicFilter
import com.galnevex.common.domain.pagination.PaginationRange

fun String.replaceUriParams(
    preferenceService: PreferenceService,
    clientProvider: ClientConfigurationProvider,
    paginationRange: PaginationRange? = null,
    mosaicFilter: MosaicFilter? = null
): String {
    var replacedUrl = this
    // The bouquet, token and account placeholders are replaced only when the stored value is
    // non-empty; otherwise the literal text such as "{BOUQUET_ID}" stays in the URL.
    if (preferenceService.getPreference("BOUQUET_ID")?.isNotEmpty() == true) {
        replacedUrl = replacedUrl.replace("{BOUQUET_ID}", preferenceService.getPreference("BOUQUET_ID", ""), false)
    }
    replacedUrl = replacedUrl.replace("{MODEL_ID}", clientProvider.deviceType, false)
    replacedUrl = replacedUrl.replace("{COUNTY}", clientProvider.envValue.country, false)
    replacedUrl = replacedUrl.replace("{DEVICE_TYPES}", clientProvider.envValue.deviceType, false)
    // OPERATION_ENV and OPERATOR both receive the same operator value.
    replacedUrl = replacedUrl.replace("{OPERATION_ENV}", clientProvider.envValue.operator, false)
    replacedUrl = replacedUrl.replace("{OPERATOR}", clientProvider.envValue.operator, false)
    replacedUrl = replacedUrl.replace("{PF_SUBSCRIPTION_PRODUCTS}", clientProvider.envValue.subscriptionProducts, false)
    replacedUrl = replacedUrl.replace("{ENV_PROVIDER}", clientProvider.envValue.envProvider, false)
    replacedUrl = replacedUrl.replace("{LOCALE}", clientProvider.envValue.locale, false)
    replacedUrl = replacedUrl.replace("{API_VERSION}", clientProvider.envValue.apiVersion, false)
    val token = preferenceService.getPreference("token_media_live")
    if (!token.isNullOrEmpty()) {
        replacedUrl = replacedUrl.replace("{TOKEN}", preferenceService.getPreference("token_media_live", ""))
    }
    val accountPreference = preferenceService.getPreference("ACCOUNT_NUMBER")
    if (!accountPreference.isNullOrEmpty()) {
        replacedUrl = replacedUrl.replace("{ACCOUNT_ID}", preferenceService.getPreference("ACCOUNT_NUMBER", ""))
    }

    // Unified-list URLs always get name ordering; for example, a range with from=20 and count=10
    // and pagination enabled yields "...&from=20&count=10&order_by=name&order=desc".
    if (replacedUrl.contains("GetUnifiedList")) {
        return if (paginationRange == null) {
            // Without an explicit range, the configured defaults are used only when both of them
            // are present; if either is null, the URL is returned with no pagination and no
            // ordering.
            if (clientProvider.paginationFrom == null || clientProvider.paginationCount == null) {
                replacedUrl
            } else {
                "$replacedUrl&from=${clientProvider.paginationFrom}&count=${clientProvider.paginationCount}&order_by=name&order=desc"
            }
        } else {
            // When pagination is disabled on the range, only the ordering parameters are added.
            if (paginationRange.enablePagination) {
                "$replacedUrl&from=${paginationRange.from}&count=${paginationRange.count}&order_by=name&order=desc"
            } else {
                "$replacedUrl&order_by=name&order=desc"
            }
        }
    } else if (paginationRange != null) {
        // Other URLs get pagination plus filters only when a range is given; the filter inputs are
        // concatenated with no separator, so ["a","b"] becomes "filters=ab", and a null filter
        // gives "filters=".
        return "$replacedUrl&from=${paginationRange.from}&count=${paginationRange.count}&filters=${mosaicFilter?.filterInputs?.joinToString("") ?: ""}"
    }
    return replacedUrl
}

/**
 * Builds a [Uri] from [baseUrl] with every entry of [queryParams] appended as a query parameter.
 */
fun buildUri(baseUrl: String, queryParams: Map<String, String>): Uri {
    // Any query already in baseUrl is kept, and appendQueryParameter encodes each key and value
    // and adds it even if the key already exists.
    val uriBuilder = Uri.parse(baseUrl).buildUpon()
    for ((key, value) in queryParams) {
        uriBuilder.appendQueryParameter(key, value)
    }
    return uriBuilder.build()
}
