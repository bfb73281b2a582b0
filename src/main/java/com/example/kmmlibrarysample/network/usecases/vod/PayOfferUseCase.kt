/*
 * Pays offer offerId at offerPrice through CatalogRepository.payOffer on a GlobalScope coroutine;
 * invoke returns at once and completion receives the String reply.
 */
package com.example.kmmlibrarysample.network.usecases.vod

import com.example.kmmlibrarysample.network.repository.CatalogRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PayOfferUseCase {
    private val repository = CatalogRepository()

    operator fun invoke(offerId: String, offerPrice: Double, completion: (String) -> Unit) {
        GlobalScope.launch {
            completion(repository.payOffer(offerId, offerPrice))
        }
    }
}
