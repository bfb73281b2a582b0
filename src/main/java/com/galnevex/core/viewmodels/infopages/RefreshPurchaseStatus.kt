/*
 * Refreshes the purchase status of several content ids at once, then marks the info page as loaded
 * and fires a one-shot refreshed event.
 */
package com.galnevex.core.viewmodels.infopages

import com.galnevex.core.event.postEvent
import com.galnevex.core.viewmodels.ViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun InfoPageViewModel.refreshPurchaseStatus(scope: CoroutineScope, model: InfoPageViewModel, contentIds: List<String>){
    val deferred = mutableListOf<Deferred<Unit>>()
    contentIds.forEach { contentId ->
        deferred.add(scope.async {
            model.refreshPurchaseStatus(contentId)
        })
    }
    // If any refresh fails, awaitAll throws and nothing below runs; an empty list skips straight
    // to SUCCESS.
    deferred.awaitAll()
    mutableState.postValue(ViewState.SUCCESS)
    mutablePurchaseStatusRefreshed.postEvent(Unit)
}
