/*
 * Builds favourites requests and forwards them, together with the selected profile id from local
 * storage, to FavoriteDataSource. Each reply is returned as JSON text. The profile id is read from
 * storage on every call and is never held in this class.
 */
package com.example.kmmlibrarysample.network.repository

import com.example.kmmlibrarysample.helper.Controller
import com.example.kmmlibrarysample.network.datasource.FavoriteDataSource
import com.example.kmmlibrarysample.network.request.GetFavoritesRequest
import com.example.kmmlibrarysample.network.request.common.Parameter
import com.example.kmmlibrarysample.storage.LocalStorageManager
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Favourites of the selected profile, as JSON text for the use cases.
 */
class FavoriteRepository {

    private val datasource = FavoriteDataSource()
    /**
     * Local storage is the source of the selected profile id that every call sends.
     */
    private val localStorage = LocalStorageManager()

    /** orderBy "FavoriteChannel" narrows the list to channels; filters go out as pivots. */
    suspend fun getFavorites(orderBy: String?, filterQueryParams: String?, skip: Int = 0, top: Int = 90): String {
        // skip and top default to 0 and 90. A null or empty filter string adds no parameter, while
        // "genre" adds the single parameter pivots=genre.
        val request = GetFavoritesRequest(
            orderBy = orderBy,
            store = Controller.store,
            skip = skip,
            top = top,
            parameters = listOfNotNull(filterQueryParams?.takeIf { it.isNotEmpty() }?.let { Parameter("pivots", it) })
        )
        // The store comes from Controller and the profile id from storage, both read at call time.
        return Json.encodeToString(datasource.getFavorites(request, localStorage.selectedProfileId))
    }

    suspend fun addItem(itemId: String, itemType: String): String =
        Json.encodeToString(datasource.addItem(itemId, itemType, localStorage.selectedProfileId))

    suspend fun deleteItem(itemId: String, itemType: String): String =
        Json.encodeToString(datasource.deleteItem(itemId, itemType, localStorage.selectedProfileId))
}
