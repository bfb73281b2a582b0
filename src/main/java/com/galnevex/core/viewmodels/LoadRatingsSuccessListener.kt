/*
 * Success callback for loading ratings. It publishes the list on the view model's ratings
 * LiveData, then posts SUCCESS.
 */
package com.galnevex.core.viewmodels

import com.galnevex.common.domain.rating.ParentalRating

internal class LoadRatingsSuccessListener(
    private val viewModel: RatingsFragmentViewModel,
) : (List<ParentalRating>) -> Unit {
    override operator fun invoke(ratings: List<ParentalRating>) {
        viewModel.mutableRatings.postValue(ratings)
        viewModel.mutableState.postValue(ViewState.SUCCESS)
    }
}
