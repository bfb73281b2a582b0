/*
 * Reads recordings from the DVR repository with optional type and state filters, ordering and
 * language, all forwarded as given, then calls completion with the text.
 */
package com.example.kmmlibrarysample.network.usecases.dvr

import com.example.kmmlibrarysample.network.repository.DvrRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GetDvrInfoUseCase {
    private val repository = DvrRepository()

    operator fun invoke(typeFilter: String?, stateFilter: String?, orderBy: String?, lang: String?, completion: (String) -> Unit) {
        GlobalScope.launch {
            completion(repository.getDvrInfo(typeFilter, stateFilter, orderBy, lang))
        }
    }
}
