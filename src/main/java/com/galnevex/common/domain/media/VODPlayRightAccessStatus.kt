package com.galnevex.common.domain.media

/**
 * Whether the user may play a VOD title, and why not.
 */
sealed class VODPlayRightAccessStatus {
    object Allowed : VODPlayRightAccessStatus()
    object NotPurchased : VODPlayRightAccessStatus()
    object Expired : VODPlayRightAccessStatus()
}
