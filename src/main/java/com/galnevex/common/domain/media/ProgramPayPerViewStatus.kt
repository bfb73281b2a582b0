package com.galnevex.common.domain.media

/**
 * Whether a pay-per-view event may be played, with the offer to buy it otherwise.
 */
sealed class ProgramPayPerViewStatus<out T> {
    object Purchased : ProgramPayPerViewStatus<Nothing>()
    data class NotPurchased<T>(val offer: T) : ProgramPayPerViewStatus<T>()
}
