/*
 * Requests cancellation for the id through CatalogRepository in a GlobalScope coroutine and hands
 * the String reply to completion.
 */
package com.example.kmmlibrarysample.network.usecases.vod

import com.example.kmmlibrarysample.network.repository.CatalogRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CancelSubscriptionUseCase {
    private val repository = CatalogRepository()

    /**
     * Returns before the reply arrives.
     */
    fun invoke(id: String, completion: (String) -> Unit) {
        GlobalScope.launch {
            completion(repository.cancelSubscription(id))
        }
    }
}
