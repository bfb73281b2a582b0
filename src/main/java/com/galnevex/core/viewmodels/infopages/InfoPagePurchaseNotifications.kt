package com.galnevex.core.viewmodels.infopages

import com.galnevex.common.domain.channel.AssetVod

/*
 * What the movie page does with the purchase notifications it collects: the page's asset is
 * matched by its id or external id.
 */

private fun AssetVod.isOneOf(assetIds: List<String>) = idAsset in assetIds || assetExternalId in assetIds

/** The service made one of these assets available to the user, and it is this page's asset. */
fun InfoPageViewModel.assetAlreadyPurchased(assetIds: List<String>): Boolean =
    assetVod.value?.isOneOf(assetIds) == true

fun InfoPageViewModel.setAssetPurchased(purchased: Boolean) {
    mutableAssetPurchased.postValue(purchased)
}

/** The page's asset when it is the one named, to be shown again with the price now in force. */
fun InfoPageViewModel.updateAssetWithActivePrice(assetId: String?): AssetVod? =
    assetVod.value?.takeIf { assetId != null && it.isOneOf(listOf(assetId)) }

fun InfoPageViewModel.setAssetVodAfterSharedFlow(asset: AssetVod?) {
    asset?.let { mutableAssetVod.postValue(it) }
}

/** Availability is asked again through the user's tickets, which settle assetPurchased. */
fun InfoPageViewModel.getAssetAvailable(assetIds: List<String>) {
    if (assetVod.value?.isOneOf(assetIds) == true) fetchVideoTicketList()
}
