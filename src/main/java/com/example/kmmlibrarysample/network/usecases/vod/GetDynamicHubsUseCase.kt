/*
 * Requests the dynamic hub from CatalogRepository on a GlobalScope coroutine and hands the String
 * result to callback, which runs off the calling thread.
 */
package com.example.kmmlibrarysample.network.usecases.vod

import com.example.kmmlibrarysample.network.repository.CatalogRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GetDynamicHubsUseCase {
    private val repository = CatalogRepository()

    operator fun invoke(callback: (String) -> Unit) {
        GlobalScope.launch {
            callback(repository.getDynamicHub())
        }
    }
}
