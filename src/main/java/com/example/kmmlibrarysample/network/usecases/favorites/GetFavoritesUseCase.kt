package com.example.kmmlibrarysample.network.usecases.favorites

import com.example.kmmlibrarysample.network.repository.FavoriteRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GetFavoritesUseCase {
    private val repository = FavoriteRepository()

    /** data and file are not read: the list is always the selected profile's. */
    operator fun invoke(data: String?, file: String?, filterQueryParams: String?, completion: (String) -> Unit) {
        // Completion runs on a background thread, not the thread that called invoke.
        GlobalScope.launch {
            completion(repository.getFavorites(null, filterQueryParams))
        }
    }
}
