/*
 * Searches events through a SearchDataSource that each instance creates for itself, and returns
 * the data source's reply encoded as JSON text.
 */
package com.example.kmmlibrarysample.network.repository

import com.example.kmmlibrarysample.network.datasource.SearchDataSource
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class SearchRepository {

    private val datasource = SearchDataSource()

    suspend fun searchEvents(text: String, language: String): String =
        Json.encodeToString(datasource.searchEvents(text, language))
}
