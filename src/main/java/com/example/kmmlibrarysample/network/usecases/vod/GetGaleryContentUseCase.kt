/*
 * Fetches gallery content through the catalogue repository on a coroutine and hands the
 * repository's string result to the caller's completion.
 */
package com.example.kmmlibrarysample.network.usecases.vod

import com.example.kmmlibrarysample.network.repository.CatalogRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GetGaleryContentUseCase {
    private val repository = CatalogRepository()

    operator fun invoke(
        id: String,
        uri: String,
        navTarget: String,
        filterInput: List<String>,
        skip: Int?,
        top: Int?,
        lang: String?,
        parentId: String?,
        completion: (String) -> Unit,
    ) {
        // Completion runs on a background thread, not the thread that called invoke.
        GlobalScope.launch {
            // All eight arguments reach the repository unchanged and in the same order, so null
            // paging or language stays null.
            completion(repository.getGaleryContent(id, uri, navTarget, filterInput, skip, top, lang, parentId))
        }
    }
}
