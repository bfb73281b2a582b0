package com.galnevex.common.domain.parentalRating

sealed class ParentalRatingStatus {
    object ALLOWED : ParentalRatingStatus()
    object NOT_ALLOWED : ParentalRatingStatus()
}
