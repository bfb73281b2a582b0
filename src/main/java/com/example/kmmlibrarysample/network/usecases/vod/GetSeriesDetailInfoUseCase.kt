/*
 * Requests series detail for seriesId from CatalogRepository inside a GlobalScope coroutine and
 * passes the String reply to completion once it arrives.
 */
package com.example.kmmlibrarysample.network.usecases.vod

import com.example.kmmlibrarysample.network.repository.CatalogRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GetSeriesDetailInfoUseCase {
    private val repository = CatalogRepository()

    operator fun invoke(seriesId: String, completion: (String) -> Unit) {
        GlobalScope.launch {
            completion(repository.getSeriesDetailInfo(seriesId))
        }
    }
}
