/*
 * Collects purchase-state events from the fragment's shared flow for as long as the calling
 * coroutine runs, and ignores every state other than SUCCESS.
 */
package com.normevik.fragments.infopages

import com.galnevex.core.viewmodels.PurchaseState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// Reloads the program asset once a purchase has succeeded
internal class PurchaseStateSubscription(private val fragment: ProgramInfoPageFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels handling of an older event if a newer one arrives first.
        fragment.purchaseStateChangedEventFlow.events.collectLatest { votingState ->
            when (votingState) {
                is PurchaseState.SUCCESS -> {
                    // Null when no dialog is open, and then nothing is dismissed.
                    fragment.listActionDialog?.dismiss()
                    // Null asset fields fall back to empty strings or zero, so the reload is still
                    // requested.
                    fragment.programInfoViewModel.loadProgramAsset(
                        fragment.programAsset?.idAsset ?: "",
                        fragment.assetLive.id ?: "",
                        fragment.programAsset?.startDate ?: 0
                    )
                }

                else -> {}
            }
        }
    }
}
