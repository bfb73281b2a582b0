/*
 * Fetches VOD filters from CatalogRepository in a GlobalScope coroutine, forwarding navTarget,
 * skip, top and id to it in that order; completion receives the String result.
 */
package com.example.kmmlibrarysample.network.usecases.vod

import com.example.kmmlibrarysample.network.repository.CatalogRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GetVodFiltersUseCase {
    private val repository = CatalogRepository()

    operator fun invoke(navTarget: String, skip: Int?, top: Int?, lang: String?, id: String?, completion: (String) -> Unit) {
        GlobalScope.launch {
            completion(repository.getVodFilters(navTarget, skip, top, id))
        }
    }
}
