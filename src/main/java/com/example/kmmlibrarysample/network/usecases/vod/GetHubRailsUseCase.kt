/*
 * Loads the hub for the given HubType from CatalogRepository in a GlobalScope coroutine; hubType
 * goes through unchanged and callback receives the String result afterwards.
 */
package com.example.kmmlibrarysample.network.usecases.vod

import com.example.kmmlibrarysample.entity.HubType
import com.example.kmmlibrarysample.network.repository.CatalogRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GetHubRailsUseCase {
    private val repository = CatalogRepository()

    operator fun invoke(hubType: HubType, callback: (String) -> Unit) {
        GlobalScope.launch {
            callback(repository.getHub(hubType))
        }
    }
}
