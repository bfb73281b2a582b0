package com.galnevex.core.viewmodels.sharedFlow

import com.galnevex.common.domain.channel.AssetVod

/** What the service tells about an asset's purchase while its info page is open. */
sealed class AssetPurchaseNotificationState {
    data class ASSET_AVAILABLE(val asset: String?) : AssetPurchaseNotificationState()
    data class ASSET_NOT_AVAILABLE(val asset: String?) : AssetPurchaseNotificationState()
    data class ASSET_PURCHASED(val asset: AssetVod, val isAutoRefreshed: Boolean) : AssetPurchaseNotificationState()
    data class ASSET_DURATION_UPDATED(val assetVod: AssetVod) : AssetPurchaseNotificationState()
}
