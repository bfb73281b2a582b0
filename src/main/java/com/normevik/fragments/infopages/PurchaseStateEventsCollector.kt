/*
 * Watches purchase state events for a MovieInfoPageFragment and, on a SUCCESS event, emits a
 * follow-up event chosen by the asset's subtype and then reloads the activity.
 */
package com.normevik.fragments.infopages

import com.google.gson.Gson
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.core.viewmodels.PurchaseState
import kotlinx.coroutines.flow.collectLatest

internal class PurchaseStateEventsCollector(
  private val fragment: MovieInfoPageFragment
) {
  suspend fun collect() {
    // collectLatest cancels a still-running block when a newer event arrives, and collect suspends
    // until the flow ends, so it must run inside a coroutine.
    fragment.purchaseStateChangedEventFlow.events.collectLatest { flowType ->
      if (flowType is PurchaseState.SUCCESS) {
        val asset = Gson().fromJson(fragment.arguments?.getString("asset_extra"), AssetVod::class.java)
        // Episodes notify the second-level page; other assets emit a plain change event
        when (asset.subtype) {
          "EPISODE" -> fragment.purchaseStateChangedEventFlow.emitSecondLevelSuccess()
          else -> fragment.purchaseStateChangedEventFlow.emit(false)
        }
        fragment.reloadActivity()
      }
    }
  }
}
