/*
 * Runs bssPurchasedFlow for the id in a GlobalScope coroutine and forwards the String result to
 * completion.
 */
package com.example.kmmlibrarysample.network.usecases.vod

import com.example.kmmlibrarysample.network.repository.CatalogRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BssPurchasedFlowUseCase {
    /**
     * One repository per use-case instance, reused by every call.
     */
    private val repository = CatalogRepository()

    fun invoke(id: String, completion: (String) -> Unit) {
        GlobalScope.launch {
            completion(repository.bssPurchasedFlow(id))
        }
    }
}
