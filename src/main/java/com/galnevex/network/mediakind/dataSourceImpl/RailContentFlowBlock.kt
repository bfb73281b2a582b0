/*
 * Starts the category-items request for a rail, with a RailContentCallback bound to this producer.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.example.kmmlibrarysample.network.usecases.vod.GetCategoryItemsUseCase
import com.galnevex.network.mediakind.domain.model.UnifiedListResponse
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<UnifiedListResponse>.railContentFlowBlock (railId: String) {
    GetCategoryItemsUseCase().invoke(
        railId,
        RailContentCallback(
            callbackScope = this
        )
    )
    // Suspends until the callback closes the channel, so the block does not end before the reply
    // arrives.
    awaitClose()
}
