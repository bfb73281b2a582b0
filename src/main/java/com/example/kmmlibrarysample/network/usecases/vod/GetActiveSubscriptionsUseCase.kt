/*
 * Fetches active subscriptions from CatalogRepository in a GlobalScope coroutine and passes the
 * String result to completion.
 */
package com.example.kmmlibrarysample.network.usecases.vod

import com.example.kmmlibrarysample.network.repository.CatalogRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GetActiveSubscriptionsUseCase {
    private val repository = CatalogRepository()

    /**
     * No arguments, and the result comes only through the callback.
     */
    fun invoke(completion: (String) -> Unit) {
        GlobalScope.launch {
            completion(repository.getActiveSubscriptions())
        }
    }
}
