/*
 * A parental check result that wraps the checked data whether it is allowed or not.
 */
package com.galnevex.common.domain.parentalRating

sealed class ParentalRatingStatus<out T> {
    data class ALLOWED<out T>(val data: T) : ParentalRatingStatus<T>()
    data class NOT_ALLOWED<out T>(val data: T) : ParentalRatingStatus<T>()
}
