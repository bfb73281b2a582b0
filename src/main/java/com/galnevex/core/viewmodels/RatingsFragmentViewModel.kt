/*
 * Loads and updates parental ratings for a ratings screen. getRatings posts LOADING and then runs
 * the fetch use case in viewModelScope, passing listener objects that report back to this view
 * model. setRating stores the level as a preference and then pushes the rating through its own use
 * case.
 */
package com.galnevex.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.rating.ParentalRating
import com.galnevex.core.usecases.GetParentalRatingUseCase
import com.galnevex.core.usecases.GetSelectedParentalRatingUseCase
import com.galnevex.core.usecases.SetParentalRatingUseCase

import kotlinx.coroutines.launch

class RatingsFragmentViewModel(
    private val getParentalRatingUseCase: GetParentalRatingUseCase,
    private val setParentalRatingUseCase: SetParentalRatingUseCase,
    private val getSelectedParentalRatingUseCase: GetSelectedParentalRatingUseCase,
    private val preferenceService: PreferenceService,
) : ViewModalBase() {
    internal val mutableRatings = MutableLiveData<List<ParentalRating>>()
    val ratings: LiveData<List<ParentalRating>> get() = mutableRatings

    fun setRating(rating: ParentalRating) {
        // The preference is written before the coroutine starts, so it is saved even if the use
        // case later fails.
        preferenceService.savePreference("PARENTAL_RATING", rating.level.toString())
        viewModelScope.launch {
            setParentalRatingUseCase(
                rating,
                SetRatingSuccessListener(),
                SetRatingErrorListener(this@RatingsFragmentViewModel),
            )
        }
    }

    /**
     * The value is not cached, so each read runs the use case again.
     */
    val selectedRating: String? get() = getSelectedParentalRatingUseCase.execute()

    fun getRatings() {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getParentalRatingUseCase(
                Unit,
                LoadRatingsSuccessListener(this@RatingsFragmentViewModel),
                LoadRatingsErrorListener(this@RatingsFragmentViewModel),
            )
        }
    }
}
