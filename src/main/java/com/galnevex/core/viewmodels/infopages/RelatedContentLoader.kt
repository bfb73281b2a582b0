package com.galnevex.core.viewmodels.infopages

import com.galnevex.common.domain.channel.IAsset
import com.galnevex.core.usecases.GetRecommendedVideoListUseCase

/**
 * The type sent is subType when non-null, else type. Results go to the related-content handlers.
 */
internal suspend fun InfoPageViewModel.loadRelatedContent(asset: IAsset) {
    // Prefer the external id; fall back to the internal id when it is empty
    val params = GetRecommendedVideoListUseCase.RecommendedVideoParams(
        if (asset.assetExternalId.isNotEmpty()) asset.assetExternalId.toString()
        else asset.idAsset,
        asset.subType ?: asset.type
    )
    getRecommendedVideoListUseCase.invoke(
        params,
        RelatedContentSuccessHandler(this, asset),
        RelatedContentErrorHandler(this)
    )
}

/** The recommendation request for an asset, as loadRelatedContent builds it. */
internal fun recommendedVideoParams(asset: IAsset) = GetRecommendedVideoListUseCase.RecommendedVideoParams(
    if (asset.assetExternalId.isNotEmpty()) asset.assetExternalId.toString() else asset.idAsset,
    asset.subType ?: asset.type
)
