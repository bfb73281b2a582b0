/*
 * Gets the episodes of seasonId through CatalogRepository.getEpisodesFromSeason in a GlobalScope
 * coroutine; completion receives the String result asynchronously.
 */
package com.example.kmmlibrarysample.network.usecases.vod

import com.example.kmmlibrarysample.network.repository.CatalogRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GetEpisodeListUseCase {
    private val repository = CatalogRepository()

    operator fun invoke(seasonId: String, completion: (String) -> Unit) {
        GlobalScope.launch {
            completion(repository.getEpisodesFromSeason(seasonId))
        }
    }
}
